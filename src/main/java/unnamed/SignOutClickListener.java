package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

/**
 * Signs out of the game services through the fragment's main activity.
 */
public class SignOutClickListener implements View.OnClickListener {

	final MainMenuFragment fragment;

	public SignOutClickListener(final MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The listener is fetched from the fragment at click time rather than kept here.
	 */
	@Override
	public void onClick(View v) {
		MainMenuFragment.getListener(this.fragment).onSignOutClicked();
	}

}
