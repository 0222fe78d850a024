/*
 * Despite its name, each click looks up the fragment's listener through
 * MultiplayerFragment.getListener and calls its onChallengesClicked.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MultiplayerFragment;

/**
 * Opens the received challenges from the lobby.
 */
public class MultiplayerCategoriesClickListener implements View.OnClickListener {

	final MultiplayerFragment fragment;
	
	public MultiplayerCategoriesClickListener(final MultiplayerFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		MultiplayerFragment.getListener(this.fragment).onChallengesClicked();
	}
	
}
