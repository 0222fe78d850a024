// Stands in for the Play games achievements service: every unlock or increment succeeds.
package unnamed;

import android.content.Intent;

public class aes {
	/** Result of an unlock or increment. */
	public static class b {
		private final Status status;

		public b(Status status) {
			this.status = status;
		}

		public Status b() {
			return status;
		}
	}

	public Intent getAchievementsIntent(ApiClient client) {
		return new Intent("unnamed.games.SHOW_ACHIEVEMENTS");
	}

	/** Increments an achievement to the given steps. */
	public PendingResult<b> a(mm client, String achievementId, int steps) {
		return new PendingResult<b>(new b(new Status(0)));
	}

	/** Unlocks an achievement. */
	public PendingResult<b> a(mm client, String achievementId) {
		return new PendingResult<b>(new b(new Status(0)));
	}
}
