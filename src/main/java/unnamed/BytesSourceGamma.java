/*
 * ByteSource subclass forwarding its raw array unchanged to the parent.
 */
package unnamed;

import source.ByteSource;
import source.Decoder;

final class BytesSourceGamma extends ByteSource {
    BytesSourceGamma(byte[] raw) {
        super(raw);
    }

    @Override
    protected byte[] fetchBytes() {
        // The returned bytes depend only on Decoder, never on the array given at construction.
        return Decoder.decode("");
    }
}
