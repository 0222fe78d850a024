/*
 * A final ByteBlock subclass that hands constructor bytes to its superclass and overrides
 * defaultBytes with StringBytes.toBytes output.
 */
package unnamed;

import blocks.ByteBlock;
import blocks.StringBytes;

final class EmptyBytesBlockOne extends ByteBlock {
    EmptyBytesBlockOne(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] defaultBytes() {
        return StringBytes.toBytes("");
    }
}
