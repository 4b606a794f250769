/*
 * Contract for one macro step, the type that MacroStructure.getStep returns. It exposes status
 * flags, goto and end markers, raw seconds with a timeout flag, a local flag, and room, channel
 * and command values.
 */
package com.dradelio.raapi.structures;

public interface MacroStep extends RaStructure {

    void setActive(boolean bool);

    boolean isActive();

    boolean isDeleted();

    void setDeleted(boolean bool);

    void setGoto(boolean bool);

    boolean isGoto();

    void setEnd(boolean bool);

    boolean isEnd();

    int getRawSeconds();

    void setRawSeconds(int val);

    boolean isTimeout();

    void setTimeout(boolean bool);

    boolean isLocal();

    void setLocal(boolean bool);

    int getRoom();

    void setRoom(int val);

    int getChannel();

    void setChannel(int val);

    boolean isCommand();

    void forceCommand();

    /**
     * Gets the command as an integer
     *
     * @return command as an integer
     */
    Integer getCommandInt();

}
