// Stands in for the string-protection runtime's decoder; it decodes nothing.
package bytes;

import java.nio.charset.StandardCharsets;

public final class ByteStrings {
	/** Returns the bytes of the text unchanged. */
	public static byte[] toBytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
