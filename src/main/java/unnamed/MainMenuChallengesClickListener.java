/*
 * Forwards a main menu tap to onMultiplayerClicked on the listener returned by
 * MainMenuFragment.getListener, which is looked up again on each click.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

/**
 * Opens the multiplayer lobby through the fragment's main activity.
 */
public class MainMenuChallengesClickListener implements View.OnClickListener {

	final MainMenuFragment fragment;
	
	public MainMenuChallengesClickListener(final MainMenuFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		MainMenuFragment.getListener(this.fragment).onMultiplayerClicked();
	}
	
}
