/*
 * Holds six bytes of per-scene flags for scenes 5 to 16, laid out as three two-byte pairs: direct
 * at offset 0, group at offset 2 and house at offset 4. The public getters and setters pass their
 * offset to the private getScene and setScene helpers, and each setter fires a property-change
 * event with that scene's old and new flag.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

@StructureAnnotation(dataLength = 6)
public class IgnoreStructureExtended extends RaStructureImpl
{

	public static final String PROP_IGNOREDIRECTSCENE = "PROP_IGNOREDIRECTSCENE";
	public static final String PROP_IGNOREDGROUPSCENE = "PROP_IGNOREDGROUPSCENE";
	public static final String PROP_IGNOREDHOUSESCENE = "PROP_IGNOREDHOUSESCENE";
	
	// Scenes 5-12 live in the first byte at the offset, scenes 13-16 in the next one
	private boolean getScene(int scene, int fDataOffset)
	{
		// Scenes outside 5-16 read as false; for example, scene 5 maps to bit 0 of the first byte,
		// scene 12 to bit 7, and scene 14 to bit 1 of the second byte.
		if(scene >= 5 && scene <= 16)
		{
			if(scene < 13)
			{
				return Raw.getBit(fData[fDataOffset], scene-5);
			}else
			{
				return Raw.getBit(fData[fDataOffset+1], scene-13);
			}
		}
		return false;
	}
	
	private void setScene(int scene, int fDataOffset, boolean val)
	{
		// A scene number outside 5-16 leaves fData unchanged.
		if(scene >= 5 && scene <= 16)
		{
			if(scene < 13)
			{
				 fData[fDataOffset] = Raw.setBit( fData[fDataOffset], scene-5,val);
			}else
			{
				fData[fDataOffset+1] = Raw.setBit(fData[fDataOffset+1], scene-13,val);
			}
		}
	}
	
	public boolean getDirectScene(int scene)
	{
		return getScene(scene, 0);
	}
	
	
	public void setDirectScene(int scene, boolean val)
	{
		boolean oldSceneVal = getDirectScene(scene);
		setScene(scene, 0, val);
		// The event does not say which scene changed, and for an out-of-range scene it still fires
		// with an old value of false.
		propertyChangeSupport.firePropertyChange(PROP_IGNOREDIRECTSCENE, oldSceneVal, val);
	}
	
	public boolean getGroupScene(int scene)
	{
		return getScene(scene, 2);
	}
	
	public void setGroupScene(int scene, boolean val)
	{
		boolean oldSceneVal = getGroupScene(scene);
		setScene(scene, 2, val);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREDGROUPSCENE, oldSceneVal, val);
	}

	public boolean getHouseScene(int scene)
	{
		return getScene(scene, 4);
	}
	
	public void setHouseScene(int scene, boolean val)
	{
		boolean oldSceneVal = getHouseScene(scene);
		setScene(scene, 4, val);
		propertyChangeSupport.firePropertyChange(PROP_IGNOREDHOUSESCENE, oldSceneVal, val);
	}
	
}
