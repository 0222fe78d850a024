package unnamed;

import blob.Blob;
import blob.BlobCodec;

final class PrimaryBlob extends Blob {

    PrimaryBlob(byte[] bs) {
        super(bs);
    }

    @Override
    protected byte[] bytes() {
        return BlobCodec.toBytes("");
    }
}
