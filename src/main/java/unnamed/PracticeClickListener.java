/*
 * Despite its name, each click calls onFreeHintsClicked on the single-player fragment's listener
 * field, which is read at click time.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SinglePlayerFragment;

/**
 * Opens the free hints screen.
 */
public class PracticeClickListener implements View.OnClickListener {

	final SinglePlayerFragment fragment;

	public PracticeClickListener(final SinglePlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.listener.onFreeHintsClicked();
	}

}
