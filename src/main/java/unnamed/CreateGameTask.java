package unnamed;

import android.os.AsyncTask;

import pl.velviren.app.android.quizcore.activity.MainActivity;

/**
 * Loads the signed-in account's player from the game server, creating it on the first visit, and
 * opens the multiplayer lobby.
 */
public class CreateGameTask extends AsyncTask<Void, Void, PlayerSession> {

	final MainActivity activity;

	final ApiClient client;

	public CreateGameTask(MainActivity activity, ApiClient client) {
		this.activity = activity;
		this.client = client;
	}

	@Override
	protected PlayerSession doInBackground(Void... params) {
		// Runs off the main thread; a null player would make onPostExecute throw.
		return client.getOrCreatePlayer(ApiClient.ACCOUNT_ID, ApiClient.ACCOUNT_NAME);
	}

	@Override
	protected void onPostExecute(PlayerSession player) {
		// The session fields are set before the lobby is shown, so the lobby reads this player.
		AppSession.session = player;
		AppSession.playerId = player.getId();
		AppSession.playerNameText = player.getName();
		activity.showFragmentById(3);
	}
}
