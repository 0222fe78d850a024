package unnamed;

import blob.Blob;
import blob.BlobCodec;

final class QuaternaryBlob extends Blob {

    QuaternaryBlob(byte[] bs) {
        super(bs);
    }

    @Override
    protected byte[] bytes() {
        return BlobCodec.toBytes("");
    }
}
