/*
 * Keeps up to 64 two-byte entries pairing a room with a scene, found by linear search. Entry i, at
 * an even offset, holds a scene field read with getIntStartingAt(i, 2, 4) and a 10-bit
 * little-endian room field read from byte i + 1. A room value of 0 marks a free slot.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 128)
public class RAPacketSceneCache extends RaStructureImpl
{
    private static final int MAX_ITEMS = 64, DATA_LENGTH = MAX_ITEMS * 2;
    
    
    private int getCacheRoom(int pos)
    {
        return getLEndIntStartingAt(pos + 1, 0, 10);
    }
    
    
    private void setCacheRoom(int room, int pos)
    {
        setLEndIntStartingAt(pos + 1, 0, room, 10);
    }

    public int getSceneForRoom(int room)
    {
        for (int i = 0; i < DATA_LENGTH; i+=2)
        {
            int cacheRoom = getCacheRoom(i);
            
            if (cacheRoom == room) {
                return getIntStartingAt(0+i, 2, 4);
            }
        }
        
        // -1 means no entry holds this room; asking for room 0 returns the scene of the first free
        // slot.
        return -1;
    }

    /**
     * Updates the matching entry in place; otherwise it fills the first free slot, and when all 64
     * slots are used nothing is stored and no error is raised.
     */
    public void setSceneForRoom(int room,int scene)
    {
        for (int i = 0; i < DATA_LENGTH; i+=2)
        {
            int cacheRoom = getCacheRoom(i);

            if (cacheRoom == room) {
                setIntStartingAt(0+i, 2, scene, 4);
                return;
            }
        }
        // no entry for this room yet, take the first free slot
        for (int i = 0; i < DATA_LENGTH; i+=2)
        {
            int cacheRoom = getCacheRoom(i);

            if (cacheRoom == 0) {
                setCacheRoom(room, i);
                
                setIntStartingAt(0+i, 2, scene, 4);
                
                return;
            } 
        }
    } 
}
