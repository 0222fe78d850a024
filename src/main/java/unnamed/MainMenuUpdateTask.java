/*
 * Runnable that shows the fragment's fifth menu button only when the application's product IDs
 * include FIFTH_BUTTON_PRODUCT.
 */
package unnamed;

import pl.velviren.app.android.quizcore.activity.MainActivity;
import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

class MainMenuUpdateTask implements Runnable {
	
	final MainMenuHolder owner;
	final MainMenuFragment fragment;

	MainMenuUpdateTask(MainMenuHolder creator, MainMenuFragment fragment){
		owner = creator;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The product lookup runs before the fragment null check, so owner.activity must still be
		// valid even when the fragment is null.
		if (MainActivity.getQuizApp(owner.activity).getProductIds().contains(MainMenuTab.FIFTH_BUTTON_PRODUCT) && fragment != null){
			fragment.showFifthMenuButton();
		}
	}
	
}
