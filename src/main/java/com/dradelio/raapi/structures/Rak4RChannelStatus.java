package com.dradelio.raapi.structures;

/**
 * The type Rak 4 r channel status.
 */
@StructureAnnotation(dataLength = 4)
public class Rak4RChannelStatus extends RaStructureImpl {

    /**
     * Is relay 1 a active.
     *
     * @return the boolean
     */
    public boolean isRelay1A() {
        return getBit(1, 7);
    }

    /**
     * Is relay 1 b active.
     *
     * @return the boolean
     */
    public boolean isRelay1B() {
        return getBit(1, 6);
    }

    /**
     * Is relay 2 a active.
     *
     * @return the boolean
     */
    public boolean isRelay2A() {
        return getBit(1, 5);
    }

    /**
     * Is relay 2 b active.
     *
     * @return the boolean
     */
    public boolean isRelay2B() {
        return getBit(1, 4);
    }

    /**
     * Is relay 3 a active.
     *
     * @return the boolean
     */
    public boolean isRelay3A() {
        return getBit(1, 3);
    }

    /**
     * Is relay 3 b active.
     *
     * @return the boolean
     */
    public boolean isRelay3B() {
        return getBit(1, 2);
    }

    /**
     * Is relay 4 a active.
     *
     * @return the boolean
     */
    public boolean isRelay4A() {
        return getBit(1, 1);
    }

    /**
     * Is relay 4 b active.
     *
     * @return the boolean
     */
    public boolean isRelay4B() {
        return getBit(1, 0);
    }

    /**
     * Is a 8 channel board.
     *
     * @return the boolean
     */
    public boolean isEightChannel() {
        return getBit(0, 7);
    }

    /**
     * This lists the eight relay bits of byte 1, one "name=0/1" pair per line with no trailing
     * newline. The eight-channel flag is not included.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("1A=").append(isRelay1A() ? '1' : '0').append("\n");
        sb.append("1B=").append(isRelay1B() ? '1' : '0').append("\n");
        sb.append("2A=").append(isRelay2A() ? '1' : '0').append("\n");
        sb.append("2B=").append(isRelay2B() ? '1' : '0').append("\n");
        sb.append("3A=").append(isRelay3A() ? '1' : '0').append("\n");
        sb.append("3B=").append(isRelay3B() ? '1' : '0').append("\n");
        sb.append("4A=").append(isRelay4A() ? '1' : '0').append("\n");
        sb.append("4B=").append(isRelay4B() ? '1' : '0');

        return sb.toString();
    }
}
