/*
 * Dialog button handler that stores PREF_HELP_LEARN_DO_NOT_SHOW_AGAIN as true in the application's
 * private preferences, whichever button triggered it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import pl.velviren.app.android.quizcore.activity.LearnActivity;

public class DoNotShowAgainListener implements DialogInterface.OnClickListener {
	final LearnActivity activity;

	public DoNotShowAgainListener(LearnActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		SharedPreferences preferences = activity
				.getSharedPreferences(activity.application.getPrefsName(),
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("PREF_HELP_LEARN_DO_NOT_SHOW_AGAIN", true);
		// commit writes synchronously and returns once the value is stored.
		editor.commit();
	}
}
