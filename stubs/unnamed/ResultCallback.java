// Stands in for the Play services result callback.
package unnamed;

public interface ResultCallback<T> {
	void onResult(T result);
}
