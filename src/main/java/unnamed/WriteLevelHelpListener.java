package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import pl.velviren.app.android.quizcore.activity.WriteLevelGameActivity;

/**
 * Dialog button handler for the write level help that records that the help should not be shown
 * again. It neither closes anything nor starts anything.
 */
public class WriteLevelHelpListener implements
		DialogInterface.OnClickListener {
	
	final WriteLevelGameActivity activity;
	
	public WriteLevelHelpListener(WriteLevelGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        SharedPreferences preferences =
                activity.getSharedPreferences(activity.app
                        .getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The flag is stored in the preferences file named by the application's getPrefsName.
        editor.putBoolean("PREF_HELP_WRITE_LEVEL_DO_NOT_SHOW_AGAIN", true);
        // commit writes the change synchronously and returns only after the flag has been stored.
        editor.commit();
	}

}
