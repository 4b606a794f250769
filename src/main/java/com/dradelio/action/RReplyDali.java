package com.dradelio.action;

import com.dradelio.raapi.structures.RaStructureImpl;

/**
 * Decodes a status reply through the bit and integer accessors inherited from RaStructureImpl.
 * Position 0 holds command flags, position 1 transmit flags and position 2 receive flags. Position
 * 3 holds a back frame value, position 4 a swap result code and position 5 a commissioning count.
 * toString turns the set flags into one line each, followed by either a no-reply line or the
 * receive validity and back frame.
 */
public class RReplyDali extends RaStructureImpl {

    public static enum SwapResult {
        CHANGE_SHORT_INVALID_SOURCE(0x01, "Invalid Source"),
        CHANGE_SHORT_INVALID_DEST(0x02, "Invalid Destination"),
        CHANGE_SHORT_NO_FREE_ADDRESS(0x03, "No Free Address"),
        CHANGE_SHORT_SUCCESS(0x80, "Success");

        private final byte val;
        private final String description;

        private SwapResult(int val, String description) {
            // The code is kept as a signed byte, so 0x80 is stored as -128; findResult masks it
            // back to 128 before comparing.
            this.val = (byte) (val & 0xff);
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Linear scan over the four constants; returns null when no code matches, for example for
         * 0x00 or 0x04.
         */
        public static SwapResult findResult(int find) {
            for (SwapResult sr : SwapResult.values()) {
                if ((sr.val & 0xff) == find) {
                    return sr;
                }
            }
            return null;
        }
    }

    public boolean isCfCommission() {
        return getBit(0, 0);
    }

    public boolean isCfChangeShortAddress() {
        return getBit(0, 1);
    }

    public boolean isCfUpdateGroups() {
        return getBit(0, 2);
    }

    public boolean isCfGetData() {
        return getBit(0, 3);
    }

    public boolean isCfCheckMissing() {
        return getBit(0, 4);
    }

    public boolean isTxTransmitMode() {
        return getBit(1, 0);
    }

    public boolean isTxIsBusy() {
        return getBit(1, 1);
    }

    public boolean isTxRepeat() {
        return getBit(1, 2);
    }

    public boolean isTxPktReady() {
        return getBit(1, 3);
    }

    public boolean isTxTransmitDone() {
        return getBit(1, 4);
    }

    public boolean isTxError() {
        return getBit(1, 5);
    }

    public boolean isTxBusFault() {
        return getBit(1, 6);
    }

    public boolean isTxBusBusy() {
        return getBit(1, 7);
    }

    public boolean isRxIsBusy() {
        return getBit(2, 0);
    }

    public boolean isRxStart() {
        return getBit(2, 1);
    }

    public boolean isRxCollision() {
        return getBit(2, 2);
    }

    public boolean isRxValid() {
        return getBit(2, 3);
    }

    /**
     * Back frame value from position 3, which toString prints only when the receive-start flag is
     * set.
     */
    public int getBckFrame() {
        return getInt(3);
    }

    /**
     * May return null when the value at position 4 is not one of the four known codes.
     */
    public SwapResult getSwapResult() {
        return SwapResult.findResult(getInt(4));
    }

    public int getComissionCount() {
        return getInt(5);
    }    

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Flags are appended in a fixed order, one per line, and only when set.
        if(isCfCommission()){
            sb.append("Commissioning"); sb.append('\n');            
        }
        if(isCfChangeShortAddress()){
            sb.append("Changing Device Address"); sb.append('\n');            
        }
        if(isCfUpdateGroups()){
            sb.append("Updating Groups"); sb.append('\n');            
        }
        if(isCfGetData()){
            sb.append("Get Data"); sb.append('\n');            
        }
        if(isCfCheckMissing()){
            sb.append("Self Healing"); sb.append('\n');            
        }
        if(isTxTransmitMode()){
            sb.append("Transmit Mode"); sb.append('\n');            
        }
        if(isTxIsBusy()){
            sb.append("Tx Busy"); sb.append('\n');            
        }
        if(isTxRepeat()){
            sb.append("Tx Repeat"); sb.append('\n');            
        }
        if(isTxPktReady()){
            sb.append("Tx Packet Ready"); sb.append('\n');            
        }
        if(isTxTransmitDone()){
            sb.append("Tx Transmit Done"); sb.append('\n');            
        }
        if(isTxError()){
            sb.append("Tx Error"); sb.append('\n');            
        }
        if(isRxIsBusy()){
            sb.append("Rx Busy"); sb.append('\n');            
        }
        if(isRxStart()){
            sb.append("Rx Start"); sb.append('\n');            
        }
        if(isRxCollision()){
            sb.append("Rx Collision"); sb.append('\n');            
        }
        // Without the receive-start flag, the validity flag and back frame are not reported at
        // all; with it, the output ends with the validity line and the back frame value.
        if(!isRxStart()){
           sb.append("No DLI Reply"); sb.append('\n');
        } else {
            if(isRxValid()){
                sb.append("Rx Valid");  
            } else {
                sb.append("Rx Invalid");  
            }
            sb.append('\n');
            sb.append("BackFrm: ");          sb.append(getBckFrame());
            sb.append('\n');
        }
        return sb.toString();
    }

}
