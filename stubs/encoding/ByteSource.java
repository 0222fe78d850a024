// Stands in for the string-protection runtime's byte holder base; it keeps the bytes it is given.
package encoding;

public abstract class ByteSource {
	protected final byte[] data;

	protected ByteSource(byte[] data) {
		this.data = data;
	}

	protected abstract byte[] fallbackBytes();
}
