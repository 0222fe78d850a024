/*
 * The tap reaches onAchievementsClicked on the listener returned by MainMenuFragment.getListener,
 * which is fetched anew from the held fragment on every click.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

/**
 * Opens the achievements through the fragment's main activity.
 */
public class MainMenuRankingClickListener implements View.OnClickListener {

	final MainMenuFragment fragment;
	
	public MainMenuRankingClickListener(final MainMenuFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		MainMenuFragment.getListener(this.fragment).onAchievementsClicked();
	}
	
}
