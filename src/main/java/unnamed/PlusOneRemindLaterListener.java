/*
 * Click handler for the plus-one prompt that dismisses the dialog, clears the activity's shown
 * flag, and logs a remind-later event. Unlike the do-not-show handler, it does not call
 * neverShowPlusOneFrom.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class PlusOneRemindLaterListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	public PlusOneRemindLaterListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Steps share one try block: a failure is logged, and the steps after it are skipped.
		try {
			MainActivity.getPlusOneDialog(activity).dismiss();
			activity.plusOneShown = false;
				AnalyticsTracker.trackGameEvent(
						"RemindLaterAskForGooglePlusOneButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

}
