/*
 * Packs a 16-byte VFR2 record: ten tri-state inputs, trigger options, an input duration and an
 * action whose data starts at byte 5. Bytes 0 and 1 hold the NORMAL flags and bytes 3 and 4 the
 * used flags, in bits 1 to 5, while the bits around them hold other flags: shorter-than and
 * stop-on-release in byte 0, no-prev and trigger-on-release in byte 1, only-on-if-off and mask in
 * byte 3, OR mode in byte 4. Byte 2 holds the input length. getOutputs decodes through the class's
 * own getButton, and getQuickTextWithRoom combines these readings with the inherited action text.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.Room;
import com.dradelio.raapi.TriStatePin;
import com.dradelio.util.Raw;

/**
 * VFR2
 *
 */
@StructureAnnotation(dataLength = 16)
public class WAVFRStructure2 extends ActionStructure implements MultiDataInterface, VFRStructure {

    private static final long serialVersionUID = 1L;

    public static final String PROP_EXTERNAL_PROPERTY = "PROP_EXTERNAL_PROPERTY";
    public static final String PROP_ROOMZERO_PROPERTY = "PROP_ROOMZERO_PROPERTY";
    public static final String PROP_PRIORITY_PROPERTY = "PROP_PRIORITY_PROPERTY";
    public static final String PROP_EXITDELAY_PROPERTY = "PROP_EXITDELAY_PROPERTY";
    public static final String PROP_MASK30_PROPERTY = "PROP_MASK30_PROPERTY";
    public static final String PROP_LEDOFF = "PROP_LEDOFF";
    public static final String PROP_DEFBRI = "PROP_DEFBRI";

    public static final String PROP_MAXBRIGHTNESS = "PROP_MAXBRIGHTNESS";
    public static final String PROP_MINIMUMBRIGHTNESS = "PROP_MINIMUMBRIGHTNESS";
    public static final String PROP_FADEOFFDELAY = "PROP_FADEOFFDELAY";

    /**
     * Writes inputs 0 to 4 into bits 1 to 5 of bytes 1 and 4 and inputs 5 to 9 into bits 1 to 5 of
     * bytes 0 and 3, leaving bits 0, 6 and 7 for the other flags.
     */
    @Override
    public void setOutputs(TriStatePin[] vals) {
        for (int i = 0; i <= 9; i++) {
            if (i > 4) {
                fData[0] = Raw.setBit(fData[0], i - 4, vals[i].equals(TriStatePin.NORMAL));
                fData[3] = Raw.setBit(fData[3], i - 4, !vals[i].equals(TriStatePin.IGNORE));
            } else {
                fData[1] = Raw.setBit(fData[1], i + 1, vals[i].equals(TriStatePin.NORMAL));
                fData[4] = Raw.setBit(fData[4], i + 1, !vals[i].equals(TriStatePin.IGNORE));
            }
        }
    }

    @Override
    public TriStatePin[] getOutputs() {
        final TriStatePin[] vals = new TriStatePin[10];
        for (int i = 0; i <= 9; i++) {
            if (getButton(0, i)) {
                vals[i] = TriStatePin.NORMAL;
            } else if (!getButton(0, i) && getButton(3, i)) {
                vals[i] = TriStatePin.INVERT;
            } else {
                vals[i] = TriStatePin.IGNORE;
            }
        }
        return vals;
    }

    /**
     * Set the time the input has to be active
     *
     * @param length (0..10) 0 means instant
     */
    @Override
    public void setInputLength(float length) {

        // Lengths of 10 or more are stored as the value 0xFF, which getInputLength reads back as
        // exactly 10.
        if (length >= 10) {
            setInt(2, 0xFF);
        } else {
            // Stored in steps of 0.04 s with truncation, so 2.5 s becomes 62 and reads back as
            // 2.48 s.
            setInt(2, (int) (length * 25f));
        }
    }

    /**
     * Get the length of on time
     */
    @Override
    public float getInputLength() {
        if (getInt(2) == 0xFF) {
            return 10f;
        }

        // Each unit is 0.04 s, so stored values 0 to 254 cover 0 to 10.16 s.
        return getInt(2) * 0.04f;
    }

    /**
     * Unlike the WAPIR property setters, none of these flag setters fire property-change events.
     */
    @Override
    public void setTriggerOnRelease(boolean b) {
        setBit(1, 6, b);
    }

    @Override
    public boolean isTriggerOnRelease() {
        return getBit(1, 6);
    }

    @Override
    public void setInputShorterThan(boolean b) {
        setBit(0, 0, b);
    }

    @Override
    public boolean isInputShorterThan() {
        return getBit(0, 0);
    }

    /**
     * Send stop when released
     */
    @Override
    public void setSendStopOnRelease(boolean b) {
        setBit(0, 7, b);
    }

    @Override
    public boolean isSendStopOnRelease() {
        return getBit(0, 7);
    }

    @Override
    public void setNoPrev(boolean b) {
        setBit(1, 0, b);
    }

    @Override
    public boolean isNoPrev() {
        return getBit(1, 0);
    }

    public void setOnlyOnIfOff(boolean b) {
        setBit(3, 6, b);
    }

    public boolean isOnlyOnIfOff() {
        return getBit(3, 6);
    }

    @Override
    public void setMaskEnabled(boolean b) {
        setBit(3, 7, b);
    }

    @Override
    public boolean isMaskEnabled() {
        return getBit(3, 7);
    }

    /**
     * Sets whether input match action is "OR style" (if a trigger is not set,
     * never ignored)
     */
    public void setOrMode(boolean b) {
        setBit(4, 7, b);
    }

    public boolean isOrMode() {
        return getBit(4, 7);
    }

    /**
     * For inputs above 4 it reads bit (i - 4) of the section's first byte, otherwise bit (i + 1)
     * of the byte after it; input 7 in section 3 is byte 3 bit 3, and input 2 in section 0 is byte
     * 1 bit 3.
     */
    protected boolean getButton(int sectionbytestart, int i) {
        return getBit((i > 4 ? 0 + sectionbytestart : 1 + sectionbytestart), (i > 4 ? i - 4 : i + 1));
    }

    /**
     * Active and deleted are bits 6 and 7 of byte 5, the byte also reported as the action start.
     */
    @Override
    public boolean isActive() {
        return getBit(5, 6);
    }

    @Override
    public void setActive(boolean b) {
        setBit(5, 6, b);
    }

    @Override
    public boolean isDeleted() {
        return getBit(5, 7);
    }

    @Override
    public void setDeleted(boolean b) {
        setBit(5, 7, b);
    }

    @Override
    public int getActionStart() {
        return 5;
    }

    @Override
    public int getActiveByte() {
        return 5;
    }

    @Override
    public void getQuickTextWithRoom(final StringBuilder sb, final Room currentRoomOptional, boolean html) {
        //Label
        WAVFRStructure.buttonText(sb, getOutputs(), isOrMode());
        if (isOrMode()) {
            sb.append(" OR");
        }
        if (isTriggerOnRelease()) {
            sb.append(" RLS");
        }
        //Part about length
        if (getInputLength() > 0) {
            if (isInputShorterThan()) {
                sb.append(" < ");
            } else {
                sb.append(" > ");
            }
            sb.append(String.format("Dly %.2fs", getInputLength()));
        }

        sb.append(" -> ");
        // The inherited text for the action follows the arrow; the stop suffix and " ONLY OFF" are
        // appended after it.
        super.getQuickTextWithRoom(sb, currentRoomOptional, html);

        if (isSendStopOnRelease()) {
            sb.append("+Stop");
        } else if (getAction() == 2 || getAction() == 50 || getAction() == 0x01) {
            sb.append("+NO STOP!");
        }
        if (isOnlyOnIfOff()) {
            sb.append(" ONLY OFF");
        }
    }

}
