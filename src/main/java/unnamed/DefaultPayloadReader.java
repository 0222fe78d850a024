/*
 * Wraps a byte array in a payload.Payload and overrides defaultValue to build its bytes from an
 * empty string.
 */
package unnamed;

final class DefaultPayloadReader extends payload.Payload {

    DefaultPayloadReader(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] defaultValue() {
        return payload.Bytes.fromString("");
    }
}
