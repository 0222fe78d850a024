/*
 * Fetches the signed-in player's challenges through the given client off the main thread and hands
 * the list to the fragment on the main thread. AppSession.session must be set before execute,
 * because its id is read in the background.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.List;

import pl.velviren.app.android.quizcore.fragment.ChallengesFragment;

/**
 * Loads the challenges the signed-in player has received into the challenges list.
 */
public class LoadChallengesTask extends AsyncTask<Void, Void, List<QuestionItem>> {

	final ChallengesFragment fragment;

	final ApiClient client;

	public LoadChallengesTask(ChallengesFragment fragment, ApiClient client) {
		this.fragment = fragment;
		this.client = client;
	}

	@Override
	protected List<QuestionItem> doInBackground(Void... params) {
		return client.listChallenges(AppSession.session.getId());
	}

	@Override
	protected void onPostExecute(List<QuestionItem> challenges) {
		fragment.showChallenges(challenges);
	}
}
