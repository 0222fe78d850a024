/*
 * Runnable that shows the fragment's fourth menu button only when the application's product IDs
 * include FOURTH_BUTTON_PRODUCT.
 */
package unnamed;

import pl.velviren.app.android.quizcore.activity.MainActivity;
import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

class MainMenuShowTask implements Runnable {
	
	final MainMenuHolder owner;
	final MainMenuFragment fragment;

	MainMenuShowTask(MainMenuHolder creator, MainMenuFragment fragment){
		owner = creator;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The product lookup runs before the fragment null check, so owner.activity must still be
		// valid even when the fragment is null.
		if (MainActivity.getQuizApp(owner.activity).getProductIds().contains(MainMenuTab.FOURTH_BUTTON_PRODUCT) &&
				fragment != null){
			fragment.showFourthMenuButton();
		}
	}
	
}
