/*
 * Click handler for the plus-one prompt that dismisses the dialog, records that it should never be
 * shown again, clears the activity's shown flag, and logs an analytics event.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class PlusOneDoNotShowListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	public PlusOneDoNotShowListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any Throwable is logged. A failure in one step skips the steps after it, so an error in
		// dismiss means the never-show choice is not saved.
		try {
			MainActivity.getPlusOneDialog(activity).dismiss();
			MainActivity.neverShowPlusOneFrom(activity);
			activity.plusOneShown = false;
			AnalyticsTracker.trackGameEvent(
						"DoNotShowAskForGooglePlusOneDialogButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

}
