/*
 * Lists channel kinds with a display name, a legacy index and a legacy XML text, and resolves a
 * DEFAULT kind to a concrete one from a room type.
 */
package com.dradelio.raapi;

public enum ChannelType {

    DEFAULT("Default",0,"Default"),
    SLIDER("Slider",1,"Slider"),
    BLIND("Blinds",2,"Blinds"),
    SWITCH("Switch",3,"switch"),
    SCENES("Scenes",4, "scenes"),
    FADEUPDOWN("Fades",5, "fade"),
    COLORTEMPERATURE("Tuneable White",6,"COLORTEMPERATURE"),
    RGB("RGB",7, "RGB");

    private final String name;
    private final int legacyIndex;
    private final String legacyXmlText;

    private ChannelType(final String name, final int legacyIndex, final String legacyXmlText) {
        this.name = name;
        this.legacyIndex = legacyIndex;
        this.legacyXmlText = legacyXmlText;
    }

    public int getLegacyIndex() {
        return legacyIndex;
    }

    public String getLegacyText() {
        return(legacyXmlText);
    }

    @Override
    public String toString() {
        return name;
    }

    public String toStringNoTranslate() {
        return name;
    }

    /**
     * Matches by position in declaration order, not by legacyIndex, so findByVal(2) gives BLIND
     * and any value outside 0 to 7 gives null. The two agree only while the constants stay in
     * legacy order.
     */
    public static ChannelType findByVal(int val) {
        int index = 0;
        for (ChannelType type : ChannelType.values()) {
            if (index == val) {
                return (type);
            }
            index++;
        }
        return (null);
    }

    public ChannelType getDefaultForRoom(final RoomType roomType) {
        if (this != DEFAULT) {
            return (this);
        }
        // Blinds is checked before SWITCH, and a null room type throws only when this is DEFAULT.
        if (roomType.isBlinds()) {
            return BLIND;
        }
        if (roomType == RoomType.SWITCH) {
            return SWITCH;
        }
        return SLIDER;
    }

    public boolean isColorType() {
        return (this == COLORTEMPERATURE || this == RGB);
    }

}
