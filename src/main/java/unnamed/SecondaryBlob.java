package unnamed;

import blob.Blob;
import blob.BlobCodec;

final class SecondaryBlob extends Blob {

    SecondaryBlob(byte[] bs) {
        super(bs);
    }

    @Override
    protected byte[] bytes() {
        return BlobCodec.toBytes("");
    }
}
