/*
 * Forwards a tap on the games list to the fragment's main activity through onPlayClicked; the
 * fragment is held only to reach that activity.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.GamesListFragment;

public class GamesListClickListener implements View.OnClickListener {

	final GamesListFragment fragment;
	
	public GamesListClickListener(final GamesListFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		GamesListFragment.getMainActivity(this.fragment).onPlayClicked();
	}
	
}
