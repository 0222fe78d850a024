/*
 * Fetches one game by id through the activity's client in the background. On the main thread, a
 * returned game becomes AppSession.currentGame and is shown; otherwise a long toast shows the
 * failure.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;

import pl.velviren.app.android.quizcore.activity.MainActivity;
import pl.velviren.app.android.quizcore.fragment.GameDetailsFragment;

/**
 * Loads a game from the server, makes it the current game and shows it on the details screen.
 */
public class LoadGameDetailsTask extends AsyncTask<Void, Void, LevelItem> {

	final GameDetailsFragment fragment;

	final MainActivity activity;

	final String gameId;

	/**
	 * Written in the background only when getGame throws, and read in onPostExecute only when no
	 * game came back.
	 */
	private String error;

	public LoadGameDetailsTask(GameDetailsFragment fragment, MainActivity activity, String gameId) {
		this.fragment = fragment;
		this.activity = activity;
		this.gameId = gameId;
	}

	@Override
	protected LevelItem doInBackground(Void... params) {
		try {
			return activity.b().getGame(gameId);
		} catch (IOException e) {
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(LevelItem game) {
		if (game != null) {
			// Set before showGame, so AppSession.currentGame already holds this game while the
			// fragment shows it.
			AppSession.currentGame = game;
			fragment.showGame(game);
		} else {
			// The text is the exception's message; it stays null if getGame returned null without
			// throwing or the exception carried no message.
			Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
		}
	}
}
