// Stands in for the string-protection runtime's decoder; it decodes nothing.
package encoding;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
	/** Returns the bytes of the text unchanged. */
	public static byte[] decode(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
