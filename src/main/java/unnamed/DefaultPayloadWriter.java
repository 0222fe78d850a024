/*
 * Wraps a byte array in a payload.Payload and overrides defaultValue to build its bytes from an
 * empty string.
 */
package unnamed;

final class DefaultPayloadWriter extends payload.Payload {

    DefaultPayloadWriter(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] defaultValue() {
        return payload.Bytes.fromString("");
    }
}
