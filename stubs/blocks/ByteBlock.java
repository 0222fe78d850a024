// Stands in for the string-protection runtime's byte holder base; it keeps the bytes it is given.
package blocks;

public abstract class ByteBlock {
	protected final byte[] data;

	protected ByteBlock(byte[] data) {
		this.data = data;
	}

	protected abstract byte[] defaultBytes();
}
