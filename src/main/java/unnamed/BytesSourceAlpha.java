/*
 * ByteSource subclass passing its array unchanged to the parent constructor.
 */
package unnamed;

import source.ByteSource;
import source.Decoder;

final class BytesSourceAlpha extends ByteSource {
    BytesSourceAlpha(byte[] raw) {
        super(raw);
    }

    @Override
    protected byte[] fetchBytes() {
        // Decoder alone decides the result; the constructor array plays no part here.
        return Decoder.decode("");
    }
}
