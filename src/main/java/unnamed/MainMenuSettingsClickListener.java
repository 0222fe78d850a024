/*
 * Forwards a main menu tap to onSettingsClicked on the listener returned by
 * MainMenuFragment.getListener, fetched at click time.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

public class MainMenuSettingsClickListener implements View.OnClickListener {

	final MainMenuFragment fragment;
	
	public MainMenuSettingsClickListener(MainMenuFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		MainMenuFragment.getListener(this.fragment).onSettingsClicked();
	}
	
}
