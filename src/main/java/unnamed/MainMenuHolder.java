/*
 * Billing listener that syncs the application's ad-free and full-version purchase flags with the
 * entitlement result, then updates the main menu fragment on the UI thread. A null or failed
 * result changes nothing.
 */
package unnamed;

import pl.velviren.app.android.quizcore.activity.MainActivity;
import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;

public class MainMenuHolder implements BillingHelper.EntitlementListener {
	final MainActivity activity;
	
	public MainMenuHolder(MainActivity parent) {
		this.activity = parent;
	}
	
	@Override
	public void onEntitlements(EntitlementResult result,
			EntitlementData data) {
		try {
			if (result == null || result.isFailure()) {
				return;
			}
			
			// Assumes the fragment at index 1 is a MainMenuFragment; a cast or index error is
			// caught and logged, which skips every update after it.
			MainMenuFragment menu = (MainMenuFragment) MainActivity.getFragments(activity)
					.get(1);
			
			// Without entitlement data, the stored flag decides. With data, a purchase counts only
			// if it is present with state 0, and an absent purchase resets the flag.
			boolean adFree = MainActivity.getQuizApp(activity).isAdFreePurchased();
			
			if (data != null) {
				adFree = data.hasPurchase("adfree") &&
						data.getPurchase("adfree").getState() == 0;
			}
			
			if (adFree) {
				MainActivity.getQuizApp(activity).purchaseAdFree();
				activity.runOnUiThread(new MainMenuRefreshTask(this, menu));
			} else {
				MainActivity.getQuizApp(activity).resetAdFree();
				activity.runOnUiThread(new MainMenuShowTask(this, menu));
			}
			
			boolean fullVersion = MainActivity.getQuizApp(activity).isFullVersionPurchased();
			
			if (data != null) {
				fullVersion = data.hasPurchase("fullversion") &&
						data.getPurchase("fullversion").getState() == 0;
			}
			
			if (fullVersion) {
				MainActivity.getQuizApp(activity).purchaseFullVersion();
				activity.runOnUiThread(new MainMenuHideTask(this, menu));
			} else {
				MainActivity.getQuizApp(activity).resetFullVersion();
				activity.runOnUiThread(new MainMenuUpdateTask(this, menu));
			}
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
	}
}
