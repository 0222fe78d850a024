/*
 * Wraps a byte array in a payload.Payload and overrides defaultValue to build its bytes from an
 * empty string.
 */
package unnamed;

final class DefaultPayloadBuffer extends payload.Payload {

    DefaultPayloadBuffer(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] defaultValue() {
        return payload.Bytes.fromString("");
    }
}
