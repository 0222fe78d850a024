// Stands in for the HTTP transport of the game server's client library. The in-memory server of
// ApiClient needs no transport: this is only the object the builder is handed.
package unnamed;

public class bjt {

	public static bjt a() {
		return new bjt();
	}
}
