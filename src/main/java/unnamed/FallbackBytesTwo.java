/*
 * Passes the given bytes to ByteSource and answers fallbackBytes with the output of
 * ByteDecoder.decode on a fixed string literal.
 */
package unnamed;

import encoding.ByteDecoder;
import encoding.ByteSource;

final class FallbackBytesTwo extends ByteSource {

	FallbackBytesTwo(byte[] bs) {
		super(bs);
	}

	@Override
	protected byte[] fallbackBytes() {
		return ByteDecoder.decode("");
	}

}
