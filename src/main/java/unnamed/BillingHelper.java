package unnamed;

import android.app.Activity;

import pl.velviren.app.android.quizcore.QuizApplication;

/**
 * Connects to the app's billing provider. On start it reports the owned products to the
 * entitlement listener; a finished purchase is stored and reported to the billing listener, a
 * failed one to the entitlement listener.
 */
public class BillingHelper {

	public interface BillingListener {
		void onMenuRefreshed();

		void onMenuButtonsUpdated();
	}

	public interface EntitlementListener {
		void onEntitlements(EntitlementResult result, EntitlementData data);
	}

	final QuizApplication app;
	final EntitlementListener entitlementListener;
	final BillingListener billingListener;
	BillingProvider provider;

	public BillingHelper(Activity activity, EntitlementListener entitlementListener, BillingListener billingListener) {
		this.app = (QuizApplication) activity.getApplication();
		this.entitlementListener = entitlementListener;
		this.billingListener = billingListener;
		provider = app.getBillingProvider();
		if (entitlementListener != null) {
			// Owned products are reported only here, once; with no entitlement listener the
			// provider is not queried at all.
			entitlementListener.onEntitlements(new EntitlementResult(false, "Queried"), provider.queryEntitlements());
		}
	}

	public void purchase(String sku) {
		try {
			EntitlementResult result = provider.purchase(sku);
			if (result.isFailure()) {
				if (entitlementListener != null) {
					// A failed purchase is reported with null data.
					entitlementListener.onEntitlements(result, null);
				}
			} else if ("adfree".equals(sku)) {
				app.purchaseAdFree();
				if (billingListener != null) {
					billingListener.onMenuRefreshed();
				}
			} else if ("fullversion".equals(sku)) {
				app.purchaseFullVersion();
				if (billingListener != null) {
					billingListener.onMenuButtonsUpdated();
				}
			}
		} catch (Throwable t) {
			// Any error, including the provider cleared by dispose, is logged, never thrown.
			ErrorLogger.log(t);
		}
	}

	public BillingProvider getIabUtil() {
		return provider;
	}

	public void dispose() {
		// After this, purchase only logs an error and getIabUtil returns null.
		provider = null;
	}
}
