/*
 * Each click looks up the fragment's listener through the static MultiplayerFragment.getListener
 * and calls its onYourGamesClicked.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MultiplayerFragment;

/**
 * Opens the player's games from the lobby.
 */
public class MultiplayerGamesClickListener implements View.OnClickListener {

	final MultiplayerFragment fragment;
	
	public MultiplayerGamesClickListener(final MultiplayerFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		MultiplayerFragment.getListener(this.fragment).onYourGamesClicked();
	}
	
}
