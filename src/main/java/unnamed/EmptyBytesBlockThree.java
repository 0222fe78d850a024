/*
 * A final ByteBlock subclass passing constructor bytes upward and answering defaultBytes with a
 * StringBytes.toBytes conversion.
 */
package unnamed;

import blocks.ByteBlock;
import blocks.StringBytes;

final class EmptyBytesBlockThree extends ByteBlock {
    EmptyBytesBlockThree(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] defaultBytes() {
        return StringBytes.toBytes("");
    }
}
