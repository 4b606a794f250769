/*
 * Describes a toggle as five flag bits, a scene or level number and an optional on state, and
 * converts it to and from payload bytes 1 to 3. On decode, the payload length decides whether the
 * on state is present, and that choice also sets the byte count, 3 or 4. getTranslatedAction turns
 * a non-dynamic toggle into a concrete fade, level or scene action aimed at the same unique id,
 * room and channel. equals, hashCode and toString cover every field except dynamic.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * A command to toggle a new scene or level on or off.
 *
 */
public class RActionToggle extends RActionCan {

    private static final long serialVersionUID = 6362833799320847583L;
    @JsonProperty("notAPlate")
    private boolean notAPlate;
    @JsonProperty("nativeToggle")
    private boolean nativeToggle;
    @JsonProperty("local")
    private boolean local;
    @JsonProperty("fade")
    private boolean fade;
    @JsonProperty("level")
    private boolean level;
    @JsonProperty("sceneOrLevel")
    private int sceneOrLevel;
    /**
     * True when the decoded frame had no byte 3. In that case getByteCount is 3, so a frame sized
     * from it has no room for onState, and translation returns null.
     */
    @JsonProperty("dynamic")
    private boolean dynamic; // no onState
    @JsonProperty("onState")
    private boolean onState;

    @Override
    public int getCommand() {
        return 0x33;
    }

    /**
     * The byte count follows dynamic: 3 bytes without the on state, 4 bytes with it in bit 0 of
     * byte 3.
     */
    @Override
    public int getByteCount() {
        return dynamic ? 3 : 4;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // Byte 1 carries five flags in bits 3 to 7, and bits 0 to 2 are not read here.
        notAPlate = Raw.getBit(data, 1, 3);
        nativeToggle = Raw.getBit(data, 1, 4);
        local = Raw.getBit(data, 1, 5);
        fade = Raw.getBit(data, 1, 6);
        level = Raw.getBit(data, 1, 7);
        sceneOrLevel = Raw.getInt(data, 2);
        // Presence of the on state depends on length alone. A frame of three bytes or fewer marks
        // the toggle dynamic and leaves onState at whatever value it already had.
        dynamic = (data.length <= 3);
        if (!dynamic) {
            onState = Raw.getBit(data, 3, 0);
        }
    }

    /**
     * Unlike RActionScene, this does not call the parent's pullPayloadCan; it writes only the flag
     * bits and bytes 2 and 3 of the given array.
     */
    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        Raw.setBit(data, 1, 3, notAPlate);
        Raw.setBit(data, 1, 4, nativeToggle);
        Raw.setBit(data, 1, 5, local);
        Raw.setBit(data, 1, 6, fade);
        Raw.setBit(data, 1, 7, level);
        Raw.setInt(data, 2, sceneOrLevel);
        // This tests the array length, not dynamic, so whether bit 0 of byte 3 is written depends
        // on the size of the array the caller passes.
        if (data.length > 3) {
            Raw.setBit(data, 3, 0, onState);
        }
        return data;
    }

    public boolean isNotAPlate() {
        return notAPlate;
    }

    public void setNotAPlate(boolean notAPlate) {
        this.notAPlate = notAPlate;
    }

    public boolean isNativeToggle() {
        return nativeToggle;
    }

    public void setNativeToggle(boolean nativeToggle) {
        this.nativeToggle = nativeToggle;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isFade() {
        return fade;
    }

    public void setFade(boolean fade) {
        this.fade = fade;
    }

    public boolean isLevel() {
        return level;
    }

    public void setLevel(boolean level) {
        this.level = level;
    }

    public int getSceneOrLevel() {
        return sceneOrLevel;
    }

    public void setSceneOrLevel(int sceneOrLevel) {
        this.sceneOrLevel = sceneOrLevel;
    }

    public boolean isOnState() {
        return onState;
    }

    public void setOnState(boolean onState) {
        this.onState = onState;
    }

    /**
     * Translate this action into a fade, level or scene format.
     * <p>
     * A dynamic toggle (without an on state) returns null.
     * </p>
     *
     * @return the translated fade, level or scene action, or null when dynamic
     */
    @JsonIgnore
    public RAction getTranslatedAction() {
        // A dynamic toggle has no on state to choose between on and off, so no concrete action can
        // be built from it.
        if (dynamic) {
            return null;
        }
        // fade is checked before level, so when both flags are set the result is a fade action and
        // the level flag is ignored.
        if (fade) {
            RActionFade fadeAction = new RActionFade();
            fadeAction.setActUniqueId(uniqueId);
            fadeAction.setActRoom(actRoom);
            fadeAction.setActChannel(actChannel);
            // The on state maps straight to the fade's down flag, and sceneOrLevel is not used for
            // a fade.
            fadeAction.setDown(onState);
            return fadeAction;
        } else if (level) {
            RActionLevel levelAction = new RActionLevel();
            levelAction.setActUniqueId(uniqueId);
            levelAction.setActRoom(actRoom);
            levelAction.setActChannel(actChannel);
            levelAction.setLevel(sceneOrLevel);
            // On uses sceneOrLevel as the level, and off forces level 0; for example, sceneOrLevel
            // 50 with onState false gives level 0.
            if (onState) {
                levelAction.setLevel(sceneOrLevel);
            } else {
                levelAction.setLevel(0);
            }
            return levelAction;
        } else {
            RActionScene sceneAction = new RActionScene();
            sceneAction.setActUniqueId(uniqueId);
            sceneAction.setActRoom(actRoom);
            sceneAction.setActChannel(actChannel);
            // Off maps to scene 0. For example, sceneOrLevel 3 with onState true gives scene 3,
            // which RActionScene maps to legacy command 5.
            if (onState) {
                sceneAction.setSceneNumber(sceneOrLevel);
            } else {
                sceneAction.setSceneNumber(0);
            }
            return sceneAction;
        }
    }

    @Override
    public String toString() {
        return "RActionToggle{" + "notAPlate=" + notAPlate + ", nativeToggle=" + nativeToggle + ", local=" + local + ", fade=" + fade + ", level=" + level + ", sceneOrLevel=" + sceneOrLevel + ", onState=" + onState + '}';
    }

    /**
     * Multiplier 67 over the seven fields equals compares. dynamic is left out, so toggles that
     * differ only in it hash and compare alike.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 67 * hash + (this.notAPlate ? 1 : 0);
        hash = 67 * hash + (this.nativeToggle ? 1 : 0);
        hash = 67 * hash + (this.local ? 1 : 0);
        hash = 67 * hash + (this.fade ? 1 : 0);
        hash = 67 * hash + (this.level ? 1 : 0);
        hash = 67 * hash + this.sceneOrLevel;
        hash = 67 * hash + (this.onState ? 1 : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        final RActionToggle other = (RActionToggle) obj;
        if (this.notAPlate != other.notAPlate) {
            return false;
        }
        if (this.nativeToggle != other.nativeToggle) {
            return false;
        }
        if (this.local != other.local) {
            return false;
        }
        if (this.fade != other.fade) {
            return false;
        }
        if (this.level != other.level) {
            return false;
        }
        if (this.sceneOrLevel != other.sceneOrLevel) {
            return false;
        }
        return this.onState == other.onState;
    }

}
