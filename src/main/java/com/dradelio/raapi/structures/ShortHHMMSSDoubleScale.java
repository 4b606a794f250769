/*
 * Uses scale 2, so each stored unit counts as two seconds.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 2)
public class ShortHHMMSSDoubleScale extends ShortHHMMSS {

    public ShortHHMMSSDoubleScale() {
        super(2);
    }
}
