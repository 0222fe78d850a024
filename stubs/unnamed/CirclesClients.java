// Stands in for the Google+ client entry point that holds the circles service.
package unnamed;

public class CirclesClients {
	public static final Circles circles = new Circles();
}
