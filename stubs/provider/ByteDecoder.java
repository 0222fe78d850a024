// Stands in for the string-protection runtime's decoder; it decodes nothing.
package provider;

import java.nio.charset.StandardCharsets;

public final class ByteDecoder {
	/** Returns the bytes of the text unchanged. */
	public static byte[] decode(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
