// Stands in for the string-protection runtime's decoder; it decodes nothing.
package blocks;

import java.nio.charset.StandardCharsets;

public final class StringBytes {
	/** Returns the bytes of the text unchanged. */
	public static byte[] toBytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
