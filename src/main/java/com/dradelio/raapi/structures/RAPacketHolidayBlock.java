/*
 * Lays out a 22-byte packet that carries one 16-byte HolidayBlock at bytes 5 to 20, behind a state
 * byte and two 16-bit counters for position and record count.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 22)
public class RAPacketHolidayBlock extends RaStructureImpl
{
    public HolidayState getState()
    {
        return HolidayState.withInt(getInt(0));
    }

    public void setState(HolidayState state)
    {
        setInt(0, state.asInt());
    }
    
    public int getCurrentPosition()
    {
        return getIntStartingAt(1, 0, 16);
    }
    
    public void setCurrentPosition(int currentPosition)
    {
        setIntStartingAt(1, 0, currentPosition, 16);
    }    
    
    public int getNumberOfRecords()
    {
        // The stored count is one more than the value exposed; setNumberOfRecords(5) writes 6 and
        // this returns 5.
        return getIntStartingAt(3, 0, 16) - 1;
    }
    
    public void setNumberOfRecords(int numberOfRecords)
    {
        setIntStartingAt(3, 0, numberOfRecords+1, 16);
    }

    public HolidayBlock getHolidayBlock()
    {
        HolidayBlock hb = new HolidayBlock();
        byte[] data = new byte[16];

        // Copying into a fresh array means the returned block does not share storage with this
        // packet.
        System.arraycopy(fData, 5, data, 0, 16);
        hb.setData(data);

        return hb;
    }
    
    public void setHolidayBlock(HolidayBlock holidayBlock)
    {
        byte[] data = holidayBlock.getData();
        System.arraycopy(data, 0, fData, 5, 16);
    } 
}
