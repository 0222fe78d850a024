// Stands in for the store's billing factory: hands out a connection to the billing stand-in.
package unnamed;

public class BillingProviderFactory {
	public static BillingProvider getProvider() {
		return new BillingProvider();
	}
}
