// Stands in for the string-protection runtime's byte holder base; it keeps the bytes it is given.
package codec;

public abstract class ByteHolder {
	protected final byte[] data;

	protected ByteHolder(byte[] data) {
		this.data = data;
	}

	protected abstract byte[] extraBytes();
}
