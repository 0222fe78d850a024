package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

/**
 * Signs in to the game services through the fragment's main activity.
 */
public class SignInClickListener implements View.OnClickListener {

	final MainMenuFragment fragment;

	public SignInClickListener(final MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Goes through MainMenuFragment.getListener, so the fragment must have its listener by the
	 * first click.
	 */
	@Override
	public void onClick(View v) {
		MainMenuFragment.getListener(this.fragment).onSignInClicked();
	}

}
