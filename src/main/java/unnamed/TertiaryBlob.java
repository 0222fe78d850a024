package unnamed;

import blob.Blob;
import blob.BlobCodec;

final class TertiaryBlob extends Blob {

    TertiaryBlob(byte[] bs) {
        super(bs);
    }

    @Override
    protected byte[] bytes() {
        return BlobCodec.toBytes("");
    }
}
