/*
 * Declares a named template or project: description, byte data (also fetchable for a given
 * version), type, read-only flag and linked keypad layout name. The PROP_ constants name change
 * events for name, description, data and type.
 */
package com.dradelio.raapi;

/**
 * Class to define a template or project
 * 
 *
 */
public interface Template_Profile {

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	byte[] getData();

	byte[] getData(int version);

	void setData(byte[] data);

	Template_Type getType();

	void setType(Template_Type type);

	boolean isReadOnly();

	void setReadOnly(boolean readOnly);
	
	public String getLinkedKeypadLayoutName();

    static final String PROP_NAME = "PROP_NAME";
    static final String PROP_DESCRIPTION = "PROP_DESCRIPTION";
    static final String PROP_DATA = "PROP_DATA";
    static final String PROP_TYPE = "PROP_TYPE";

}
