/*
 * Passes the message to codec.ByteMessage and overrides content() with what ByteStrings.decode
 * returns for a literal.
 */
package unnamed;

final class EmptyBytesSecond extends codec.ByteMessage {
    EmptyBytesSecond(byte[] message) {
        super(message);
    }

    @Override
    protected byte[] content() {
        return codec.ByteStrings.decode("");
    }
}
