/*
 * Describes a 6-byte controller information packet. Byte 0 is the database version, byte 1 is a
 * hardware status byte whose low six bits are individual capability flags, bytes 2 to 4 are the
 * major, minor and revision numbers, and byte 5 is a checksum value. Each field is read as a whole
 * 8-bit value, and each setter fires a property change carrying the old and new values. The
 * hardware flag getters have no setters and change only through setHwStatus.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 6)
public class RAPacketInfoBlock 
    extends RaStructureImpl
{   
    public static final String PROP_DBVERSION="PROP_DBVERSION";
    public static final String PROP_HWSTATUS="PROP_HWSTATUS";
    public static final String PROP_VERMAJ="PROP_VERMAJ";
    public static final String PROP_VERMIN="PROP_VERMIN";
    public static final String PROP_VERREV="PROP_VERREV";
    public static final String PROP_CRC="PROP_CRC";    

    public int getDbVersion()
    {
        return getIntStartingAt(0, 0, 8);
    }

    public void setDbVersion(int dbVersion)
    {
        final int oldDbVersion = getDbVersion();
        setIntStartingAt(0, 0,dbVersion, 8);
        propertyChangeSupport.firePropertyChange(PROP_DBVERSION, oldDbVersion, dbVersion);
    }  

    public boolean isHwEEprom()
    {
        // Bits 0 to 5 of byte 1 are read one at a time; setHwStatus overwrites all eight bits at
        // once, so these flags follow whichever status byte was last written.
        return getBit(1,0);
    }     

    public boolean isHwCan()
    {
        return getBit(1,1);
    }  

    public boolean isHwRtc()
    {
        return getBit(1,2);
    }    

    public boolean isHwKey()
    {
        return getBit(1,3);
    }   

    public boolean isHwSonos()
    {
        return getBit(1,4);
    }        

    public boolean isHwTcpInUse()
    {
        return getBit(1,5);
    }    
    public int getHwStatus()
    {
        return getIntStartingAt(1, 0, 8);
    }

    public void setHwStatus(int hwStatus)
    {
        final int oldHwStatus = getHwStatus();
        setIntStartingAt(1, 0,hwStatus, 8);
        propertyChangeSupport.firePropertyChange(PROP_HWSTATUS, oldHwStatus, hwStatus);
    }    

    public int getVerMaj()
    {
        return getIntStartingAt(2, 0, 8);
    }

    public void setVerMaj(int VerMaj)
    {
        final int oldVerMaj = getVerMaj();
        setIntStartingAt(2, 0,VerMaj, 8);
        propertyChangeSupport.firePropertyChange(PROP_VERMAJ, oldVerMaj, VerMaj);
    }      
    
    public int getVerMin()
    {
        return getIntStartingAt(3, 0, 8);
    }

    public void setVerMin(int VerMin)
    {
        final int oldVerMin = getVerMin();
        setIntStartingAt(3, 0,VerMin, 8);
        propertyChangeSupport.firePropertyChange(PROP_VERMIN, oldVerMin, VerMin);
    }

    public int getVerRev()
    {
        return getIntStartingAt(4, 0, 8);
    }

    public void setVerRev(int VerRev)
    {
        final int oldVerRev = getVerRev();
        setIntStartingAt(4, 0,VerRev, 8);
        propertyChangeSupport.firePropertyChange(PROP_VERREV, oldVerRev, VerRev);
    }    
    
    public byte[] getVersion()
    {
        // Returns a new array of the three raw version bytes as signed Java bytes, so a version
        // number of 200 appears here as -56.
        return new byte[]
        {
            fData[2],
            fData[3],
            fData[4]
        };
    }
    
    public int getCrc()
    {
        return getIntStartingAt(5, 0, 8);
    }

    public void setCrc(int crc)
    {
        final int oldCrc = getCrc();
        setIntStartingAt(5, 0,crc, 8);
        propertyChangeSupport.firePropertyChange(PROP_CRC, oldCrc, crc);
    }    
}
