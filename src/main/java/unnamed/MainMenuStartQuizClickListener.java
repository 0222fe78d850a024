/*
 * Forwards a main menu tap to onSinglePlayerClicked on the listener that
 * MainMenuFragment.getListener returns for the held fragment.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

public class MainMenuStartQuizClickListener implements View.OnClickListener {
	
	final MainMenuFragment fragment;

	public MainMenuStartQuizClickListener(final MainMenuFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		MainMenuFragment.getListener(this.fragment).onSinglePlayerClicked();
	}
	
}
