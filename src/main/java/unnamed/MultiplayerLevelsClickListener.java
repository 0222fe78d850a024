/*
 * Despite its name, each click looks up the fragment's listener through
 * MultiplayerFragment.getListener and calls its onPlayClicked.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MultiplayerFragment;

/**
 * Opens the play screen from the lobby.
 */
public class MultiplayerLevelsClickListener implements View.OnClickListener {

	final MultiplayerFragment fragment;
	
	public MultiplayerLevelsClickListener(final MultiplayerFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		MultiplayerFragment.getListener(this.fragment).onPlayClicked();
	}
	
}
