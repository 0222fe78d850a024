package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

/**
 * Opens the store page of the full version through the fragment's main activity.
 */
public class FullVersionClickListener implements View.OnClickListener {

	final MainMenuFragment fragment;

	public FullVersionClickListener(final MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The listener is looked up from the fragment on each click.
		MainMenuFragment.getListener(this.fragment).onFullVersionClicked();
	}

}
