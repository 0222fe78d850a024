// Stands in for the string-protection runtime's decoder; it decodes nothing.
package blob;

import java.nio.charset.StandardCharsets;

public final class BlobCodec {
	/** Returns the bytes of the text unchanged. */
	public static byte[] toBytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
