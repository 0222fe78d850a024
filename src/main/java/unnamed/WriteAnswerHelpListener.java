/*
 * Dialog button handler for the write-answer help that records that the help should not be shown
 * again. It neither closes anything nor starts anything.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import pl.velviren.app.android.quizcore.activity.WriteAnswerActivity;

public class WriteAnswerHelpListener implements
		DialogInterface.OnClickListener {
	
	final WriteAnswerActivity activity;
	
	public WriteAnswerHelpListener(WriteAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences preferences =
                activity.getSharedPreferences(activity.app
                        .getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The flag goes to the preferences file named by the application's getPrefsName, with the
        // key that marks the write-answer help as not to be shown again.
        editor.putBoolean(
				"PREF_HELP_WRITE_ANSWER_QUESTION_DO_NOT_SHOW_AGAIN", true);
        // commit writes the change synchronously and returns only after the flag has been stored.
        editor.commit();
	}

}
