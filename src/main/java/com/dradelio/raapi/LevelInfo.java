package com.dradelio.raapi;

/**
 * The colour of one channel in one scene: red, green and blue, or a colour
 * temperature in kelvin.
 */
public class LevelInfo {

    private Integer red;
    private Integer green;
    private Integer blue;
    private Integer kelvin;

    /**
     * Unboxes the field, so it throws NullPointerException when red, green or blue is unset; check
     * hasColor first.
     */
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
     * @return the colour temperature, null when not set
     */
    public Integer getKelvin() {
        // Returned boxed so an unset temperature comes back as null.
        return kelvin;
    }

    public void setKelvin(int kelvin) {
        this.kelvin = kelvin;
    }

    /**
     * @return true when red, green and blue are set
     */
    public boolean hasColor() {
        return red != null && green != null && blue != null;
    }
}
