/*
 * Subclasses codec.ByteMessage, passing the message to its constructor and overriding content()
 * with a decoded string literal.
 */
package unnamed;

final class EmptyBytesFirst extends codec.ByteMessage {
    EmptyBytesFirst(byte[] message) {
        super(message);
    }

    @Override
    protected byte[] content() {
        return codec.ByteStrings.decode("");
    }
}
