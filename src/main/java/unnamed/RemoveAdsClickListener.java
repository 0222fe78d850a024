package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

/**
 * Buys the removal of ads through the fragment's main activity.
 */
public class RemoveAdsClickListener implements View.OnClickListener {

	final MainMenuFragment fragment;

	public RemoveAdsClickListener(final MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The listener is resolved through MainMenuFragment on each click, so the fragment must have
	 * one by then.
	 */
	@Override
	public void onClick(View v) {
		MainMenuFragment.getListener(this.fragment).onRemoveAdsClicked();
	}

}
