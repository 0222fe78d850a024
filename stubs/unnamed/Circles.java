// Stands in for the Google+ circles service: no social graph is had, so no circle is visible.
package unnamed;

import java.util.ArrayList;

public class Circles {
	public static class LoadResult {
		private final Status status;
		private final CircleBuffer circles;

		public LoadResult(Status status, CircleBuffer circles) {
			this.status = status;
			this.circles = circles;
		}

		public Status getStatus() {
			return status;
		}

		public CircleBuffer getCircleBuffer() {
			return circles;
		}
	}

	public PendingResult<LoadResult> loadVisible(ApiClient client, String pageToken) {
		return new PendingResult<LoadResult>(new LoadResult(new Status(0), new CircleBuffer(new ArrayList<String>())));
	}
}
