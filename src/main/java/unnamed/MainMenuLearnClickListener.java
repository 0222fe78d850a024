/*
 * Forwards a main menu tap to onCategoriesClicked on the fragment's host activity. That activity
 * must be a MainActivity, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.activity.MainActivity;
import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

public class MainMenuLearnClickListener implements View.OnClickListener {
	
	final MainMenuFragment fragment;
	
	public MainMenuLearnClickListener(final MainMenuFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		((MainActivity) this.fragment.getActivity()).onCategoriesClicked();
	}
	
}
