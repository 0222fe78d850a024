package unnamed;

final class EmptyBytesProviderOne extends provider.BytesProvider {
    EmptyBytesProviderOne(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] provideBytes() {
        return provider.ByteDecoder.decode("");
    }
}
