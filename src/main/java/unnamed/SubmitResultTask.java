package unnamed;

import android.os.AsyncTask;

import java.io.IOException;

import pl.velviren.app.android.quizcore.activity.MultiplayerGameActivity;

/**
 * Reports the signed-in player's score of a game to the server.
 */
public class SubmitResultTask extends AsyncTask<Void, Void, String> {

	final MultiplayerGameActivity activity;

	final String matchId;

	final int score;

	public SubmitResultTask(MultiplayerGameActivity activity, String matchId, int score) {
		this.activity = activity;
		this.matchId = matchId;
		this.score = score;
	}

	/**
	 * Gives the server's error, or null when the score is stored.
	 */
	@Override
	protected String doInBackground(Void... params) {
		try {
			// Uses the shared client from ApiClientHolder, not one passed in.
			ApiClientHolder.getApiClient().submitResult(matchId, AppSession.session.getId(), score);
			return null;
		} catch (IOException e) {
			return e.getMessage();
		}
	}

	@Override
	protected void onPostExecute(String error) {
		// Always called, with a null error on success, so the activity hears back either way.
		activity.onResultReported(score, error);
	}
}
