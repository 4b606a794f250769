/*
 * Wraps a four-byte record of ignore flags in three sets: direct, group and house, each with Off,
 * Sc1-Sc4 and UpDown flags, plus All and Basic switches for group and house. Each flag is one bit
 * of the inherited fData buffer: direct flags sit in byte 0, group flags in byte 2 and house flags
 * in byte 3. Each boolean setter reads the old value, changes one bit (two for the All switches),
 * then fires a property-change event under the matching PROP_ name. The Basic accessors instead go
 * through getInt and setInt and fire no event.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

/**
 * The annotation fixes the record at four bytes, and every fData index used below falls within
 * that length.
 */
@StructureAnnotation(dataLength = 4)
public class IgnoreStructure extends RaStructureImpl
{

	/**
	 * Serialization version; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Event names for the byte-0 direct flags; each value equals its constant's name, and
	 * listeners match on these strings.
	 */
	public static final String PROP_IGNOREDIRECTUPDOWN = "PROP_IGNOREDIRECTUPDOWN";
	public static final String PROP_IGNOREDIRECTSC4 = "PROP_IGNOREDIRECTSC4";
	public static final String PROP_IGNOREDIRECTSC3 = "PROP_IGNOREDIRECTSC3";
	public static final String PROP_IGNOREDIRECTSC2 = "PROP_IGNOREDIRECTSC2";
	public static final String PROP_IGNOREDIRECTSC1 = "PROP_IGNOREDIRECTSC1";
	public static final String PROP_IGNOREDIRECTOFF = "PROP_IGNOREDIRECTOFF";
	
	/**
	 * Event names for the byte-2 group flags.
	 */
	public static final String PROP_IGNOREGROUPALL = "PROP_IGNOREGROUPALL";
	public static final String PROP_IGNOREGROUPUPDOWN = "PROP_IGNOREGROUPUPDOWN";
	public static final String PROP_IGNOREGROUPSC4 = "PROP_IGNOREGROUPSC4";
	public static final String PROP_IGNOREGROUPSC3 = "PROP_IGNOREGROUPSC3";
	public static final String PROP_IGNOREGROUPSC2 = "PROP_IGNOREGROUPSC2";
	public static final String PROP_IGNOREGROUPSC1 = "PROP_IGNOREGROUPSC1";
	public static final String PROP_IGNOREGROUPOFF = "PROP_IGNOREGROUPOFF";
	
	/**
	 * Event names for the byte-3 house flags.
	 */
	public static final String PROP_IGNOREHOUSEALL = "PROP_IGNOREHOUSEALL";
	public static final String PROP_IGNOREHOUSEUPDOWN = "PROP_IGNOREHOUSEUPDOWN";
	public static final String PROP_IGNOREHOUSESC4 = "PROP_IGNOREHOUSESC4";
	public static final String PROP_IGNOREHOUSESC3 = "PROP_IGNOREHOUSESC3";
	public static final String PROP_IGNOREHOUSESC2 = "PROP_IGNOREHOUSESC2";
	public static final String PROP_IGNOREHOUSESC1 = "PROP_IGNOREHOUSESC1";
	public static final String PROP_IGNOREHOUSEOFF = "PROP_IGNOREHOUSEOFF";
	
	/**
	 * Direct flags use bits 0 to 5 of byte 0: Off is bit 0, Sc1-Sc4 are bits 1-4 and UpDown is bit
	 * 5.
	 */
	public boolean isIgnoreDirectUpDown()
	{
		return Raw.getBit(fData[0],5);
	}
	
	public void setIgnoreDirectUpDown(boolean bool)
	{
		// The old value is read before the write so the event carries the before and after state;
		// reading it afterwards would make old and new equal.
		boolean oldVal = isIgnoreDirectUpDown();
		// A byte is passed by value, so the result of Raw.setBit must be stored back into fData[0]
		// or the change is lost.
		fData[0] = Raw.setBit(fData[0], 5, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREDIRECTUPDOWN, oldVal, bool);
	}
	
	public boolean isIgnoreDirectSc4()
	{
		return Raw.getBit(fData[0],4);
	}
	
	public void setIgnoreDirectSc4(boolean bool)
	{
		boolean oldVal = isIgnoreDirectSc4();
		fData[0] = Raw.setBit(fData[0], 4, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREDIRECTSC4, oldVal, bool);
	}
	
	public boolean isIgnoreDirectSc3()
	{
		return Raw.getBit(fData[0],3);
	}
	
	public void setIgnoreDirectSc3(boolean bool)
	{
		boolean oldVal = isIgnoreDirectSc3();
		fData[0] = Raw.setBit(fData[0], 3, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREDIRECTSC3, oldVal, bool);
	}
	
	public boolean isIgnoreDirectSc2()
	{
		return Raw.getBit(fData[0],2);
	}
	
	public void setIgnoreDirectSc2(boolean bool)
	{
		boolean oldVal = isIgnoreDirectSc2();
		fData[0] = Raw.setBit(fData[0], 2, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREDIRECTSC2, oldVal, bool);
	}
	
	public boolean isIgnoreDirectSc1()
	{
		return Raw.getBit(fData[0],1);
	}
	
	public void setIgnoreDirectSc1(boolean bool)
	{
		boolean oldVal = isIgnoreDirectSc1();
		fData[0] = Raw.setBit(fData[0], 1, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREDIRECTSC1, oldVal, bool);
	}
	
	public boolean isIgnoreDirectOff()
	{
		return Raw.getBit(fData[0],0);
	}
	
	public void setIgnoreDirectOff(boolean bool)
	{
		boolean oldVal = isIgnoreDirectOff();
		fData[0]  = Raw.setBit(fData[0], 0, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREDIRECTOFF, oldVal, bool);
	}
	
	/**
	 * True only when getInt(2) is positive; index 2 is the same byte position the group flag bits
	 * use, so this does not read a bit of its own.
	 */
	public boolean isIgnoreGroupBasic()
	{
		return getInt(2) > 0;
	}
	
	/**
	 * @param ignore
	 */
	public void setIgnoreGroupBasic(boolean ignore)
	{
		// Writes -1 to ignore and 0 otherwise; unlike the bit setters, no property-change event is
		// fired, so listeners hear nothing of this change.
		setInt(2, ignore ? -1 : 0);
	}
	
	/**
	 * Reports only bit 6, although setIgnoreGroupAll writes both bit 6 and bit 7.
	 */
	public boolean isIgnoreGroupAll()
	{
		return Raw.getBit(fData[2],6);
	}
	
	public void setIgnoreGroupAll(boolean bool)
	{
		boolean oldVal = isIgnoreGroupAll();
		// Bits 6 and 7 are set together so both hold the same value afterwards; the event's old
		// value comes from bit 6 alone.
		fData[2] = Raw.setBit(fData[2], 6, bool);
		fData[2] = Raw.setBit(fData[2], 7, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREGROUPALL, oldVal, bool);
	}
	
	/**
	 * Group flags repeat the direct layout inside byte 2: Off bit 0, Sc1-Sc4 bits 1-4, UpDown bit
	 * 5.
	 */
	public boolean isIgnoreGroupUpDown()
	{
		return Raw.getBit(fData[2],5);
	}
	
	public void setIgnoreGroupUpDown(boolean bool)
	{
		boolean oldVal = isIgnoreGroupUpDown();
		fData[2] = Raw.setBit(fData[2], 5, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREGROUPUPDOWN, oldVal, bool);
	}
	
	public boolean isIgnoreGroupSc4()
	{
		return Raw.getBit(fData[2],4);
	}
	
	public void setIgnoreGroupSc4(boolean bool)
	{
		boolean oldVal = isIgnoreGroupSc4();
		fData[2] = Raw.setBit(fData[2], 4, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREGROUPSC4, oldVal, bool);
	}
	
	public boolean isIgnoreGroupSc3()
	{
		return Raw.getBit(fData[2],3);
	}
	
	public void setIgnoreGroupSc3(boolean bool)
	{
		boolean oldVal = isIgnoreGroupSc3();
		fData[2] = Raw.setBit(fData[2], 3, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREGROUPSC3, oldVal, bool);
	}
	
	public boolean isIgnoreGroupSc2()
	{
		return Raw.getBit(fData[2],2);
	}
	
	public void setIgnoreGroupSc2(boolean bool)
	{
		boolean oldVal = isIgnoreGroupSc2();
		fData[2] = Raw.setBit(fData[2], 2, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREGROUPSC2, oldVal, bool);
	}
	
	public boolean isIgnoreGroupSc1()
	{
		return Raw.getBit(fData[2],1);
	}
	
	public void setIgnoreGroupSc1(boolean bool)
	{
		boolean oldVal = isIgnoreGroupSc1();
		fData[2] = Raw.setBit(fData[2], 1, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREGROUPSC1, oldVal, bool);
	}
	
	public boolean isIgnoreGroupOff()
	{
		return Raw.getBit(fData[2],0);
	}
	
	public void setIgnoreGroupOff(boolean bool)
	{
		boolean oldVal = isIgnoreGroupOff();
		fData[2] = Raw.setBit(fData[2], 0, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREGROUPOFF, oldVal, bool);
	}
	
	/**
	 * House All reads bit 7 of byte 3, whereas the group counterpart reads bit 6 of byte 2; the
	 * setter writes both bits 6 and 7 either way.
	 */
	public boolean isIgnoreHouseAll()
	{
		return Raw.getBit(fData[3],7);
	}
	
	/**
	 * Same test as isIgnoreGroupBasic, applied to index 3 where the house flag bits sit.
	 */
	public boolean isIgnoreHouseBasic()
	{
		return getInt(3) > 0;
	}
	
	/**
	 * @param ignore
	 */
	public void setIgnoreHouseBasic(boolean ignore)
	{
		// -1 to ignore and 0 otherwise; as with the group variant, no event is fired.
		setInt(3, ignore ? -1 : 0);
	}
	
	public void setIgnoreHouseAll(boolean bool)
	{
		boolean oldVal = isIgnoreHouseAll();
		// Bit 7 is written first because isIgnoreHouseAll reads it; bit 6 is then kept equal to
		// it.
		fData[3] = Raw.setBit(fData[3], 7, bool);
		fData[3] = Raw.setBit(fData[3], 6, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREHOUSEALL, oldVal, bool);
	}
	
	/**
	 * House Off, Sc1-Sc4 and UpDown use bits 0-5 of byte 3, the same positions the direct and
	 * group flags use in their bytes.
	 */
	public boolean isIgnoreHouseUpDown()
	{
		return Raw.getBit(fData[3],5);
	}
	
	public void setIgnoreHouseUpDown(boolean bool)
	{
		boolean oldVal = isIgnoreHouseUpDown();
		fData[3] = Raw.setBit(fData[3], 5, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREHOUSEUPDOWN, oldVal, bool);
	}
	
	public boolean isIgnoreHouseSc4()
	{
		return Raw.getBit(fData[3],4);
	}
	
	public void setIgnoreHouseSc4(boolean bool)
	{
		boolean oldVal = isIgnoreHouseSc4();
		fData[3] = Raw.setBit(fData[3], 4, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREHOUSESC4, oldVal, bool);
	}
	
	public boolean isIgnoreHouseSc3()
	{
		return Raw.getBit(fData[3],3);
	}
	
	public void setIgnoreHouseSc3(boolean bool)
	{
		boolean oldVal = isIgnoreHouseSc3();
		fData[3] = Raw.setBit(fData[3], 3, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREHOUSESC3, oldVal, bool);
	}
	
	public boolean isIgnoreHouseSc2()
	{
		return Raw.getBit(fData[3],2);
	}
	
	public void setIgnoreHouseSc2(boolean bool)
	{
		boolean oldVal = isIgnoreHouseSc2();
		fData[3] = Raw.setBit(fData[3], 2, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREHOUSESC2, oldVal, bool);
	}
	
	public boolean isIgnoreHouseSc1()
	{
		return Raw.getBit(fData[3],1);
	}
	
	public void setIgnoreHouseSc1(boolean bool)
	{
		boolean oldVal = isIgnoreHouseSc1();
		fData[3] = Raw.setBit(fData[3], 1, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREHOUSESC1, oldVal, bool);
	}
	
	public boolean isIgnoreHouseOff()
	{
		return Raw.getBit(fData[3],0);
	}
	
	public void setIgnoreHouseOff(boolean bool)
	{
		// Only bit 0 of byte 3 changes; the All bits 6 and 7 keep their values.
		boolean oldVal = isIgnoreHouseOff();
		fData[3] = Raw.setBit(fData[3], 0, bool);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREHOUSEOFF, oldVal, bool);
	}

	
}
