/*
 * Dismiss listener that sets the activity's plusOneShown flag back to false whenever the dialog
 * closes.
 */
package unnamed;

import android.content.DialogInterface;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class ShowingFlagResetListener implements DialogInterface.OnDismissListener {
	final MainActivity activity;

	public ShowingFlagResetListener(MainActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.plusOneShown = false;
	}
}
