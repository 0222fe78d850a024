/*
 * Handles a score submission result: on success it sets PREF_SHOULD_SUBMIT_SCORE to false in the
 * app's private preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class ScoreSubmitCallback implements ResultCallback<agm.a> {
	final MainActivity activity;

	public ScoreSubmitCallback(MainActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onResult(agm.a result) {
		try {
			// Any other status leaves the flag unchanged, and exceptions are logged rather than
			// rethrown.
			if (result.b().e()) {
				Log.i("MainActivity", "Score submitted successful");
				SharedPreferences settings = activity.getSharedPreferences(
						MainActivity.getQuizApp(activity).getPrefsName(),
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("PREF_SHOULD_SUBMIT_SCORE", false);
				editor.commit();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}
}
