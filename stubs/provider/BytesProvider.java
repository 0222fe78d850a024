// Stands in for the string-protection runtime's byte holder base; it keeps the bytes it is given.
package provider;

public abstract class BytesProvider {
	protected final byte[] data;

	protected BytesProvider(byte[] data) {
		this.data = data;
	}

	protected abstract byte[] provideBytes();
}
