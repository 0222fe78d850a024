// Stands in for the Play games entry point as the achievement code reaches it.
package unnamed;

public class aef {
	public static final aes g = GamesServices.Achievements;
}
