/*
 * Starts loading details for the fragment's game. It logs the id, and only when the id is non-null
 * does it show the fragment's loading state and start a LoadGameDetailsTask. Any throwable is
 * passed to ErrorLogger instead of escaping run.
 */
package unnamed;

import android.util.Log;

import pl.velviren.app.android.quizcore.fragment.GameDetailsFragment;

public class GameDetailsRunnable implements Runnable {

	final GameDetailsFragment fragment;
	
	public GameDetailsRunnable(final GameDetailsFragment fragment) {
		this.fragment = fragment;			
	}
	
	@Override
	public void run() {
		try {
			Log.i("GameDetails", "Starting getGameDetailsRunnable for gameId=" + GameDetailsFragment.getGameId(this.fragment) + "...");
        	if (GameDetailsFragment.getGameId(this.fragment) != null) {
				GameDetailsFragment.showLoading(this.fragment);
				new LoadGameDetailsTask(this.fragment, GameDetailsFragment.getMainActivity(this.fragment), GameDetailsFragment.getGameId(this.fragment)).execute();
				
        	}
		} catch ( Throwable e ) {
			ErrorLogger.log( e );
		}
	}
	
}
