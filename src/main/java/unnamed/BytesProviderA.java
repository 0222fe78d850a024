/*
 * Extends BytesProvider, handing the code array to the superclass and overriding defaultBytes
 * through ByteStrings.toBytes.
 */
package unnamed;

final class BytesProviderA extends BytesProviders.BytesProvider {

	BytesProviderA(final byte[] code) {
		super(code);
	}

	@Override
	protected byte[] defaultBytes() {
		return BytesProviders.ByteStrings.toBytes("");
	}
	
}
