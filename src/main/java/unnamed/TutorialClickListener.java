package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SinglePlayerFragment;

/**
 * Opens the high scores.
 */
public class TutorialClickListener implements View.OnClickListener {

	final SinglePlayerFragment fragment;

	public TutorialClickListener(final SinglePlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.listener.onHighScoresClicked();
	}

}
