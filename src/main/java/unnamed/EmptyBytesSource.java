/*
 * Hands the given array to BytesHolder; default bytes come from ByteStrings.toBytes.
 */
package unnamed;

import bytes.ByteStrings;
import bytes.BytesHolder;

final class EmptyBytesSource extends BytesHolder {
  EmptyBytesSource(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] getDefaultBytes() {
    return ByteStrings.toBytes("");
  }
}
