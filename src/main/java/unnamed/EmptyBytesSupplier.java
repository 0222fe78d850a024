/*
 * Forwards the given array to BytesHolder's constructor and builds the getDefaultBytes result with
 * ByteStrings.toBytes.
 */
package unnamed;

import bytes.ByteStrings;
import bytes.BytesHolder;

final class EmptyBytesSupplier extends BytesHolder {
  EmptyBytesSupplier(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] getDefaultBytes() {
    return ByteStrings.toBytes("");
  }
}
