/*
 * Holds the type, box number and linked device for one box. Each setter reports its change through
 * one shared PropertyChangeSupport, so listeners added with addPropertyChangeListener hear every
 * setter call that alters a value.
 */
package com.dradelio.raapi;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Initial config of boxes
 */
public class RakBox {

    public static final String PROP_TYPE = "PROP_TYPE";
    public static final String PROP_ID = "PROP_ID";
    public static final String PROP_DEVICE = "PROP_DEVICE";
    private RakBoxType type;
    private Integer boxNumber;
    private LinkDevice linkDevice;
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public RakBoxType getType() {
        return type;
    }

    public void setType(RakBoxType newVal) {
        RakBoxType oldVal = type;
        this.type = newVal;
        // firePropertyChange sends nothing when the old and new values are equal, or both null, so
        // setting the same type twice notifies listeners only once.
        propertyChangeSupport.firePropertyChange(PROP_TYPE, oldVal, newVal);
    }

    public Integer getBoxNumber() {
        return boxNumber;
    }

    public void setBoxNumber(Integer newVal) {
        Integer oldVal = this.boxNumber;
        this.boxNumber = newVal;
        // The box number is fired under PROP_ID, so listeners must match on PROP_ID to see box
        // number changes.
        propertyChangeSupport.firePropertyChange(PROP_ID, oldVal, newVal);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public LinkDevice getLinkDevice() {
        return linkDevice;
    }

    public void setLinkDevice(LinkDevice newVal) {
        // The old value is held as Device because only it is passed on; this compiles because
        // LinkDevice is a Device.
        Device oldVal = this.linkDevice;
        this.linkDevice = newVal;
        propertyChangeSupport.firePropertyChange(PROP_DEVICE, oldVal, newVal);
    }

}
