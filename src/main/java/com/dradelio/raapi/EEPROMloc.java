package com.dradelio.raapi;

import com.dradelio.raapi.structures.RaStructure;
import com.dradelio.raapi.structures.StructureAnnotation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * This defines one EEPROM location: a start address, a length in bytes (or a structure class defining it) and a count of
 * items.
 * 
 * Note on EEPROM Locations, these support multiple items as long as they have the same bit definitions. This means a location
 * can refer to multiple items and multiple parameters within each item and still only be defined as one EEPROM location. This
 * is good for parameters which have an array of blocks of a data structure, scene values, etc.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EEPROMloc implements TransferLocation, Serializable {

    private static final long serialVersionUID = 8888298655096804225L;
    private int address;
    private String description;
    /**
     * The constructors set exactly one of length and data. Structure-based locations leave length
     * null and take their size from the structure's annotation instead.
     */
    private Integer length;
    private int count;
    private EEPROMSource src;
    private Class<? extends RaStructure> data;
    private boolean uploadRequired;
    private boolean dontCompare;
    private boolean requireRestart;
    private boolean downloadWhenAdded;
    private boolean nonVisibleData;
    private boolean skipFactoryDefault;
    /**
     * This is null when unset. getNfcOffsetAmount then falls back to 256.
     */
    private Integer offsetForNonWireless;

    /**
     * Warning: This is only here for serialization, use the normal constructors to make sure the fields are populated.
     */
    @Deprecated
    public EEPROMloc() {
    }

    /**
     * Initialise the EEPROMLoc with a location in the controller internal EEPROM or off chip FLASH
     * 
     * @param address Start of the location
     * @param description Description of the loc
     * @param length Amount of bytes this location is
     * @param count Amount of the length items this block refers to (0 allowed)
     * @param source Source of the EEPROM cache, if unknown use the other constructor which defaults.
     */
    public EEPROMloc(int address, String description, int length, int count, EEPROMSource source) {
        super();
        src = source;
        this.address = address;
        this.description = description;
        this.length = length;
        this.count = count;
        this.data = null;
    }

    /**
     * Initialise the EEPROMLoc with the class of the array structure of data. Note EEPROMLocs cannot contain mixtures of EEPROM 
     * locations, so therefore all EEPROM locations must refer to a single RaStructure to ensure the EEPROM locations are regular.
     *  
     * @param address Start of the location
     * @param description Description of the loc
     * @param datastruct The class which defines the start of this block.
     * @param count Amount of this location used for definition (0 allowed)
     * @param source Source of the EEPROM cache, if unknown use the other constructor which defaults.
     */
    public EEPROMloc(int address, String description, Class<? extends RaStructure> datastruct, int count, EEPROMSource source) {
        super();
        this.src = source;
        this.address = address;
        this.description = description;
        this.count = count;
        this.data = datastruct;
        this.length = null;
    }

    /**
     * Initialise the EEPROMLoc as a single one byte item in the internal EEPROM.
     *  
     * @param address Start of the location
     * @param description Description of the loc
     */
    public EEPROMloc(int address, String description) {
        super();
        // This defaults to a single one-byte item in Internal.
        this.src = EEPROMSource.Internal;
        this.address = address;
        this.description = description;
        this.length = 1;
        this.count = 1;
        this.data = null;
    }

    /**
     * Initialise the EEPROMLoc with a location in the controller internal EEPROM
     * 
     * @param address Start of the location
     * @param description Description of the loc
     * @param length Amount of bytes this location is
     * @param count Amount of the length items this block refers to (0 allowed)
     */
    public EEPROMloc(int address, String description, int length, int count) {
        super();
        this.src = EEPROMSource.Internal;
        this.address = address;
        this.description = description;
        this.length = length;
        this.count = count;
        this.data = null;
    }

    /**
     * Initialise the EEPROMLoc with the class of the array structure of data. Note EEPROMLocs cannot contain mixtures of EEPROM 
     * locations, so therefore all EEPROM locations must refer to a single RaStructure to ensure the EEPROM locations are regular.
     *  
     * @param address Start of the location
     * @param description Description of the loc
     * @param datastruct The class which defines the start of this block.
     * @param count Amount of this location used for definition (0 allowed)
     */
    public EEPROMloc(int address, String description, Class<? extends RaStructure> datastruct, int count) {
        super();
        this.src = EEPROMSource.Internal;
        this.address = address;
        this.description = description;
        this.count = count;
        this.data = datastruct;
        this.length = null;
    }

    /**
     * Return if this EEPROM location has the flag dont compare for export
     */
    public boolean isDontCompare() {
        return dontCompare;
    }

    /**
     * Overwrite the default dont compare for export flag
     */
    public EEPROMloc setDontCompare(boolean dontCompare) {
        this.dontCompare = dontCompare;
        return this;
    }
    
    /**
     * Return if this EEPROM location has the flag restart when changed.
     */
    public boolean isRequireRestart() {
        return requireRestart;
    }
    
    /**
     * Overwrite the default restart required flag
     */
    public EEPROMloc setRequireRestart(boolean restart) {
        this.requireRestart = restart;
        return this;
    }

    /**
     * Check if this EEPROM location requires a value to be read back to confirm it was written correctly
     */
    public boolean isUploadRequired() {
        return uploadRequired;
    }

    /**
     * Overwrite the default "upload required" value
     */
    public EEPROMloc setUploadRequired(boolean uploadRequired) {
        this.uploadRequired = uploadRequired;
        return this;
    }

    /**
     * Has no effect; the flag is not stored.
     */
    public EEPROMloc setDownloadRequired(boolean downloadRequired) {
        return this;
    }

    /**
     * Return if this EEPROM location should be downloaded when added
     */
    public boolean isDownloadWhenAdded() {
        return downloadWhenAdded;
    }

    /**
     * Overwrite the default download when added flag
     * @param add True to download this location when added
     * @return This object
     */
    public EEPROMloc setDownloadWhenAdded(boolean add) {
        this.downloadWhenAdded = add;
        return this;
    }

    /**
     * Return this location offset on the non wireless module. (if null assume module the same)
     */
    public Integer getOffsetForNonWireless() {
        return offsetForNonWireless;
    }

    /**
     * Overwrite the default location on non wireless module 
     */
    public EEPROMloc setOffsetForNonWireless(Integer offsetForNonWirelss) {
        this.offsetForNonWireless = offsetForNonWirelss;
        return this;
    }

    /**
     * Return the displayed description of this location
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Return the length of this location
     * @return Length of this block in bytes
     */
    @Override
    public Integer getLength() {
        if (data != null) {
            // The annotation is read on every call. A structure class without StructureAnnotation
            // makes the length null.
            StructureAnnotation sa = data.getAnnotation(StructureAnnotation.class);
            if (sa == null)
                return null;
            return sa.dataLength();
        }

        return length;
    }

    /**
     * Return if this EEPROM location is hidden from display in the GUI
     */
    public boolean isNonVisibleData() {
        return nonVisibleData;
    }

    /**
     * Overwrite the Hide in GUI flag
     */
    public EEPROMloc setNonVisibleData(boolean nonVisibleData) {
        this.nonVisibleData = nonVisibleData;
        return this;
    }

    /**
     * Return if this EEPROM location should be loaded as factory default
     */
    public boolean isLoadFactoryDefault() {
        // The flag is stored inverted, so a fresh location, whose field defaults to false, loads
        // factory defaults.
        return !skipFactoryDefault;
    }

    /**
     * Over write if the EEPROM location should contain factory default values.
     */
    public EEPROMloc setLoadFactoryDefault(boolean loadFactoryDefault) {
        this.skipFactoryDefault = !loadFactoryDefault;
        return this;
    }

    /**
     * Return the amount of items this EEPROM location refers to
     */
    @Override
    public int getCount() {
        return count;
    }

    /**
     * Return the address which the EEPROM block starts at.
     */
    @Override
    public int getAddress() {
        return address;
    }

    /**
     * Return the offset for the non wireless module, 256 when none is set.
     */
    @Override
    public int getNfcOffsetAmount() {
        // 256 is used when no offset is set. An explicit offset, including 0, takes precedence.
        return ((offsetForNonWireless != null) ? offsetForNonWireless : 256);
    }

    /**
     * Return the source of the EEPROM block (Internal EEPROM, FLASH, etc)
     * @return Which one of the caches we use.
     */
    @Override
    public EEPROMSource getSource() {
        return src;
    }

    /**
     * Return the class which defines the data structure used in this referenced location. This is null if we don't use a Class
     * to refer to the EEPROM data.
     */
    @Override
    public Class<? extends RaStructure> getDataClass() {
        return data;
    }

    /**
     * Return the tail end of the EEPROM location in bytes
     */
    public int getEndAddress() {
        // The end is exclusive, and a known, non-null length is required. For example, address 16,
        // length 4 and count 3 give 28.
        return address + (getLength() * getCount());
    }

    /**
     * Check if the descriptions match. If this EEPROMLoc has mutiple variable definitions then this will only compare the base 
     * name defined.
     */
    @Override
    public boolean isDescription(String desc) {
        // A null description never matches, not even a null argument.
        if (description == null)
            return false;

        return description.equals(desc);
    }

    /**
     * Check if this EEPROM location matches the description, throwing an exception if the class given is not valid.
     */
    @Override
    public boolean isDescriptionType(String desc, Class<? extends RaStructure> aClass) {
        if (!isDescription(desc))
            return false;

        // Classes are compared by identity, so a subclass or superclass of data throws. This is
        // only reached once the description already matches.
        if (aClass != data)
            throw new IllegalArgumentException("Invalid Class");

        return true;
    }

    /**
     * Return a simple string representation of the EEPROMLoc
     */
    @Override
    public String toString() {
        // The range shown is inclusive, one below getEndAddress. For example, 16, 4 and 3 print as
        // "16 -> 27". %S upper-cases the description.
        return String.format("%S (Address: %d -> %d)", getDescription(), getAddress(), (getAddress() + ((getLength() * getCount()) - 1)));
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;

        if (o instanceof EEPROMloc) {
            EEPROMloc toCompare = (EEPROMloc) o;
            if (address != toCompare.getAddress())
                return false;

            // This compares the raw length field, not getLength. Two structure-based locations
            // both have null length, so they can be equal even with different data classes.
            if ((length == null && toCompare.length != null) || ((length != null) && !length.equals(toCompare.length)))
                return false;

            if (count != toCompare.getCount())
                return false;

            // Aliases are distinct constants, so EEPROM and Internal locations are unequal despite
            // sharing source id 0. Description, data class and flags are not compared.
            if (src != toCompare.src)
                return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // This hashes the same fields equals compares, keeping the two consistent.
        hash = 97 * hash + this.address;
        hash = 97 * hash + (length != null ? length.hashCode() : 0);
        hash = 97 * hash + this.count;
        hash = 97 * hash + (src != null ? src.hashCode() : 0);
        return hash;
    }

}
