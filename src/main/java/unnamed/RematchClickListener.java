/*
 * Despite its name, each click gets the listener through MultiplayerPlayFragment.getListener and
 * calls onChallengeFriendClicked.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MultiplayerPlayFragment;

/**
 * Opens the challenge-a-friend screen.
 */
public class RematchClickListener implements View.OnClickListener {

	final MultiplayerPlayFragment fragment;
	
	public RematchClickListener(final MultiplayerPlayFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		MultiplayerPlayFragment.getListener(this.fragment).onChallengeFriendClicked();
	}
	
}
