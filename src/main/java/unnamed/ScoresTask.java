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
		// scores[0] is games won and scores[1] games lost. Both indexes are read, so the array
		// needs two entries.
		return client.getScores(AppSession.session.getId());
	}

	@Override
	protected void onPostExecute(int[] scores) {
		// valueOf plus equals treats a null cached value as changed. For example, gamesWon null
		// and scores[0] 0 reports 0.
		if (reportAll || !Integer.valueOf(scores[0]).equals(AppSession.gamesWon)) {
			listener.onGamesWonLoaded(scores[0]);
		}
		if (reportAll || !Integer.valueOf(scores[1]).equals(AppSession.gamesLost)) {
			listener.onGamesLostLoaded(scores[1]);
		}
		// The cache is updated only after both comparisons; updating it first would hide every
		// change.
		AppSession.gamesWon = scores[0];
		AppSession.gamesLost = scores[1];
	}
}
