// Stands in for the analytics service: trackers keep their hits in memory, nothing is sent anywhere.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class AnalyticsManager {
	private static AnalyticsManager instance;

	public static synchronized AnalyticsManager getInstance(Context context) {
		if (instance == null) {
			instance = new AnalyticsManager();
		}
		return instance;
	}

	/** The tracker configuration resource is not read: there is no server to report to. */
	public Tracker newTracker(int configResId) {
		return new Tracker();
	}

	/** Hits are kept as they are sent, so nothing waits to be dispatched at a stop. */
	public void activityStop(Activity activity) {
	}
}
