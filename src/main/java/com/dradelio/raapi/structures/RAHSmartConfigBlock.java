/*
 * Holds system-wide settings in a 16-byte block and exposes each one as a getter/setter pair over
 * fixed byte and bit positions. Getters read straight from the underlying data, so there is no
 * cached copy to keep in step. Each setter captures the current value, writes the new one, then
 * passes old and new to propertyChangeSupport under the matching PROP_ constant. Whole-byte
 * settings use 8 bits from bit 0 of bytes 0, 1, 2, 4 and 6. The three flags use bit 0 of bytes 3,
 * 5 and 7, and the audio zones start at byte 10. Bytes 8 and 9 are not accessed here.
 */
package com.dradelio.raapi.structures;

/**
 * The dataLength of 16 sets the block size; the furthest field used here is the audio-zone list of
 * six entries starting at byte 10.
 */
@StructureAnnotation(dataLength=16)
public class RAHSmartConfigBlock extends RaStructureImpl {
    /* configuration information for the system as a whole
     */

    public static final String PROP_HOUSENUMER = "PROP_HOUSENUMER";
    /**
     * Property names handed to listeners; each setter fires only its own name, so a listener keyed
     * on one setting hears nothing when another changes.
     */
    public static final String PROP_DEFAULTROOM = "PROP_DEFAULTROOM";
    public static final String PROP_DEFAULTCHANNEL = "PROP_DEFAULTCHANNEL";
    public static final String PROP_STARTOPTIONLASTROOM = "PROP_STARTOPTIONLASTROOM";
    public static final String PROP_LASTROOM = "PROP_LASTROOM";
    public static final String PROP_CUSTOMSPLASHSCREEN = "PROP_CUSTOMSPLASHSCREEN";
    public static final String PROP_CONFIGBYTE = "PROP_CONFIGBYTE";
    public static final String PROP_MENUOPTIONSIMPLEMENU = "PROP_MENUOPTIONSIMPLEMENU";
    public static final String PROP_AUDIOZONES = "PROP_AUDIOZONES";

    public int getHouseNumer() {
        return getIntStartingAt(0, 0, 8);
    }

    public void setHouseNumer(int houseNumer) {
        // The old value must be read before setIntStartingAt overwrites byte 0, otherwise the
        // change event would report the new value as both old and new.
        int oldHouseNumer = getHouseNumer();
        setIntStartingAt(0, 0, houseNumer, 8);
        propertyChangeSupport.firePropertyChange(PROP_HOUSENUMER, oldHouseNumer, houseNumer);
    }

    /**
     * @return the defaultRoom
     */
    public int getDefaultRoom() {
        return getIntStartingAt(0+1, 0, 8);
    }

    /**
     * @param defaultRoom the defaultRoom to set
     */
    public void setDefaultRoom(int defaultRoom) {
        int oldDefaultRoom = getDefaultRoom();
        setIntStartingAt(0+1, 0, defaultRoom, 8);
        propertyChangeSupport.firePropertyChange(PROP_DEFAULTROOM, oldDefaultRoom, defaultRoom);
    }

    /**
     * @return the defaultChannel
     */
    public int getDefaultChannel() {
        return getIntStartingAt(0+2, 0, 8);
    }

    /**
     * @param defaultChannel the defaultChannel to set
     */
    public void setDefaultChannel(int defaultChannel) {
        int oldDefaultChannel = getDefaultChannel();
        setIntStartingAt(0+2, 0, defaultChannel, 8);
        propertyChangeSupport.firePropertyChange(PROP_DEFAULTCHANNEL, oldDefaultChannel, defaultChannel);
    }

    /**
     * @return the startOptionLastRoom
     */
    public boolean isStartOptionLastRoom() {
        // Only bit 0 of byte 3 is read, so the other bits of that byte never affect this flag.
        return getBit(0+3, 0);
    }

    /**
     * @param startOptionLastRoom the startOptionLastRoom to set
     */
    public void setStartOptionLastRoom(boolean startOptionLastRoom) {
        boolean oldStartOptionLastRoom = isStartOptionLastRoom();
        setBit(0+3, 0, startOptionLastRoom);
        propertyChangeSupport.firePropertyChange(PROP_STARTOPTIONLASTROOM, oldStartOptionLastRoom, startOptionLastRoom);
    }

    /**
     * @return the lastRoom
     */
    public int getLastRoom() {
        return getIntStartingAt(0+4, 0, 8);
    }

    /**
     * @param lastRoom the lastRoom to set
     */
    public void setLastRoom(int lastRoom) {
        int oldLastRoom = getLastRoom();
        setIntStartingAt(0+4, 0, lastRoom, 8);
        propertyChangeSupport.firePropertyChange(PROP_LASTROOM, oldLastRoom, lastRoom);
    }

    /**
     * @return the customSplashScreen
     */
    public boolean isCustomSplashScreen() {
        return getBit(0+5, 0);
    }

    /**
     * @param customSplashScreen the customSplashScreen to set
     */
    public void setCustomSplashScreen(boolean customSplashScreen) {
        boolean oldCustomSplashScreen = isCustomSplashScreen();
        setBit(0+5, 0, customSplashScreen);
        propertyChangeSupport.firePropertyChange(PROP_CUSTOMSPLASHSCREEN, oldCustomSplashScreen, customSplashScreen);
    }

    /**
     * @return the configByte
     */
    public int getConfigByte() {
        // Byte 6 is exposed as one raw value; no individual bits of it are decoded in this class.
        return getIntStartingAt(0+6, 0, 8);
    }

    /**
     * @param configByte the configByte to set
     */
    public void setConfigByte(int configByte) {
        int oldConfigByte = getConfigByte();
        setIntStartingAt(0+6, 0, configByte, 8);
        propertyChangeSupport.firePropertyChange(PROP_CONFIGBYTE, oldConfigByte, configByte);
    }

    /**
     * @return the menuOptionSimpleMenu
     */
    public boolean isMenuOptionSimpleMenu() {
        return getBit(0+7, 0);
    }

    /**
     * @param menuOptionSimpleMenu the menuOptionSimpleMenu to set
     */
    public void setMenuOptionSimpleMenu(boolean menuOptionSimpleMenu) {
        boolean oldMenuOptionSimpleMenu = isMenuOptionSimpleMenu();
        setBit(0+7, 0, menuOptionSimpleMenu);
        propertyChangeSupport.firePropertyChange(PROP_MENUOPTIONSIMPLEMENU, oldMenuOptionSimpleMenu, menuOptionSimpleMenu);
    }

    /**
     * @return the audioZones
     */
    public int[] getAudioZones() {
        // six zones starting at byte 0xA
        return getIntArrayStartingAt(0+0xA, 0x6);
    }

    /**
     * @param audioZones the audioZones to set
     */
    public void setAudioZones(int[] audioZones) {
        int[] oldAudioZones = getAudioZones();

        // Writes six entries from byte 10 (0xA), the same offset getAudioZones reads from; the old
        // array was fetched above so listeners get the previous zones alongside the array passed
        // in.
        setIntArrayStartingAt(0xA, audioZones, 6);
        propertyChangeSupport.firePropertyChange(PROP_AUDIOZONES, oldAudioZones, audioZones);
    }
}
