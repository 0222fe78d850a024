package unnamed;

final class SeedBytesProvider extends Codec.BytesProvider {
    SeedBytesProvider(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] loadBytes() {
        return Codec.Decoder.decode("");
    }
}
