package unnamed;

final class EmptyBytesProviderTwo extends provider.BytesProvider {
    EmptyBytesProviderTwo(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] provideBytes() {
        return provider.ByteDecoder.decode("");
    }
}
