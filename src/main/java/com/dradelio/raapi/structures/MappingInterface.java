/*
 * Common view of a mapping record: a mapped side of room, channel, command and timing flags, an
 * action side of room and channel, and command names. MB1Mapping implements it and reads its own
 * fields through a MappingInterface reference in getQuickText.
 */
package com.dradelio.raapi.structures;

public interface MappingInterface extends RaStructure {

    byte getDays();

    int getHours();

    int getMapChannel();

    int getMapCommand();

    int getMapRoom();

    int getMinutes();

    int getSubCommand();

    boolean isDay();

    boolean isDeleted();

    boolean isMacro();

    boolean isNegOffset();

    boolean isNight();

    boolean isSpecial();

    boolean isTime();

    boolean isActive();

    void setActive(boolean active);

    void setDay(boolean day);

    void setDays(byte days);

    void setDeleted(boolean delete);

    void setHours(int hours);

    void setMacro(boolean required);

    void setMapChannel(int mchan);

    void setMapCommand(int inst);

    void setMapRoom(int mroom);

    void setMinutes(int minutes);

    void setNegOffset(boolean negoff);

    void setNight(boolean night);

    void setSpecial(boolean special);

    void setSubCommand(int subCommand);

    void setTime(boolean time);

    int getActionRoom();

    void setActionRoom(int room);

    int getActionChannel();

    void setActionChannel(int channel);

    public String[] getCommandVals();

    /**
     * MB1Mapping uses a non-negative result as an index into getCommandVals and prints a negative
     * one as a plain number.
     */
    public Integer commandToCommandIndex(int command, int subCommand);

    String getQuickText();

}
