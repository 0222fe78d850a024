// Stands in for the Play games leaderboards service: every score submit succeeds.
package unnamed;

import android.content.Intent;

public class agm {
	/** Result of a score submit. */
	public static class a {
		private final Status status;

		public a(Status status) {
			this.status = status;
		}

		public Status b() {
			return status;
		}
	}

	public Intent getLeaderboardIntent(ApiClient client, String leaderboardId) {
		return new Intent("unnamed.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
	}

	public PendingResult<a> submitScore(ApiClient client, String leaderboardId, long score) {
		return new PendingResult<a>(new a(new Status(0)));
	}
}
