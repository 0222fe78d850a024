/*
 * Confirm handler that starts a ResetLearningTask on the activity's progressData and tracks the
 * confirmation click; any failure in either step is logged.
 */
package unnamed;

import android.content.DialogInterface;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class ResetLearningConfirmListener implements
		DialogInterface.OnClickListener {
	final MainActivity activity;

	public ResetLearningConfirmListener(MainActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		try {
			new ResetLearningTask(activity, activity.progressData).execute();
			AnalyticsTracker.trackClick("RestLearningButtonConfirmed");
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
	}
}
