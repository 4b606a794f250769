package com.dradelio.action;

import com.dradelio.raapi.CanType;

class PirLux {

    /**
     * Return LUX of a CAN node.
     * @param dataLow raw light reading
     * @param canType type of the node
     * @return the reading in lux
     */
    static int convert(int dataLow, CanType canType) {
        // lux is about -200 * ln(0.989) * (dataLow + 5), roughly 2.212 per step. For example, 0
        // gives 11 and 255 gives 575. The cast truncates the result. Every other node type throws.
        if(canType == CanType.RKPIR) {
            return (int)(
                    (Math.log(0.989)*(dataLow+5))*-200.0);
        } else {
            throw new UnsupportedOperationException("Unsupported CanType");
        }
    }
}
