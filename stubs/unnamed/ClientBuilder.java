// Stands in for the HTTP request of the game server's client library, whose timeouts a
// ClientConfigurer sets. The in-memory server of ApiClient makes no requests.
package unnamed;

public interface ClientBuilder {

	void a(int connectTimeoutMs);

	void b(int readTimeoutMs);
}
