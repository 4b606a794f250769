/*
 * Holds an 8-bit-per-channel colour for an action and converts it to and from a packed 5-6-5 bit
 * layout in payload bytes 2 and 3. Encoding drops low bits by shifting right. Decoding shifts back
 * left and rounds each channel's top value up to 255, so full brightness survives a round trip. A
 * payload whose two bytes are both 0xff decodes as white. setRgb and getRgb link to RgbColor, and
 * getRgb builds a new object on each call.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;
import com.dradelio.util.RgbColor;

/**
 * A command to set the RGB for a plate.
 *
 */
public class RActionSetRgb extends RActionCan {

    @JsonProperty("red")
    private int red;
    @JsonProperty("green")
    private int green;
    @JsonProperty("blue")
    private int blue;

    @Override
    public int getByteCount() {
        return 4;
    }

    @Override
    public int getCommand() {
        return 0x3b;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    /**
     * Set this action's RGB colours using an RgbColour.
     *
     * @param rgbColor object that holds red, green and blue elements
     */
    public void setRgb(RgbColor rgbColor) {
        // A null rgbColor throws NullPointerException here, before any channel has been changed.
        this.red = rgbColor.getRed();
        this.green = rgbColor.getGreen();
        this.blue = rgbColor.getBlue();
    }

    public RgbColor getRgb() {
        return new RgbColor(this.red, this.green, this.blue);
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // Both bytes all ones decode straight to white, which is the same result the bit decoding
        // below would reach through its rounding of 31, 63 and 31.
        if (Raw.getInt(data, 2) == 0xff && Raw.getInt(data, 3) == 0xff) {
            this.red = 0xff;
            this.green = 0xff;
            this.blue = 0xff;
        } else {
            // Fields are 5, 6 and 5 bits wide, at offset 0 and offset 5 of byte 2 and offset 3 of
            // byte 3. Each is shifted back to a 0-255 scale; for example, a red field of 12
            // becomes 96.
            this.red = Raw.getIntStartingAt(data, 2, 0, 5) << 3;
            this.green = Raw.getIntStartingAt(data, 2, 5, 6) << 2;
            this.blue = Raw.getIntStartingAt(data, 3, 3, 5) << 3;
            // The largest fields would decode to 248 or 252, never 255. Mapping them to 255 lets
            // an encoded 255 read back as 255: 255 >> 3 = 31, 31 << 3 = 248, then 255.
            if (this.red == 248) {
                this.red = 255;
            }
            if (this.green == 252) {
                this.green = 255;
            }
            if (this.blue == 248) {
                this.blue = 255;
            }
        }
    }

    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        // The right shifts keep only the top 5, 6 and 5 bits, so low bits are lost. For example,
        // red 100 becomes 12 and decodes as 96.
        Raw.setIntStartingAt(input, 2, 0, red >> 3, 5);
        Raw.setIntStartingAt(input, 2, 5, green >> 2, 6);
        Raw.setIntStartingAt(input, 3, 3, blue >> 3, 5);
        return input;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 79 * hash + this.red;
        hash = 79 * hash + this.green;
        hash = 79 * hash + this.blue;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        final RActionSetRgb other = (RActionSetRgb) obj;
        if (this.red != other.red) {
            return false;
        }
        if (this.green != other.green) {
            return false;
        }
        return this.blue == other.blue;
    }

}
