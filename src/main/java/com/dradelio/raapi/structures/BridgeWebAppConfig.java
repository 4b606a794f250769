/*
 * Maps a bridge's 128-byte configuration block onto typed getters and setters, each reading or
 * writing a fixed offset in the inherited fData buffer. Network addresses fill four-byte runs from
 * byte 1 to byte 28, the name takes 16 bytes from byte 29, flag bits sit in bytes 45, 61 and 81,
 * and the MAC address takes six bytes from byte 46. Each setter touches only its own bytes, so
 * fields can be set in any order. The house number, CAN UID, room, device and extended house
 * address getters also serve the TcpControlDeviceInfo interface.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.interfaces.TcpControlDeviceInfo;
import com.dradelio.util.RStringUtils;
import com.dradelio.util.Raw;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

@StructureAnnotation(dataLength = 128)
public class BridgeWebAppConfig extends RaStructureImpl implements TcpControlDeviceInfo {

    /**
     * Version sits at offset 0, and the IP address follows at byte 1.
     */
    public int getVersion() {
        return getInt(0);
    }

    public void setVersion(int version) {
        setInt(0, version);
    }

    /**
     * Builds the address from bytes 1 to 4 in order. A four-byte array always yields an IPv4
     * address, which is why the cast to Inet4Address holds.
     */
    public Inet4Address getMyIPAddr() throws UnknownHostException {
        return (Inet4Address) Inet4Address.getByAddress(new byte[]{fData[1], fData[2], fData[3], fData[4]});
    }

    /**
     * Copies the four address bytes into bytes 1 to 4. A null argument fails on getAddress before
     * anything is written.
     */
    public void setMyIPAddr(Inet4Address myIPAddr) {
        byte[] address = myIPAddr.getAddress();
        System.arraycopy(address, 0, fData, 1, 4);
    }

    public Inet4Address getMyMask() throws UnknownHostException {
        return (Inet4Address) Inet4Address.getByAddress(new byte[]{fData[5], fData[6], fData[7], fData[8]});
    }

    public void setMyMask(Inet4Address myMask) {
        byte[] address = myMask.getAddress();
        System.arraycopy(address, 0, fData, 5, 4);
    }

    public Inet4Address getMyGateway() throws UnknownHostException {
        return (Inet4Address) Inet4Address.getByAddress(new byte[]{fData[9], fData[10], fData[11], fData[12]});
    }

    public void setMyGateway(Inet4Address myGateway) {
        byte[] address = myGateway.getAddress();
        System.arraycopy(address, 0, fData, 9, 4);
    }

    /**
     * Unlike the three getters above, this one logs an UnknownHostException and returns null
     * instead of throwing. The three address getters after it do the same.
     */
    public Inet4Address getPrimaryDNSServer() {
        try {
            return (Inet4Address) Inet4Address.getByAddress(new byte[]{fData[13], fData[14], fData[15], fData[16]});
        } catch (UnknownHostException ex) {
            Logger.getLogger(BridgeWebAppConfig.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    public void setPrimaryDNSServer(Inet4Address primaryDNSServer) {
        byte[] address = primaryDNSServer.getAddress();
        System.arraycopy(address, 0, fData, 13, 4);
    }

    public Inet4Address getSecondaryDNSServer() {
        try {
            return (Inet4Address) Inet4Address.getByAddress(new byte[]{fData[17], fData[18], fData[19], fData[20]});
        } catch (UnknownHostException ex) {
            Logger.getLogger(BridgeWebAppConfig.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    public void setSecondaryDNSServer(Inet4Address secondaryDNSServer) {
        byte[] address = secondaryDNSServer.getAddress();
        System.arraycopy(address, 0, fData, 17, 4);
    }

    public Inet4Address getDefaultIPAddr() {
        try {
            return (Inet4Address) Inet4Address.getByAddress(new byte[]{fData[21], fData[22], fData[23], fData[24]});
        } catch (UnknownHostException ex) {
            Logger.getLogger(BridgeWebAppConfig.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    public void setDefaultIPAddr(Inet4Address defaultIPAddr) {
        byte[] address = defaultIPAddr.getAddress();
        System.arraycopy(address, 0, fData, 21, 4);
    }

    public Inet4Address getDefaultMask() {
        try {
            return (Inet4Address) Inet4Address.getByAddress(new byte[]{fData[25], fData[26], fData[27], fData[28]});
        } catch (UnknownHostException ex) {
            Logger.getLogger(BridgeWebAppConfig.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    public void setDefaultMask(Inet4Address defaultMask) {
        byte[] address = defaultMask.getAddress();
        System.arraycopy(address, 0, fData, 25, 4);
    }

    /**
     * Reads the name from the 16 bytes at offsets 29 to 44 through RStringUtils.newString. An
     * encoding failure is logged and yields null.
     */
    public String getNetBIOSName() {

        try {
            return RStringUtils.newString(fData, 29, 16);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(BridgeWebAppConfig.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }

    }

    /**
     * Encodes in windows-1252 and always fills all 16 bytes. Bytes past the sixteenth are dropped
     * and the rest is zero-padded, so "HOME" writes four bytes and then twelve zeros. A null name
     * clears all 16 bytes.
     */
    public void setNetBIOSName(String netBIOSName) {
        try {

            if (netBIOSName == null) {
                netBIOSName = "";
            }
            byte[] b = netBIOSName.getBytes("windows-1252");

            for (int i = 29; i < 45; i++) {
                if (i - 29 >= b.length) {
                    fData[i] = 0;
                } else {
                    fData[i] = b[i - 29];
                }

            }

        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(BridgeWebAppConfig.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Byte 45 packs eight flags in bits 0 through 7, each with its own getter and setter.
     */
    public boolean isFlagsTM_DST() {
        return getBit(45, 0);
    }

    public void setFlagsTM_DST(boolean flagsTM_DST) {
        setBit(45, 0, flagsTM_DST);
    }

    public boolean isFlagsTM_AutoDST() {
        return getBit(45, 1);
    }

    public void setFlagsTM_AutoDST(boolean flagsTM_AutoDST) {
        setBit(45, 1, flagsTM_AutoDST);
    }

    public boolean isFlagsAutoTimeUpdate() {
        return getBit(45, 2);
    }

    public void setFlagsAutoTimeUpdate(boolean flagsAutoTimeUpdate) {
        setBit(45, 2, flagsAutoTimeUpdate);
    }

    public boolean isFlagsBoostMode() {
        return getBit(45, 3);
    }

    public void setFlagsBoostMode(boolean flagsBoostMode) {
        setBit(45, 3, flagsBoostMode);
    }

    public boolean isFlagsDisableRadio() {
        return getBit(45, 4);
    }

    public void setFlagsDisableRadio(boolean flagsDisableRadio) {
        setBit(45, 4, flagsDisableRadio);
    }

    public boolean isFlagsIsUPNPEnabled() {
        return getBit(45, 5);
    }

    public void setFlagsIsUPNPEnabled(boolean flagsIsUPNPEnabled) {
        setBit(45, 5, flagsIsUPNPEnabled);
    }

    public boolean isFlagsIsDHCPEnabled() {
        return getBit(45, 6);
    }

    public void setFlagsIsDHCPEnabled(boolean flagsIsDHCPEnabled) {
        setBit(45, 6, flagsIsDHCPEnabled);
    }

    public boolean isFlagsInConfigMode() {
        return getBit(45, 7);
    }

    public void setFlagsInConfigMode(boolean flagsInConfigMode) {
        setBit(45, 7, flagsInConfigMode);
    }

    /**
     * Formats bytes 46 to 51 as colon-separated uppercase hex. %02X prints a byte's unsigned
     * value, so 0xFF shows as FF, giving text like 00:1A:FF:3C:4D:5E.
     */
    public String getMyMACAddr() {

        StringBuilder sb = new StringBuilder();

        for (int i = 46; i < 52; i++) {
            if (sb.length() > 0) {
                sb.append(":");
            }
            sb.append(String.format("%02X", fData[i]));
        }

        return sb.toString();
    }

    public void setMyMACAddr(String myMACAddr) {

        byte macBytes[];
        if (myMACAddr != null) {
            // Dashes and colons are stripped, so 00-1A-2B-3C-4D-5E and 00:1A:2B:3C:4D:5E both
            // become the same twelve hex digits before decoding.
            String replaceAll = myMACAddr.replaceAll("-|:", "");
            macBytes = Raw.hexStringToByteArray(replaceAll);
        } else {
            // A null address writes six zero bytes.
            macBytes = new byte[6];
        }

        // Input that does not decode to exactly six bytes is rejected, and bytes 46 to 51 stay
        // unchanged.
        if (macBytes.length == 6) {

            System.arraycopy(macBytes, 0, fData, 46, 6);

        } else {
            throw new IllegalArgumentException("Mac address in not valid");
        }

    }

    @Override
    public int getHouseNumber() {
        return getInt(52);
    }

    public void setHouseNumber(int houseNumber) {
        setInt(52, houseNumber);
    }

    @Override
    public int getCanUID() {
        // Read through getIntStartingAt from byte 53. The room field starts two bytes later, at
        // byte 55.
        return getIntStartingAt(53, 0, 11);
    }

    public void setCanUID(int canUID) {
        setIntStartingAt(53, 0, canUID, 11);
    }

    @Override
    public int getCanRoom() {
        return getIntStartingAt(55, 0, 10);
    }

    public void setCanRoom(int canRoom) {
        setIntStartingAt(55, 0, canRoom, 10);
    }

    @Override
    public int getCanDevice() {
        return getInt(57);
    }

    public void setCanDevice(int canDevice) {
        setInt(57, canDevice);
    }

    /**
     * The byte is read as signed and widened to float, so 0xFE reads as -2.0.
     */
    public float getTmOffsetSigned() {
        return fData[58];
    }

    /**
     * Only the low eight bits are kept, so 130 is stored as 0x82 and reads back as -126.
     */
    public void setTmOffsetSigned(int tmOffsetSigned) {
        fData[58] = (byte) tmOffsetSigned;
    }

    public int getLatitude() {
        // Signed like the time offset, so the range is -128 to 127.
        return fData[59];
    }

    public void setLatitude(int latitude) {
        fData[59] = (byte) latitude;
    }

    public int getLongComp() {
        return fData[60];
    }

    /**
     * The float is truncated toward zero and then narrowed to a byte, so 12.7 stores 12 and -3.9
     * stores -3.
     */
    public void setLongComp(float longComp) {
        fData[60] = (byte) longComp;
    }

    /**
     * Byte 61 holds five flags in bits 0 to 4.
     */
    public boolean isRequirePass() {
        return getBit(61, 0);
    }

    public void setRequirePass(boolean requirePass) {
        setBit(61, 0, requirePass);
    }

    public boolean isRequireWebPass() {
        return getBit(61, 1);
    }

    public void setRequireWebPass(boolean requireWebPass) {
        setBit(61, 1, requireWebPass);
    }

    public boolean isNoDiscovery() {
        return getBit(61, 2);
    }

    public void setNoDiscovery(boolean noDiscovery) {
        setBit(61, 2, noDiscovery);
    }

    public boolean isEtherLink() {
        return getBit(61, 3);
    }

    public void setEtherLink(boolean etherLink) {
        setBit(61, 3, etherLink);
    }

    public boolean isRemBrEn() {
        return getBit(61, 4);
    }

    public void setRemBrEn(boolean remBrEn) {
        setBit(61, 4, remBrEn);
    }

    /**
     * Baud rate, remote bridge device and RTC adjustment are read through getInt at the
     * consecutive offsets 78, 79 and 80.
     */
    public int getBaudRateVal() {
        return getInt(78);
    }

    public void setBaudRateVal(int baudRateVal) {
        setInt(78, baudRateVal);
    }

    public int getRemoteBridgeDev() {
        return getInt(79);
    }

    public void setRemoteBridgeDev(int remoteBridgeDev) {
        setInt(79, remoteBridgeDev);
    }

    public int getRtcAdjust() {
        return getInt(80);
    }

    public void setRtcAdjust(int rtcAdjust) {
        setInt(80, rtcAdjust);
    }

    /**
     * Byte 81 holds two flags, in bits 0 and 1.
     */
    public boolean isDisableWirelessRate() {
        return getBit(81, 0);
    }

    public void setDisableWirelessRate(boolean disableWirelessRate) {
        setBit(81, 0, disableWirelessRate);
    }

    public boolean isWirelessLink() {
        return getBit(81, 1);
    }

    public void setWirelessLink(boolean wirelessLink) {
        setBit(81, 1, wirelessLink);
    }

    @Override
    public int getExtendedHouseAddress() {
        // Any stored value above 63 is reported as 0.
        int x = getInt(82);
        if (x > 63) {
            return 0;
        }
        return x;
    }

    public void setExtendedHouseAddress(int extendedHouseAddress) {
        // Passes 6 to setIntStartingAt, which matches the 0 to 63 range the getter accepts.
        setIntStartingAt(82, 0, extendedHouseAddress, 6);
    }
}
