// Stands in for the Play services pending result: the result is known at once and handed to the callback.
package unnamed;

public class PendingResult<T> {
	private final T result;

	public PendingResult(T result) {
		this.result = result;
	}

	public void setResultCallback(ResultCallback<T> callback) {
		// The callback runs at once on the calling thread, before this returns; Play services
		// instead posts it through a handler.
		callback.onResult(result);
	}

	public void a(ResultCallback<T> callback) {
		setResultCallback(callback);
	}
}
