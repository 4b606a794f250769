package com.dradelio.raapi;

/**
 * Keypad Component
 */
public interface KeypadComp {

    /**
     * Return a copy of the potentially compatible keypad devices
     * @return 
     */
    public String[] getSupportedKeypadDevices();

    /**
     * Return the keypad type identifying the current component type.
     *
     * @return
     */
    public KeypadCompType getType();

    /**
     * Return the component width.
     *
     * @return
     */
    public int getWidth();

    /**
     * Return the component height.
     *
     * @return
     */
    public int getHeight();

    /**
     * Get the mode state mapped tag
     *
     * @return
     */
    public int[] getMappedTag();

    /**
     * Update component tag mapping with the next 
     * available tag value.
     *
     * @param mTag
     *
     * @return
     */
    public int updateTagMapping(int mTag);

    /**
     * Set the on icon as string.
     *
     * @param iconStr
     */
    public void setIcon(String iconStr);

    /**
     * Get the on icon as string.
     *
     * @return
     */
    public String getIcon();

    /**
     * Get the component title.
     *
     * @return
     */
    public String getTitle();

    /**
     * Set the component title.
     *
     * @param title
     */
    public void setTitle(String title);

    /**
     * True if the component is flag to be hidden for remotes.
     *
     * @return
     */
    public boolean isHidden();

    /**
     * True if the remote doesn't support modifications.
     *
     * @return
     */
    public boolean isUneditable();

    /**
     * Clone the object.
     *
     * @return
     * @throws CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException;

    /**
     * Clone the parameter object.
     *
     * @param obj
     * @throws CloneNotSupportedException
     */
    public void cloneInto(Object obj) throws CloneNotSupportedException;

    /**
     * Compare this object with the next one.
     *
     * @param obj
     *
     * @return
     */
    public boolean isEqual(Object obj);
}
