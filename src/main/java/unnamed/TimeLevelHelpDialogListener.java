/*
 * Dialog button handler that starts the time level without writing the do-not-show-again
 * preference.
 */
package unnamed;

import android.content.DialogInterface;

import pl.velviren.app.android.quizcore.activity.TimeLevelGameActivity;

public class TimeLevelHelpDialogListener implements DialogInterface.OnClickListener {
	
	final TimeLevelGameActivity activity;
	
	public TimeLevelHelpDialogListener(TimeLevelGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TimeLevelGameActivity.startLevel(activity);
	}

}
