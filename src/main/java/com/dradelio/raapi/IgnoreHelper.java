package com.dradelio.raapi;

/**
 * Interface for the Ignore scene type/source operations for each of the scene devices.
 */
public interface IgnoreHelper {

  /** Check if a scene device is to ignore a source
   * 
   * @param device The device to check.
   * @param src Which source of scene activation is required.
   * @return True is the source should be ignored.
   * @throws UnsupportedOperationException If the device does not support this operation.
   */
  public boolean isIgnoreAll(Device device, IgnoreType src) throws UnsupportedOperationException;

  /** Check if a scene device is to ignore a source
   * 
   * @param device The device to check.
   * @param src Which source of scene activation is required.
   * @param sceneNum The scene number to check for ignore.
   * @return True is the scene and source should be ignored.
   * @throws UnsupportedOperationException If the device does not support this operation.
   */
  public boolean isIgnoreScene(Device device, IgnoreType src, int sceneNum) throws UnsupportedOperationException;

  /** Check if a scene device is to ignore a source fades 
   * 
   * @param device The device to check.
   * @param src Which source of scene activation is required.
   * @return True if the source fades are disabled for this device.
   * @throws UnsupportedOperationException If the device does not support this operation.
   */
  public boolean isIgnoreFade(Device device, IgnoreType src) throws UnsupportedOperationException;


}
