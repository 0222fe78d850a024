// Stands in for the string-protection runtime's byte holder base; it keeps the bytes it is given.
package codec;

public abstract class ByteMessage {
	protected final byte[] data;

	protected ByteMessage(byte[] data) {
		this.data = data;
	}

	protected abstract byte[] content();
}
