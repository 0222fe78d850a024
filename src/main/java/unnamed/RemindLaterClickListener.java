/*
 * Remind-later button handler that only dismisses the dialog and tracks the click; unlike the
 * other rate handlers, it writes no preference.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class RemindLaterClickListener implements View.OnClickListener {
	final MainActivity activity;
	final Dialog dialog;

	public RemindLaterClickListener(MainActivity parent, Dialog dialog) {
		this.activity = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			dialog.dismiss();

			AnalyticsTracker.trackClick("RemindLaterAskForRateButton");
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
	}
}
