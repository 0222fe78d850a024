// Stands in for the store's billing result: success or failure with a message.
package unnamed;

public class EntitlementResult {
	private final boolean failure;
	private final String message;

	public EntitlementResult(boolean failure, String message) {
		this.failure = failure;
		this.message = message;
	}

	public boolean isFailure() {
		return failure;
	}

	@Override
	public String toString() {
		return message;
	}
}
