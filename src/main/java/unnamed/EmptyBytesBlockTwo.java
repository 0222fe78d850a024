/*
 * A final ByteBlock subclass that forwards given bytes to super and derives defaultBytes through
 * StringBytes.toBytes.
 */
package unnamed;

import blocks.ByteBlock;
import blocks.StringBytes;

final class EmptyBytesBlockTwo extends ByteBlock {
    EmptyBytesBlockTwo(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] defaultBytes() {
        return StringBytes.toBytes("");
    }
}
