/*
 * An action record that starts at byte 1, which puts the command byte at 4.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 1)
public class ActionStructureSingle extends ActionStructure {

    @Override
    public int getActionStart() {
        return 1;
    }
    
}
