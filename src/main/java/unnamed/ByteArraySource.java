package unnamed;

import encoding.ByteContainer;
import encoding.StringDecoder;

final class ByteArraySource extends ByteContainer {

	ByteArraySource(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] getBytes() {
		return StringDecoder.decode("");
	}

}
