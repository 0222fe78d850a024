/*
 * Passes its constructor array up to BytesHolder and overrides the default bytes with
 * ByteStrings.toBytes output.
 */
package unnamed;

import bytes.ByteStrings;
import bytes.BytesHolder;

final class EmptyBytesProvider extends BytesHolder {
  EmptyBytesProvider(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] getDefaultBytes() {
    return ByteStrings.toBytes("");
  }
}
