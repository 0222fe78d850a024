package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;

import pl.velviren.app.android.quizcore.activity.MainActivity;

/**
 * Sends a challenge to the player of the given name, from the player with the given id or from
 * the signed-in player's side of the game with that match id.
 */
public class SendChallengeTask extends AsyncTask<Void, Void, String> {

	final MainActivity activity;

	/**
	 * Passed to sendChallenge as it is. This class does not tell a match id from a user id.
	 */
	final String matchOrUserId;

	final String name;

	public SendChallengeTask(MainActivity activity, String matchOrUserId, String name) {
		this.activity = activity;
		this.matchOrUserId = matchOrUserId;
		this.name = name;
	}

	/**
	 * Gives the message to show: sent, or the server's error.
	 */
	@Override
	protected String doInBackground(Void... params) {
		try {
			activity.b().sendChallenge(matchOrUserId, name);
			// On success the toast text names the challenged player, using the name as given.
			return activity.getString(R.string.challenge_sent, name);
		} catch (IOException e) {
			// The exception's message becomes the toast text, so it may be null.
			return e.getMessage();
		}
	}

	@Override
	protected void onPostExecute(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
