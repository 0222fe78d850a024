// Stands in for the string-protection runtime (byte holder base and decoder); it decodes nothing.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class BytesProviders {
	public abstract static class BytesProvider {
		protected final byte[] data;

		protected BytesProvider(byte[] data) {
			this.data = data;
		}

		protected abstract byte[] defaultBytes();
	}

	public static final class ByteStrings {
		/** Returns the bytes of the text unchanged. */
		public static byte[] toBytes(String text) {
			return text.getBytes(StandardCharsets.UTF_8);
		}
	}
}
