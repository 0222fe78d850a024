package unnamed;

final class ByteBlockStore extends codec.ByteHolder {

    ByteBlockStore(byte[] input) {
        super(input);
    }

    @Override
    protected byte[] extraBytes() {
        return codec.Decoder.decode("");
    }
}
