/*
 * Macro action in a four-byte frame. Byte 1 holds what to do with the macro, byte 2 the macro id
 * and byte 3 the step. Decoding reads the low 2 bits of byte 1 as a MacroAction ordinal, while
 * encoding writes getVal() into the whole of byte 1.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.raapi.structures.MacroAction;
import com.dradelio.util.Raw;

import java.util.Objects;

/**
 * Run, stop, pause or continue a macro, all steps (0) or one.
 *
 */
public class RActionMacro extends RActionCan {

    @JsonProperty("macroAction")
    private MacroAction macroAction = MacroAction.STOP;
    @JsonProperty("macroId")
    private int macroId;
    @JsonProperty("step")
    private int step;

    @Override
    public int getCommand() {
        return 0x30;
    }

    @Override
    public int getByteCount() {
        return 4;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // A code with no constant at that ordinal throws from the values() lookup.
        macroAction = MacroAction.values()[Raw.getIntStartingAt(data, 1, 0, 2)];
        macroId = Raw.getInt(data, 2);
        step = Raw.getInt(data, 3);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        Raw.setInt(data, 1, macroAction.getVal());
        Raw.setInt(data, 2, macroId);
        Raw.setInt(data, 3, step);
        return data;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + Objects.hashCode(this.macroAction);
        hash = 31 * hash + this.macroId;
        hash = 31 * hash + this.step;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final RActionMacro other = (RActionMacro) obj;
        return this.macroAction == other.macroAction && this.macroId == other.macroId && this.step == other.step;
    }

}
