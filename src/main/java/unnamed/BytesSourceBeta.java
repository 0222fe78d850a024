/*
 * ByteSource subclass that hands its raw array straight to the parent.
 */
package unnamed;

import source.ByteSource;
import source.Decoder;

final class BytesSourceBeta extends ByteSource {
    BytesSourceBeta(byte[] raw) {
        super(raw);
    }

    @Override
    protected byte[] fetchBytes() {
        // Output comes only from Decoder on a fixed argument, not from the constructor array.
        return Decoder.decode("");
    }
}
