/*
 * Each click looks up the main menu fragment's listener through MainMenuFragment.getListener and
 * calls its onOtherAppIconClicked.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

/**
 * Opens the store page of the second promoted app.
 */
public class OtherAppIconClickListener implements View.OnClickListener {

	final MainMenuFragment fragment;

	public OtherAppIconClickListener(final MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MainMenuFragment.getListener(this.fragment).onOtherAppIconClicked();
	}

}
