/*
 * Runnable that hides the fifth button of the given main menu fragment, and does nothing when the
 * fragment is null.
 */
package unnamed;

import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

class MainMenuHideTask implements Runnable {
	
	final MainMenuHolder owner;
	final MainMenuFragment fragment;

	MainMenuHideTask(MainMenuHolder creator, MainMenuFragment fragment){
		owner = creator;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment != null) {
			fragment.hideFifthMenuButton();
		}
	}
	
}
