/*
 * Nine bytes holding three IgnoreBlock records back to back, for the DIRECT, GROUP and HOUSE
 * ignore types at offsets 0, 3 and 6. getBlock copies three bytes into a new array for a fresh
 * IgnoreBlock, so edits to that block reach fData only when setBlock writes its bytes back.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.IgnoreType;

@StructureAnnotation(dataLength=9)
public class IgnoreBlockTripple extends RaStructureImpl {

    public IgnoreBlock getBlock(IgnoreType type) {
        int offset = getIgnoreTypeOffset(type);
        IgnoreBlock block = new IgnoreBlock();
        block.setData(new byte[]{fData[offset+0],fData[offset+1],fData[offset+2]});
        return block;
    }

    public void setBlock(IgnoreType type, IgnoreBlock block) {
        byte[] blockData = block.getData();
        int offset = getIgnoreTypeOffset(type);
        this.fData[offset+0] = blockData[0];
        this.fData[offset+1] = blockData[1];
        this.fData[offset+2] = blockData[2];
    }

    private int getIgnoreTypeOffset(IgnoreType type) {
        // Any other IgnoreType throws IllegalArgumentException, and a null type makes the switch
        // throw NullPointerException.
        switch (type) {
            case DIRECT:
                return 0;
            case GROUP:
                return 3;
            case HOUSE:
                return 6;
            default:
                throw new IllegalArgumentException("Ignore Type not supported");
        }
    }
}
