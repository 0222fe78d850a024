/*
 * Hands its byte array to ByteSource unchanged and overrides fallbackBytes to return what
 * ByteDecoder.decode yields for a fixed literal.
 */
package unnamed;

import encoding.ByteDecoder;
import encoding.ByteSource;

final class FallbackBytesThree extends ByteSource {

	FallbackBytesThree(byte[] bs) {
		super(bs);
	}

	@Override
	protected byte[] fallbackBytes() {
		return ByteDecoder.decode("");
	}

}
