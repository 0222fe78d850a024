package unnamed;

import encoding.ByteContainer;
import encoding.StringDecoder;

final class ByteArrayBuffer extends ByteContainer {

	ByteArrayBuffer(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] getBytes() {
		return StringDecoder.decode("");
	}

}
