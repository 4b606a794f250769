/*
 * Maps a 4-byte identity record: byte 0 is the product number and bytes 1 to 3 are the version.
 * The product number is matched to a RakBoxType, and the version prints either fully or with its
 * third part masked as X.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.RakBoxType;
import com.dradelio.util.Versions;

@StructureAnnotation(dataLength = 4)
public class RakId extends RaStructureImpl {
    /**
     * This flag is held in the object, not in fData, so it is not part of the 4 data bytes.
     */
    private boolean unknownVersionRev = false;

    public int getProduct() {
        return getInt(0);
    }

    /**
     * @return the rakBoxType from the product number can be null
     */
    public RakBoxType getProductType() {
        return RakBoxType.findType(getProduct());
    }

    public void setProduct(int product) {
        setInt(0, product);
    }

    public void setProduct(RakBoxType type) {
        // A null type throws NullPointerException here, since its product number is read first.
        setProduct(type.getProduct());
    }

    public byte[] getVersion() {
        byte[] ret = new byte[3];
        ret[0] = fData[1];
        ret[1] = fData[2];
        ret[2] = fData[3];
        return ret;
    }

    public void setVersion(byte[] version) {
        fData[1] = version[0];
        fData[2] = version[1];
        fData[3] = version[2];
    }

    public boolean isUnknownVersionRev() {
        return unknownVersionRev;
    }

    public void setUnknownVersionRev(boolean unknownVersionRev) {
        this.unknownVersionRev = unknownVersionRev;
    }

    public String getVersionString() {
        byte[] verData = getVersion();


        if (unknownVersionRev) {
            // Only the first two bytes are printed, each masked to unsigned; version bytes {2,
            // 200, 7} give "2.200.X".
            return String.format("%d.%d.X", verData[0] & 0xff, verData[1] &0xff);
        } else {
            return Versions.stringFormat(verData);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // When findType returns null, string appending writes "null" for the product.
        sb.append("Product: ").append(this.getProductType()).append(' ');
        sb.append("Version: ").append(this.getVersionString());
        return sb.toString();
    }
}
