package unnamed;

import encoding.ByteContainer;
import encoding.StringDecoder;

final class ByteArrayHolder extends ByteContainer {

	ByteArrayHolder(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] getBytes() {
		return StringDecoder.decode("");
	}

}
