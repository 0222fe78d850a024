package unnamed;

import android.os.AsyncTask;

/**
 * Accepts a challenge, which turns its row into a game to play, or declines it, which removes the
 * row.
 */
public class ChallengeAnswerTask extends AsyncTask<Void, Void, Void> {

	final ApiClient client;

	final QuestionItem challenge;

	final QuestionListAdapter.QuestionViewHolder holder;

	final boolean accept;

	public ChallengeAnswerTask(ApiClient client, QuestionItem challenge, QuestionListAdapter.QuestionViewHolder holder, boolean accept) {
		this.client = client;
		this.challenge = challenge;
		this.holder = holder;
		this.accept = accept;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (accept) {
			// The server call runs off the main thread; its result is not checked.
			client.acceptChallenge(challenge.getId());
		} else {
			client.declineChallenge(challenge.getId());
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Void result) {
		// Runs on the main thread once the call returns: an accepted row is updated in place, a
		// declined one removed.
		if (accept) {
			holder.updateItem(challenge);
		} else {
			holder.removeItem();
		}
	}
}
