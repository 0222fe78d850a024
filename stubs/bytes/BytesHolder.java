// Stands in for the string-protection runtime's byte holder base; it keeps the bytes it is given.
package bytes;

public abstract class BytesHolder {
	protected final byte[] data;

	protected BytesHolder(byte[] data) {
		this.data = data;
	}

	protected abstract byte[] getDefaultBytes();
}
