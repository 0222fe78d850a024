/*
 * Each click calls onLevelsClicked on the listener field of the single-player fragment given at
 * construction, reading that field at click time.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SinglePlayerFragment;

/**
 * Opens the list of levels.
 */
public class LevelSelectClickListener implements View.OnClickListener {

	final SinglePlayerFragment fragment;

	public LevelSelectClickListener(final SinglePlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.listener.onLevelsClicked();
	}

}
