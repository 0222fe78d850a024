/*
 * Forwards a tap to the MainMenuFragment's listener as onIndustryIconClicked; the tapped view is
 * ignored, so one instance can serve any view.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

/**
 * Opens the store page of the third promoted app.
 */
public class IndustryIconClickListener implements View.OnClickListener {

	final MainMenuFragment fragment;

	public IndustryIconClickListener(final MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MainMenuFragment.getListener(this.fragment).onIndustryIconClicked();
	}

}
