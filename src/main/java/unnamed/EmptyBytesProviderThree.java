package unnamed;

final class EmptyBytesProviderThree extends provider.BytesProvider {
    EmptyBytesProviderThree(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] provideBytes() {
        return provider.ByteDecoder.decode("");
    }
}
