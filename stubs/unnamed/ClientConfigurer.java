// Stands in for the request initializer of the game server's client library (TimeoutConfigurer
// implements it). The in-memory server of ApiClient makes no requests to configure.
package unnamed;

public interface ClientConfigurer {

	void configure(ClientBuilder clientBuilder);
}
