/*
 * Forwards a tap to the main activity reached through the challenges fragment, calling its
 * onChallengeFriendClicked handler.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.ChallengesFragment;

public class ChallengesClickListener implements View.OnClickListener {

	final ChallengesFragment fragment;
	
	public ChallengesClickListener(final ChallengesFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		ChallengesFragment.getMainActivity(this.fragment).onChallengeFriendClicked();
	}
	
}
