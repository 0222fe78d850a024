/*
 * Each click looks up the fragment's listener through the static MultiplayerFragment.getListener
 * and calls its onPlayersRankingClicked.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MultiplayerFragment;

/**
 * Opens the multiplayer leaderboard from the first player picture.
 */
public class Player1ImageClickListener implements View.OnClickListener {

	final MultiplayerFragment fragment;
	
	public Player1ImageClickListener(final MultiplayerFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		MultiplayerFragment.getListener(this.fragment).onPlayersRankingClicked();
	}
	
}
