/*
 * Extends BytesProvider, giving the code array to super and returning ByteStrings.toBytes output
 * as defaultBytes.
 */
package unnamed;

final class BytesProviderC extends BytesProviders.BytesProvider {
	
	BytesProviderC(final byte[] code) {
		super(code);
	}

	@Override
	protected byte[] defaultBytes() {
		return BytesProviders.ByteStrings.toBytes("");
	}
	
}
