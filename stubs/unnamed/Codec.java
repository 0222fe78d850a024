// Stands in for the string-protection runtime (byte holder base and decoder); it decodes nothing.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class Codec {
	public abstract static class BytesProvider {
		protected final byte[] data;

		protected BytesProvider(byte[] data) {
			this.data = data;
		}

		protected abstract byte[] loadBytes();
	}

	public static final class Decoder {
		/** Returns the bytes of the text unchanged. */
		public static byte[] decode(String text) {
			return text.getBytes(StandardCharsets.UTF_8);
		}
	}
}
