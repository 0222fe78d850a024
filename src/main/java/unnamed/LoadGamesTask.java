/*
 * Fetches the signed-in player's games through the given client in the background and passes the
 * result unchanged to the fragment's showGames on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.List;

import pl.velviren.app.android.quizcore.fragment.GamesListFragment;

/**
 * Loads the signed-in player's games into the games list.
 */
public class LoadGamesTask extends AsyncTask<Void, Void, List<LevelItem>> {

	final GamesListFragment fragment;

	final ApiClient client;

	public LoadGamesTask(GamesListFragment fragment, ApiClient client) {
		this.fragment = fragment;
		this.client = client;
	}

	@Override
	protected List<LevelItem> doInBackground(Void... params) {
		return client.listGames(AppSession.session.getId());
	}

	@Override
	protected void onPostExecute(List<LevelItem> games) {
		fragment.showGames(games);
	}
}
