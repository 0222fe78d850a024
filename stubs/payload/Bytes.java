// Stands in for the string-protection runtime's decoder; it decodes nothing.
package payload;

import java.nio.charset.StandardCharsets;

public final class Bytes {
	/** Returns the bytes of the text unchanged. */
	public static byte[] fromString(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
