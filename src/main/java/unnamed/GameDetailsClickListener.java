/*
 * Forwards a tap to the game details fragment's game listener, passing the fragment's game to
 * onPlayGame; both are read at click time.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.GameDetailsFragment;

public class GameDetailsClickListener implements View.OnClickListener {

	final GameDetailsFragment fragment;
	
	public GameDetailsClickListener(final GameDetailsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		GameDetailsFragment.getGameListener(this.fragment).onPlayGame(GameDetailsFragment.getGame(this.fragment));
	}
	
}
