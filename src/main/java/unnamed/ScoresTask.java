package unnamed;

import android.os.AsyncTask;

/**
 * Loads the signed-in player's games won and lost and keeps them in AppSession. When the cached
 * ones are already shown (reportAll false), only the scores that changed are passed on.
 */
public class ScoresTask extends AsyncTask<Void, Void, int[]> {

	final ApiClient client;

	final ScoresListener listener;

	final boolean reportAll;

	public ScoresTask(ApiClient client, ScoresListener listener, boolean reportAll) {
		this.client = client;
		this.listener = listener;
		this.reportAll = reportAll;
	}

	@Override
	protected int[] doInBackground(Void... params) {
		return client.getScores(AppSession.session.getId());
	}

	@Override
	protected void onPostExecute(int[] scores) {
		if (reportAll || !Integer.valueOf(scores[0]).equals(AppSession.player1Score)) {
			listener.onPlayer1ScoreLoaded(scores[0]);
		}
		if (reportAll || !Integer.valueOf(scores[1]).equals(AppSession.player2Score)) {
			listener.onPlayer2ScoreLoaded(scores[1]);
		}
		AppSession.player1Score = scores[0];
		AppSession.player2Score = scores[1];
	}
}
