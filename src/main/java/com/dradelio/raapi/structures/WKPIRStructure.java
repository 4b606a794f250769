/*
 * Stores the light level inverted as 255 minus the value in the inherited 10-bit field, and
 * accepts only 0 to 255.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 20)
public class WKPIRStructure extends WAPIRStructure {

    //LightLev var is inverted!
    @Override
    public int getLightLev() {
        return 255 - super.getLightLev();
    }

    @Override
    public void setLightLev(int lightLev) {
        // Out-of-range values throw before anything is written; 200 is stored as 55.
        if (lightLev <= 255 && lightLev >= 0) {
            super.setLightLev(255 - lightLev);
        } else {
            throw new IllegalArgumentException("lightLev out of range");
        }
    }
}
