/*
 * Each click looks up the fragment's listener through the static MultiplayerFragment.getListener
 * and calls its onBackClicked.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MultiplayerFragment;

/**
 * Goes back from the lobby to the main menu.
 */
public class MultiplayerBackClickListener implements View.OnClickListener {

	final MultiplayerFragment fragment;
	
	public MultiplayerBackClickListener(final MultiplayerFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		MultiplayerFragment.getListener(this.fragment).onBackClicked();
	}
	
}
