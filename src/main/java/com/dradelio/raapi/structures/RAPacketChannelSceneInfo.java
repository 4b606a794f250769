/*
 * Encodes an 8-byte reply describing one scene's setting on a channel: flags in byte 0, the room
 * as a 10-bit little-endian field from byte 1, the channel in byte 2, the scene in byte 3, and
 * four value bytes from byte 4. The value bytes hold either red, green and blue or a 16-bit colour
 * temperature stored low byte first, marked by bit 2 or bit 3 of byte 0. None of the setters fire
 * property change events.
 */
package com.dradelio.raapi.structures;

//get scene level
@StructureAnnotation(dataLength = 8)
public class RAPacketChannelSceneInfo 
    extends RaStructureImpl
    implements MultiDataInterface
{    
    private static final int START_LEVEL_DATA = 4;
    /**
     * Bits 2 and 3 of byte 0 mark how the value bytes are laid out; the mode setters below clear
     * one before setting the other, so at most one is on after either call.
     */
    private static final int SCENE_INFO_RGB_BIT = 2;
    private static final int SCENE_INFO_KELVIN_BIT = 3;

    @Override
    public int getActiveByte()
    {
        return 0;
    }

    @Override
    public boolean isDeleted()
    {
        return getBit(0, 6);
    }

    @Override
    public void setDeleted(boolean deleted)
    {
        setBit(0, 6, deleted);
    }

    @Override
    public boolean isActive()
    {
        return getBit(0, 7);
    }

    @Override
    public void setActive(boolean active)
    {
        setBit(0, 7, active);
    }

    public int getRoom()
    {
        return getLEndIntStartingAt(1, 0, 10);
    }

    public void setRoom(int room)
    {
        setLEndIntStartingAt(1, 0, room, 10);
    }

    public int getChannel()
    {
        return getInt(2);
    }

    public void setChannel(int channel)
    {
        setInt(2, channel);
    }

    public int getScene()
    {
        return getInt(3);
    }

    public void setScene(int scene)
    {
        setInt(3, scene);
    }

    public boolean isSceneInfoRgb()
    {
        return getBit(0, SCENE_INFO_RGB_BIT);
    }
    
    public void setSceneInfoRgb(boolean rgb)
    {
        setBit(0, SCENE_INFO_KELVIN_BIT, false);
        setBit(0, SCENE_INFO_RGB_BIT, rgb);
    }
    
    public boolean isSceneInfoKelvin()
    {
        return getBit(0, SCENE_INFO_KELVIN_BIT);
    }
    
    public void setSceneInfoKelvin(boolean kelvin)
    {
        setBit(0, SCENE_INFO_RGB_BIT, false);    
        setBit(0, SCENE_INFO_KELVIN_BIT, kelvin);
    }
    
    public int getValue0()
    {
        return getInt(START_LEVEL_DATA + 0);
    }

    public void setValue0(int value0)
    {
        setInt(START_LEVEL_DATA + 0, value0);
    }

    public int getValue1()
    {
        return getInt(START_LEVEL_DATA + 1);
    }

    public void setValue1(int value1)
    {
        setInt(START_LEVEL_DATA + 1, value1);
    }

    public int getValue2()
    {
        return getInt(START_LEVEL_DATA + 2);
    }

    public void setValue2(int value2)
    {
        setInt(START_LEVEL_DATA + 2, value2);
    }

    public int getValue3()
    {
        return getInt(START_LEVEL_DATA + 3);
    }

    public void setValue3(int value3)
    {
        setInt(START_LEVEL_DATA + 3, value3);
    }

    public void setRgb(int red, int green, int blue)
    {
        // Value3 is zeroed so no byte left from an earlier Kelvin or RGB write survives.
        setSceneInfoRgb(true);
        setValue0(red);
        setValue1(green);
        setValue2(blue);
        setValue3(0);
    }
    
    public void setKelvin(int kelvin)
    {
        // Example: 2700 is 0x0A8C, so value0 becomes 140 and value1 becomes 10; getKelvin rebuilds
        // 140 + (10 << 8) = 2700.
        setSceneInfoKelvin(true);        
        setValue0(kelvin & 0x00ff);
        setValue1((kelvin >> 8) & 0x00ff);
        setValue2(0);
        setValue3(0);
    }

    public int getKelvin()
    {
        // The mode bits are not checked here, so an RGB entry yields red + (green << 8).
        return getValue0() + (getValue1() << 8);
    }
    
    public int getRed()
    {
        return getValue0();
    }

    public int getGreen()
    {
        return getValue1();
    }

    public int getBlue()
    {
        return getValue2();
    }
}
