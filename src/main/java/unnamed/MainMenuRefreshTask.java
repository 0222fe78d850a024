/*
 * Runnable that hides the owner activity's banner ads when there are any, then hides the
 * fragment's fourth menu button.
 */
package unnamed;

import pl.velviren.app.android.quizcore.activity.MainActivity;
import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

class MainMenuRefreshTask implements Runnable {
	
	final MainMenuHolder owner;
	final MainMenuFragment fragment;

	MainMenuRefreshTask(MainMenuHolder owner, MainMenuFragment fragment){
		this.owner = owner;
		this.fragment = fragment;
	}

	@Override
	public void run() {
    	// The null check prevents calling hide when the activity has no banner ads. The fragment
    	// check below is independent, so the button is hidden even when there are no ads.
    	if (MainActivity.getBannerAds(owner.activity) != null) {
    		MainActivity.getBannerAds(owner.activity).hide();
    	}
    	if (fragment != null) {
    		fragment.hideFourthMenuButton();
    	}
	}
	
}
