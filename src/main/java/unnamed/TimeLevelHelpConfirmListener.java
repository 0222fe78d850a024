/*
 * Dialog button handler for the time level help that saves the do-not-show-again preference and
 * then starts the level.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import pl.velviren.app.android.quizcore.activity.TimeLevelGameActivity;

public class TimeLevelHelpConfirmListener implements DialogInterface.OnClickListener {
	
	final TimeLevelGameActivity activity;
	
	public TimeLevelHelpConfirmListener(TimeLevelGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The preferences file is named by the application's getPrefsName, so this is the same
		// file other code reads the flag from.
		SharedPreferences.Editor editor =
                activity.getSharedPreferences(activity.app
                        .getPrefsName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean("PREF_HELP_TIME_LEVEL_DO_NOT_SHOW_AGAIN", true);
        // commit writes the flag synchronously before the level starts, so the preference is
        // already stored when startLevel runs.
        editor.commit();
		TimeLevelGameActivity.startLevel(activity);
	}

}
