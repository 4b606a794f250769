/*
 * Maps a 3-byte options block: byte 0 holds six switch flags at bits 0 to 4 and 7, byte 1 holds a
 * tilt offset and byte 2 holds a tilt full-scale time. Flag setters rewrite bits in place through
 * Raw and fire no events. The two tilt setters report each change through propertyChangeSupport
 * under the PROP_ names declared here.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

@StructureAnnotation(dataLength = 3)
public class RacubSmOpts extends RaStructureImpl {

    private static final long serialVersionUID = 1L;

    /**
     * These names are the property keys passed with the change events from setTiltOffset and
     * setTiltFSD.
     */
    public static final String PROP_TILTOFFSET = "PROP_TILTOFFSET";
    public static final String PROP_TILTFSD = "PROP_TILTFSD";

    public RacubSmOpts() {
    }

    public boolean isLouvre() {
        return Raw.getBit(this.fData[0], 7);
    }

    public void setLouvre(boolean louvre) {
        this.fData[0] = Raw.setBit(this.fData[0], 7, louvre);
    }

    public boolean isS4Close() {
        return Raw.getBit(this.fData[0], 4);
    }

    public void setS4Close(boolean s4Close) {
        fData[0] = Raw.setBit(this.fData[0], 4, s4Close);
    }

    public boolean isS3Stop() {
        return Raw.getBit(this.fData[0], 3);
    }

    public void setS3Stop(boolean s3Stop) {
        fData[0] = Raw.setBit(this.fData[0], 3, s3Stop);
    }

    public boolean isS2Open() {
        return Raw.getBit(this.fData[0], 2);
    }

    public void setS2Open(boolean s2Open) {
        fData[0] = Raw.setBit(this.fData[0], 2, s2Open);
    }

    public boolean isS1Open() {
        return Raw.getBit(this.fData[0], 1);
    }

    public void setS1Open(boolean s1Open) {
        fData[0] = Raw.setBit(this.fData[0], 1, s1Open);
    }

    public boolean isS0Stop() {
        return Raw.getBit(this.fData[0], 0);
    }

    public void setS0Stop(boolean s0Stop) {
        fData[0] = Raw.setBit(this.fData[0], 0, s0Stop);
    }

    public int getTiltOffset() {
        // Masking with 0xFF gives 0 to 255 instead of a negative Java byte; a stored 0xC8 reads as
        // 200.
        return this.fData[1] & 0xFF;
    }

    public void setTiltOffset(int tiltOffset) {
        // The old value is read before the write so the change event can carry both values.
        int oldTiltOffset = getTiltOffset();
        // Only the low 8 bits are kept, so 300 is stored as 44 and getTiltOffset then returns 44.
        this.fData[1] = (byte) (tiltOffset & 0xFF);
        propertyChangeSupport.firePropertyChange(PROP_TILTOFFSET, oldTiltOffset, tiltOffset);
    }

    /**
     *
     * @return the Full scale deflection in seconds
     */
    public int getTiltFSD() {
        return this.fData[2] & 0xFF;
    }

    public void setTiltFSD(int tiltFSD) {
        int oldTiltFSD = getTiltFSD();
        // Like the tilt offset, values above 255 keep only their low 8 bits.
        this.fData[2] = (byte) (tiltFSD & 0xFF);
        propertyChangeSupport.firePropertyChange(PROP_TILTFSD, oldTiltFSD, tiltFSD);
    }
}
