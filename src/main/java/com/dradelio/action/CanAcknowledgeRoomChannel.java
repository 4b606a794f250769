/*
 * Pairs an acknowledgement reply with the unique id, room and channel it came from, and caches the
 * CanType looked up from the reply's device type and subtype.
 */
package com.dradelio.action;

import com.dradelio.raapi.CanType;

public class CanAcknowledgeRoomChannel {
    
    private int room;
    
    private int channel;
    
    private RActionAk canAK;
    
    private int uniqueid;
    
    private CanType decodedType;

    /**
     * This will not return a useful object!
     */
    @Deprecated
    public CanAcknowledgeRoomChannel() {
        // Nothing
    }

    /**
     * canAK must not be null, as its type fields are read here; the decoded type is computed once
     * and is not refreshed by setCanAK.
     */
    public CanAcknowledgeRoomChannel(RActionAk canAK, int uniqueid, int room, int chan) {
        this.room = room;
        this.channel = chan;
        this.canAK = canAK;
        this.uniqueid = uniqueid;
        decodedType = CanType.find(canAK.getDevType(), canAK.getDevSubType());
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public RActionAk getCanAK() {
        return canAK;
    }

    public void setCanAK(RActionAk canAK) {
        this.canAK = canAK;
    }

    public int getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(int uniqueid) {
        this.uniqueid = uniqueid;
    }

    public CanType getDecodedType() {
        return decodedType;
    }

    public void setDecodedType(CanType decodedType) {
        this.decodedType = decodedType;
    }
    
    @Override
    public String toString() {
        // Prints the reply's device type, subtype and three version bytes in hex; it needs canAK,
        // so an object made with the no-argument constructor throws NullPointerException here.
        return String.format("DevType: %x DevSub: %x Version: %x.%x.%x",
                            getCanAK().getDevType(), 
                            getCanAK().getDevSubType(),
                            getCanAK().getVersion()[0],
                            getCanAK().getVersion()[1],
                            getCanAK().getVersion()[2]
                            );
    }
    

}
