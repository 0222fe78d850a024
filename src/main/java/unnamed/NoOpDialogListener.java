/*
 * Dialog button handler whose click does nothing beyond what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import pl.velviren.app.android.quizcore.activity.LearnActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
	final LearnActivity activity;

	public NoOpDialogListener(LearnActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	}
}
