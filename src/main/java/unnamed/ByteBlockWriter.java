package unnamed;

final class ByteBlockWriter extends codec.ByteHolder {

    ByteBlockWriter(byte[] notOutputStream) {
        super(notOutputStream);
    }

    @Override
    protected byte[] extraBytes() {
        return codec.Decoder.decode("");
    }
}
