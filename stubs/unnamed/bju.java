// Stands in for the JSON factory of the game server's client library. Nothing is sent as JSON to
// the in-memory server of ApiClient: this is only the object the builder is handed.
package unnamed;

public class bju {
}
