// Stands in for the string-protection runtime's byte holder base; it keeps the bytes it is given.
package encoding;

public abstract class ByteContainer {
	protected final byte[] data;

	protected ByteContainer(byte[] data) {
		this.data = data;
	}

	protected abstract byte[] getBytes();
}
