/*
 * Each click calls onBackClicked on the single-player fragment's listener field, which is read
 * when the click happens.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SinglePlayerFragment;

/**
 * Goes back to the main menu.
 */
public class SinglePlayerBackClickListener implements View.OnClickListener {

	final SinglePlayerFragment fragment;

	public SinglePlayerBackClickListener(final SinglePlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.listener.onBackClicked();
	}

}
