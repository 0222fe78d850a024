package unnamed;

final class ChunkBytesProvider extends Codec.BytesProvider {
    ChunkBytesProvider(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] loadBytes() {
        return Codec.Decoder.decode("");
    }
}
