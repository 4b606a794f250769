package com.dradelio.raapi;

/**
 * Interface for a KeypadMatrix
 *
 */
public interface KeypadMatrix {

    /**
     * Return the unique ID of the layout in the context
     *
     * @return ID
     */
    public String getId();

    /**
     * Get the layout name.
     *
     * @return
     */
    public String getName();

    /**
     * Set the layout name.
     *
     * @param name
     */
    public void setName(String name);

    /**
     * Return a couple of int identifing the min and maximun row/col composition.
     *
     * @return
     */
    public KeypadDeviceType getKeypadDeviceType();

    /**
     * Get the number of columns
     *
     * @return
     */
    public int getColNum();

    /**
     * Get rows' number for the target column
     *
     * @param position
     *
     * @return
     */
    public int getRowInColNum(int position);

    /**
     * Get the current number of column
     *
     * @return
     */
    public int getCurrentColNum();

    /**
     * Get the number of components for the target column
     *
     * @param position
     *
     * @return
     */
    public int getComponentInColNum(int position);

    /**
     * Get the KeypadCol target.
     *
     * @param position
     *
     * @return
     */
    public KeypadCol getMatrixCol(int position);

    /**
     * Get the component at the absolute target position index.
     *
     * @param index
     * @param realIndex
     *
     * @return
     */
    public KeypadComp getComponentByAbsolutePosition(int index, int realIndex);

    /**
     * Here column titles are set and read by column index.
     */
    public void setColumnTitle(int index, String title);

    public String getColumnTitle(int index);

    /**
     * Return true if the mode is a default keypad matrix
     *
     * @return true or false
     */
    public boolean isDefaultLayout();

    /**
     * Return true if the Skin can be edited
     *
     * @return
     */
    public boolean isEditable();

    /**
     * Set the Skin as editable.
     *
     * @param editable
     */
    public void setEditable(boolean editable);

    /**
     * KEYPAD GRID COMPONENTS
     */
    /**
     * Append to the target col vector a new component.
     *
     * @param componentType
     * @param id
     * @param title
     * @param CVAL_ON
     * @param row
     * @param col
     * @param colWidth
     * @param cellHeight
     * @param hidden
     * @param uneditable
     * @param mappedTag
     */
    public void appendKeyPadComponent(KeypadCompType componentType, String id, String title,
            String CVAL_ON, int row, int col, int colWidth,
            int cellHeight, boolean hidden, boolean uneditable, int mappedTag);

    /**
     * Append to the target col vector a new component.
     *
     * @param componentType
     * @param id
     * @param title
     * @param row
     * @param col
     * @param hidden
     * @param uneditable
     * @param mappedTag
     */
    public void appendKeyPadComponent(KeypadCompType componentType, String id, String title,
            int row, int col, boolean hidden, boolean uneditable, int mappedTag);

    /**
     * Append to the target col vector a new component.
     *
     * @param componentType
     * @param id
     * @param title
     * @param row
     * @param col
     * @param mappedTag
     */
    public void appendKeyPadComponent(KeypadCompType componentType, String id, String title,
            int row, int col, int mappedTag);

    /**
     * Insert a component in the target column vector.
     *
     * @param componentType
     * @param id
     * @param title
     * @param CVAL_ON
     * @param row
     * @param col
     * @param colWidth
     * @param cellHeight
     * @param hidden
     * @param uneditable
     * @param mappedTag
     * @param index
     */
    public void insertKeyPadComponentAt(KeypadCompType componentType, String id, String title,
            String CVAL_ON, int row, int col, int colWidth,
            int cellHeight, boolean hidden, boolean uneditable, int mappedTag, int index);

    /**
     * Insert a component in the target column vector.
     *
     * @param componentType
     * @param id
     * @param title
     * @param row
     * @param col
     * @param hidden
     * @param uneditable
     * @param mappedTag
     * @param index
     */
    public void insertKeyPadComponentAt(KeypadCompType componentType, String id, String title,
            int row, int col, boolean hidden, boolean uneditable, int mappedTag, int index);

    /**
     * Insert a component in the target column vector.
     *
     * @param componentType
     * @param id
     * @param title
     * @param row
     * @param col
     * @param mappedTag
     * @param index
     */
    public void insertKeyPadComponentAt(KeypadCompType componentType, String id, String title,
            int row, int col, int mappedTag, int index);

    /**
     * Replace the index position component.
     *
     * @param componentType
     * @param id
     * @param title
     * @param CVAL_ON
     * @param row
     * @param col
     * @param colWidth
     * @param cellHeight
     * @param hidden
     * @param uneditable
     * @param mappedTag
     * @param realIndex
     *
     * @return
     */
    public KeypadComp replaceKeyPadComponentAt(KeypadCompType componentType, String id, String title,
            String CVAL_ON, int row, int col, int colWidth, int cellHeight,
            boolean hidden, boolean uneditable, int mappedTag, int realIndex);

    /**
     * Replace the index position component.
     *
     * @param componentType
     * @param id
     * @param title
     * @param row
     * @param col
     * @param hidden
     * @param uneditable
     * @param mappedTag
     * @param realIndex
     *
     * @return
     */
    public KeypadComp replaceKeyPadComponentAt(KeypadCompType componentType, String id, String title,
            int row, int col, boolean hidden, boolean uneditable, int mappedTag, int realIndex);

    /**
     * Replace the index position component.
     *
     * @param componentType
     * @param id
     * @param title
     * @param row
     * @param col
     * @param mappedTag
     * @param realIndex
     *
     * @return
     */
    public KeypadComp replaceKeyPadComponentAt(KeypadCompType componentType, String id, String title,
            int row, int col, int mappedTag, int realIndex);

    /**
     * Remove the component at the target column position
     *
     * @param position
     * @param index
     */
    public void removeKeyPadComponentAt(int position, int index);

    /**
     * Set the icon of the component at the target position.
     *
     * @param icon
     * @param position
     * @param index
     */
    public void setKeyPadComponentIconAt(String icon, int position, int index);

    /**
     * Get the icon of the component at the target position.
     *
     * @param position
     * @param index
     *
     * @return
     */
    public String getKeyPadComponentIconAt(int position, int index);

    /**
     * Set the title of the component at the target position.
     *
     * @param title
     * @param position
     * @param index
     */
    public void setKeyPadComponentTitleAt(String title, int position, int index);

    /**
     * Get the title fo the component at the target position.
     *
     * @param position
     * @param index
     *
     * @return
     */
    public String getKeyPadComponentTitleAt(int position, int index);

    /**
     * Get the mappedTag of the component at the target position.
     *
     * @param column
     * @param index
     *
     * @return
     */
    public int[] getKeyPadComponentMappedTagAt(int column, int index);

    /**
     * Return the component width, it depends on how many component exist in the vector.
     *
     * @param position
     *
     * @return
     */
    public int getMaxColWidthUsed(int position);

    /**
     * Return true if there's at least an instance of the following component.
     *
     * @param position
     * @param keyType
     *
     * @return
     */
    public boolean isContain(int position, KeypadCompType keyType);

    /**
     * Clone the object without cloning the component vector.
     *
     * @return
     * @throws CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException;

    /**
     * Clone the object allowing to clone the component vector or not.
     *
     * @param bDeep
     * @return
     * @throws CloneNotSupportedException
     */
    public Object clone(boolean bDeep) throws CloneNotSupportedException;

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
