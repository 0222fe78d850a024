// Stands in for the string-protection runtime's byte holder base; it keeps the bytes it is given.
package payload;

public abstract class Payload {
	protected final byte[] data;

	protected Payload(byte[] data) {
		this.data = data;
	}

	protected abstract byte[] defaultValue();
}
