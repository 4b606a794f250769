/*
 * Encodes an 8-byte status reply for one channel. Byte 0 is a flag byte: bits 0 and 1 say whether
 * the current and target levels in bytes 2 and 3 are present. Bits 2 and 3 say whether the four
 * value bytes from byte 4 hold red, green and blue or a 16-bit colour temperature, and bits 6 and
 * 7 are the deleted and active flags. Byte 1 is the channel. Optional fields use Integer, with
 * null meaning the presence bit is clear.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 8)
public class RAPacketTrackerResponse 
    extends RaStructureImpl 
{   
    private static final int CURRENT_LEVEL_BIT = 0;
    private static final int TARGET_LEVEL_BIT = 1;
    private static final int RGB_BIT = 2;
    private static final int KELVIN_BIT = 3;
    private static final int DELETED_BIT = 6;
    private static final int ACTIVE_BIT = 7;

    private static final int CONFIG_BYTE = 0;
    private static final int CHANNEL_BYTE = 1;
    private static final int CURRENT_LEVEL_BYTE = 2;
    private static final int TARGET_LEVEL_BYTE = 3;

    private static final int START_LEVEL_DATA = 4;
    
    public boolean isDeleted()
    {
        return getBit(CONFIG_BYTE, DELETED_BIT);
    }

    public void setDeleted(boolean deleted)
    {
        setBit(CONFIG_BYTE, DELETED_BIT, deleted);
    }

    public boolean isActive()
    {
        return getBit(CONFIG_BYTE, ACTIVE_BIT);
    }

    public void setActive(boolean active)
    {
        setBit(CONFIG_BYTE, ACTIVE_BIT, active);
    }    

    public int getChannel()
    {
        return getInt(CHANNEL_BYTE);
    }

    public void setChannel(int channel)
    {
        setInt(CHANNEL_BYTE, channel);
    }

    public Integer getCurrentLevel()
    {
        if (!getBit(CONFIG_BYTE, CURRENT_LEVEL_BIT)) {
            return null;
        }
        // The level byte is read only when bit 0 is set, so a zero level is told apart from an
        // absent one.
        return getInt(CURRENT_LEVEL_BYTE);
    }
    
    public void setCurrentLevel(Integer currentLevel)
    {
        // Clearing the flag for null leaves the old level byte as it was; getCurrentLevel hides it
        // by checking the flag.
        setBit(CONFIG_BYTE, CURRENT_LEVEL_BIT, currentLevel != null);
        if (currentLevel != null) {
            setInt(CURRENT_LEVEL_BYTE, currentLevel);
        }
    }    
    
    public Integer getTargetLevel()
    {
        if (!getBit(CONFIG_BYTE, TARGET_LEVEL_BIT)) {
            return null;
        }
        return getInt(TARGET_LEVEL_BYTE);
    }
    
    public void setTargetLevel(Integer targetLevel)
    {
        setBit(CONFIG_BYTE, TARGET_LEVEL_BIT, targetLevel != null);
        if (targetLevel != null) {
            setInt(TARGET_LEVEL_BYTE, targetLevel);
        }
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

    public void setRgb(Integer red, Integer green, Integer blue)
    {
        // The Kelvin bit is cleared first, so after this call only the RGB flag can be set.
        setBit(CONFIG_BYTE, KELVIN_BIT, false);
        // All three components are needed; a single null clears the RGB flag and leaves the value
        // bytes untouched.
        setBit(CONFIG_BYTE, RGB_BIT, red != null && green != null && blue != null);
        if (red != null && green != null && blue != null) {
            setValue0(red);
            setValue1(green);
            setValue2(blue);
            setValue3(0);
        }
    }
    
    public boolean hasRgb()
    {
        return getBit(CONFIG_BYTE, RGB_BIT);
    }
    
    /**
     * getRed, getGreen and getBlue do not check hasRgb, so they return whatever the value bytes
     * hold.
     */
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

    public void setKelvin(Integer kelvin)
    {
        setBit(CONFIG_BYTE, RGB_BIT, false);
        setBit(CONFIG_BYTE, KELVIN_BIT, kelvin != null);
        if (kelvin != null) {
            // Split low byte first: 6500 is 0x1964, giving value0 100 and value1 25, and getKelvin
            // returns 100 + (25 << 8) = 6500.
            setValue0(kelvin & 0x00ff);
            setValue1((kelvin >> 8) & 0x00ff);
            setValue2(0);
            setValue3(0);
        }
    }

    public Integer getKelvin()
    {
        if (!getBit(CONFIG_BYTE, KELVIN_BIT)) {
            return null;
        }
        return getValue0() + (getValue1() << 8);
    }
}
