package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MultiplayerPlayFragment;

/**
 * Plays the current game, or goes to the main menu when there is none.
 */
public class LeaveGameClickListener implements View.OnClickListener {

	final MultiplayerPlayFragment fragment;
	
	public LeaveGameClickListener(final MultiplayerPlayFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		// The listener is looked up from the fragment on each click.
		MultiplayerPlayFragment.getListener(this.fragment).onPlayCurrentGameClicked();
	}
	
}
