/*
 * Makes the join call on a background thread. Back on the UI thread, it either stores the joined
 * game in AppSession and starts the app's game activity, or shows the failure message as a toast.
 * AppSession.session must already be set, as CreateGameTask does.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;

import pl.velviren.app.android.quizcore.activity.MainActivity;

/**
 * Joins the game on the server, which lets each player play a game once, and starts it.
 */
public class JoinGameTask extends AsyncTask<Void, Void, LevelItem> {

	final MainActivity activity;

	final LevelItem game;

	private String error;

	public JoinGameTask(MainActivity activity, LevelItem game) {
		this.activity = activity;
		this.game = game;
	}

	@Override
	protected LevelItem doInBackground(Void... params) {
		try {
			return activity.b().joinGame(game.getMatchId(), AppSession.session.getId());
		} catch (IOException e) {
			// Only an IOException becomes a message; returning null sends onPostExecute to the
			// toast branch.
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(LevelItem joined) {
		if (joined != null) {
			AppSession.currentGame = joined;
			activity.startActivity(new Intent(activity, MainActivity.getQuizApp(activity).getGameActivityClass()));
		} else {
			Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
		}
	}
}
