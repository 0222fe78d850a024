/*
 * Hands the message to codec.ByteMessage and overrides content() to return ByteStrings.decode of a
 * fixed literal.
 */
package unnamed;

final class EmptyBytesThird extends codec.ByteMessage {
    EmptyBytesThird(byte[] message) {
        super(message);
    }

    @Override
    protected byte[] content() {
        return codec.ByteStrings.decode("");
    }
}
