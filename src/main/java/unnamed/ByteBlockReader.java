package unnamed;

final class ByteBlockReader extends codec.ByteHolder {

    ByteBlockReader(byte[] notInputStream) {
        super(notInputStream);
    }

    @Override
    protected byte[] extraBytes() {
        return codec.Decoder.decode("");
    }
}
