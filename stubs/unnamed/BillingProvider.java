// Stands in for the store's in-app billing service. It holds no payment method, so every purchase
// fails as unpaid; only what a test records with setPaidForTest is owned.
package unnamed;

import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class BillingProvider {
	// the store's record of paid products, shared by every connection of the process
	private static final Set<String> paid = new HashSet<String>();

	/** For tests only: the store then holds a payment for exactly these products. */
	public static void setPaidForTest(String... skus) {
		paid.clear();
		for (String sku : skus) {
			paid.add(sku);
		}
	}

	public EntitlementData queryEntitlements() {
		return new EntitlementData(paid);
	}

	public EntitlementResult purchase(String sku) {
		if (paid.contains(sku)) {
			return new EntitlementResult(false, "Purchased: " + sku);
		}
		return new EntitlementResult(true, "Unpaid: " + sku);
	}

	/** Only results of requests this service started are its own; it starts none. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
