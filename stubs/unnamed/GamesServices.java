// Stands in for the Play games services entry point (leaderboards, achievements, popups).
package unnamed;

import android.view.View;

public class GamesServices {
	public static final agm Leaderboards = new agm();

	public static final aes Achievements = new aes();

	/** This stand-in shows no popups, so the view is not needed. */
	public static void setViewForPopups(ApiClient client, View view) {
	}
}
