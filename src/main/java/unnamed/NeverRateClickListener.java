/*
 * Never-rate button handler: it stores PREF_DONT_SHOW_RATE_ASK as true when an editor was
 * supplied, dismisses the dialog and tracks the click. Failures are logged, not thrown.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class NeverRateClickListener implements View.OnClickListener {
	final MainActivity activity;
	final SharedPreferences.Editor editor;
	final Dialog dialog;

	public NeverRateClickListener(MainActivity parent,
			SharedPreferences.Editor editor, Dialog dialog) {
		this.activity = parent;
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			// A null editor skips the preference write, but the dialog is still dismissed.
			if (editor != null) {
				editor.putBoolean("PREF_DONT_SHOW_RATE_ASK", true);
				editor.commit();
			}

			dialog.dismiss();

			AnalyticsTracker.trackClick("DoNotRateFromDialogButton");
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
	}
}
