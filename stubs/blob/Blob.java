// Stands in for the string-protection runtime's byte holder base; it keeps the bytes it is given.
package blob;

public abstract class Blob {
	protected final byte[] data;

	protected Blob(byte[] data) {
		this.data = data;
	}

	protected abstract byte[] bytes();
}
