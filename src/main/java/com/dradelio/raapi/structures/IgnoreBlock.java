/*
 * Three bytes of ignore flags covering scenes 0 to 16 plus fade, all groups and all houses. Scenes
 * 0 to 4 use bits 0 to 4 of byte 0, whose bits 5 to 7 hold the fade, all-groups and all-houses
 * flags. Scenes 5 to 12 fill byte 1, and scenes 13 to 16 use the low four bits of byte 2.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength=3)
// 24 bits: scenes 0 - 16 plus
// "Fade"
// "All Groups"
// "All Houses"
public class IgnoreBlock extends RaStructureImpl {

    /**
     * For example, scene 14 maps to byte 2 bit 1. Scenes outside 0 to 16 throw
     * IllegalArgumentException, and setScene uses the same mapping.
     */
    public boolean getScene(int scene) {
        if (scene >= 0 && scene <= 4) {
            return getBit(0, scene);
        }
        if (scene >= 5 && scene <= 12) {
            return getBit(1, scene - 5);
        }
        if (scene >= 13 && scene <= 16) {
            return getBit(2, scene - 13);
        }
        throw new IllegalArgumentException("Scene out ouf range");
    }

    public void setScene(int scene, boolean val) {
        if (scene >= 0 && scene <= 4) {
            setBit(0, scene, val);
        } else if (scene >= 5 && scene <= 12) {
            setBit(1, scene - 5, val);
        } else if (scene >= 13 && scene <= 16) {
            setBit(2, scene - 13, val);
        } else {
            throw new IllegalArgumentException("Scene out ouf range");
        }
    }

    public boolean isFade() {
        return getBit(0, 5);
    }

    public void setFade(boolean ignored) {
        setBit(0, 5, ignored);
    }

    public boolean isAllGroup() {
        return getBit(0, 6);
    }

    public void setAllGroup(boolean ignored) {
        setBit(0, 6, ignored);
    }

    public boolean isAllHouse() {
        return getBit(0, 7);
    }

    public void setAllHouse(boolean ignored) {
        setBit(0, 7, ignored);
    }
}
