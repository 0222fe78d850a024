// Stands in for the store's list of owned products (the inventory of a billing query).
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class EntitlementData {
	/** One owned product; state 0 is purchased. */
	public static class Purchase {
		private final int state;

		Purchase(int state) {
			this.state = state;
		}

		public int getState() {
			return state;
		}
	}

	private final Set<String> owned;

	EntitlementData(Set<String> owned) {
		this.owned = new HashSet<String>(owned);
	}

	public boolean hasPurchase(String sku) {
		return owned.contains(sku);
	}

	public Purchase getPurchase(String sku) {
		return owned.contains(sku) ? new Purchase(0) : null;
	}
}
