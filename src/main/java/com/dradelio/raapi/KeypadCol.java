package com.dradelio.raapi;

/**
 * Interface for a KeypadCol
 */
public interface KeypadCol {

    /**
     * Set the column's title
     *
     * @param title
     */
    public void setColumnTitle(String title);

    /**
     * Get the column's title
     *
     * @return the column title
     */
    public String getColumnTitle();

    /**
     * KEYPAD GRID COMPONENTS
     */
    /**
     * Get the number of components in the column
     *
     * @return the number of components in the column
     */
    public int getComponentNum();

    /**
     * Get the component at the index position
     *
     * @param index
     *
     * @return if the component exists it returns it otherwise null
     */
    public KeypadComp getComponent(int index);

    /**
     * Append a new component to the column vector.
     *
     * @param comp
     */
    public void appendKeyPadComponent(KeypadComp comp);

    /**
     * Insert a new component in the target column vector.
     *
     * @param comp
     * @param index
     */
    public void insertKeyPadComponent(KeypadComp comp, int index);

    /**
     * Replace the index position component.
     *
     * @param comp
     * @param index
     *
     * @return the original keypadComp
     */
    public KeypadComp replaceKeyPadComponentAt(KeypadComp comp, int index);

    /**
     * Remove the component at the given position
     *
     * @param index
     */
    public void removeKeyPadComponentAt(int index);

    /**
     * Set the icon of the component at the target position.
     *
     * @param icon
     * @param position
     */
    public void setKeyPadComponentIconAt(String icon, int position);

    /**
     * Get the icon of the component at the target position.
     *
     * @param position
     *
     * @return
     */
    public String getKeyPadComponentIconAt(int position);

    /**
     * Set the title of the component at the target position.
     *
     * @param title
     * @param position
     */
    public void setKeyPadComponentTitleAt(String title, int position);

    /**
     * Get the title fo the component at the target position.
     *
     * @param position
     *
     * @return
     */
    public String getKeyPadComponentTitleAt(int position);

    /**
     * Get the mappedTag of the component at the target position.
     *
     * @param position
     *
     * @return
     */
    public int[] getKeyPadComponentMappedTagAt(int position);

    /**
     * Return the column width of the components inside it.
     *
     * @return
     */
    public int getMaxColWidthUsed();

    /**
     * Return true if there's at least an instance of the following component keyType.
     *
     * @param keyType
     *
     * @return
     */
    public boolean isContain(KeypadCompType keyType);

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
