/*
 * Extends BytesProvider, forwarding the code array unchanged to super and building defaultBytes
 * with ByteStrings.toBytes.
 */
package unnamed;

final class BytesProviderB extends BytesProviders.BytesProvider {
	
	BytesProviderB(final byte[] code) {
		super(code);
	}

	@Override
	protected byte[] defaultBytes() {
		return BytesProviders.ByteStrings.toBytes("");
	}
	
}
