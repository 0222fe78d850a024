package unnamed;

final class KeyBytesProvider extends Codec.BytesProvider {
    KeyBytesProvider(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] loadBytes() {
        return Codec.Decoder.decode("");
    }
}
