/*
 * Holds an RGB colour as three plain ints with no range checks, and derives scaled copies from it.
 * normalise stretches the colour so its largest channel becomes 255, and withLevel scales that
 * normalised colour so its largest channel is about the given level. The getters, setters and
 * no-arg constructor let Jackson bind red, green and blue, while @JsonIgnore keeps the derived
 * values out of JSON. BLACK is a single shared mutable instance that both scaling methods return.
 */
package com.dradelio.util;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class RgbColor {

    public static final RgbColor BLACK = new RgbColor(0, 0, 0);

    private int red, green, blue;

    @Deprecated
    public RgbColor() {
        // Jackson construct
    }

    public RgbColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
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

    @JsonIgnore
    public int getMaximum() {
        return Math.max(Math.max(red, green), blue);
    }

    @JsonIgnore
    public RgbColor normalise() {
        final int maximum = getMaximum();
        // If every channel is zero or negative, BLACK is returned, which also avoids dividing by
        // zero below.
        if (maximum <= 0) {
            return BLACK;
        }

        // Example: (100, 50, 0) gives factor 2.55, so the result is (255, 127, 0), because the int
        // cast truncates 127.5.
        final float factor = 255f / maximum;
        return new RgbColor((int) (red * factor),
                (int) (green * factor),
                (int) (blue * factor));
    }


    @JsonIgnore
    public RgbColor withLevel(int level) {

        if (level < 0 || level > 255) {
            throw new IllegalArgumentException();
        }

        if (level == 0) {
            return BLACK;
        }

        final RgbColor n = normalise();
        // Example: (100, 50, 0) at level 128 normalises to (255, 127, 0), then scales to roughly
        // (128, 63, 0), subject to float rounding and truncation.
        final float factor = level / 255f;

        return new RgbColor(
                (int) (n.getRed() * factor),
                (int) (n.getGreen() * factor),
                (int) (n.getBlue() * factor)
        );
    }

    @Override
    public int hashCode() {
        // Mixes the channels in the same order that equals compares them, so equal colours hash
        // alike.
        int hash = 5;
        hash = 97 * hash + red;
        hash = 97 * hash + green;
        hash = 97 * hash + blue;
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
        // Comparing exact classes means an instance of a subclass never equals an RgbColor.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RgbColor other = (RgbColor) obj;
        if (this.red != other.red) {
            return false;
        }
        if (this.green != other.green) {
            return false;
        }
        if (this.blue != other.blue) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "RgbColor{" +
                "red=" + red +
                ", green=" + green +
                ", blue=" + blue +
                '}';
    }
}
