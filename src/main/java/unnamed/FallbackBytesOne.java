/*
 * Wraps a byte array as a ByteSource, passing it to the parent, and supplies fallback bytes
 * decoded by ByteDecoder from a fixed string literal.
 */
package unnamed;

import encoding.ByteDecoder;
import encoding.ByteSource;

final class FallbackBytesOne extends ByteSource {
	
	FallbackBytesOne(byte[] bs) {
		super(bs);
	}

	@Override
	protected byte[] fallbackBytes() {
		return ByteDecoder.decode("");
	}

}
