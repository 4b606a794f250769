/*
 * Enumerates room types, each with a fallback description, a legacy index (-1 when it has none)
 * and a fungible flag, plus predicates that group types into categories. toString looks up a
 * translated name in a resource bundle keyed by the constant's name and falls back to the
 * description. toStringNoTranslate skips the lookup.
 */
package com.dradelio.raapi;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum RoomType {
    LIGHT("Lights", 0, false),
    BLIND("Blinds", 1, false),
    SWITCH("Switch", 2, false),
    CURTAIN("Curtains", 3, false),
    AUDIO("Audio", 4, false),
    BLIND_SMART("PLM Blinds", 5, false),
    CURTAIN_SMART("PLM Curtains", 6, false),
    VENTILATION("Ventilation", 7, false),
    HEATING("Heating", 8, false),
    LED("Led", null, true),
    COLORTEMPERATURE("Color Temperature", null, true);

    /**
     * Builds a new array on each call, so a caller may change it freely. HEATING, LED and
     * COLORTEMPERATURE are left out, even though HEATING has a legacy index.
     */
    public static RoomType[] getClassicValues() {
        return new RoomType[]{LIGHT, BLIND, SWITCH, CURTAIN, AUDIO, BLIND_SMART, CURTAIN_SMART, VENTILATION};
    }

    private final String description;

    private final int legacyIndex;
    private final boolean fungible;
    /**
     * Loaded once, after the constants are built; the constructor does not use it. If the bundle
     * itself is missing, getBundle throws MissingResourceException and the enum fails to
     * initialise.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle
            .getBundle("com/dradelio/raapi/Bundle");

    RoomType(String description, Integer legacyIndex, boolean fungible) {
        this.description = description;
        // A null index (LED, COLORTEMPERATURE) is stored as -1, which isLegacy treats as not
        // legacy.
        if (legacyIndex != null) {
            this.legacyIndex = legacyIndex;
        } else {
            this.legacyIndex = -1;
        }
        this.fungible = fungible;
    }

    public boolean isStandard() {
        switch (this) {
            case LIGHT:
            case VENTILATION:
            case LED:
            case SWITCH:
                return true;
        }
        return false;
    }

    public boolean isLighting() {
        switch (this) {
            case LIGHT:
            case LED:
            case COLORTEMPERATURE:
            case SWITCH:
                return true;
        }
        return false;
    }

    public boolean isBlinds() {
        switch (this) {
            case CURTAIN_SMART:
            case BLIND:
            case CURTAIN:
            case BLIND_SMART:
                return true;
        }
        return false;
    }

    public boolean isLegacy() {
        // Index 8 is excluded, so HEATING has an index but is not legacy; in effect only indexes 0
        // through 7 count.
        return legacyIndex >= 0 && legacyIndex != 8;
    }

    public int getLegacyIndex() {
        return legacyIndex;
    }

    public boolean isFungible() {
        return fungible;
    }

    @Override
    public String toString() {
        try {
            String translate = BUNDLE.getString(name());
            // A missing key throws MissingResourceException rather than returning null; the catch
            // below sends that case on to the untranslated description.
            if (translate != null) {
                return translate;
            }
        } catch (MissingResourceException e) {
            // fall back
        }
        return description;
    }

    public String toStringNoTranslate() {
        return description;
    }
}
