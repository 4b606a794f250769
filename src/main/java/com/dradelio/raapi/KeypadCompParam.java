package com.dradelio.raapi;

import java.util.EnumMap;
import java.util.EnumSet;

/**
 * This class defines the allowed/used paramters for
 * a KeypadComp.
 */
public class KeypadCompParam {

  private final EnumSet<KeypadCompType> types;
  private final EnumMap<KeypadCompType, EnumSet<KeypadCompHeights>> heights;

  /**
   * Contain lists of allowed types for the skin
   */
  public KeypadCompParam() {
    this.types = EnumSet.noneOf(KeypadCompType.class);
    this.heights = new EnumMap<KeypadCompType, EnumSet<KeypadCompHeights>>(KeypadCompType.class);
  }

  /**
   * Get the list of types for this skin
   *
   * @return
   */
  public EnumSet<KeypadCompType> getTypes() {
    // This returns the live set, so changes made by callers alter this parameter object.
    return types;
  }

  /**
   * Add a new type to the known list of KeypadCompType allowed
   *
   * @param type
   */
  public void addType(KeypadCompType type) {
    types.add(type);
  }

  /**
   * Get the list of Heights for a given type
   * @param type
   * @return 
   */
  public EnumSet<KeypadCompHeights> getHeights(KeypadCompType type){
    // This is null for a type that never had heights added.
    return heights.get(type);
  }
  /**
   * Add a new list of allowed heights for the type 
   * @param type
   * @param heights
   */
  public void addHeights(KeypadCompType type, KeypadCompHeights...heights){
    EnumSet<KeypadCompHeights> enumHeights = EnumSet.noneOf(KeypadCompHeights.class);
    for(KeypadCompHeights kch:heights){
      enumHeights.add(kch);
    }
    // This replaces any earlier heights for the type and also registers the type. No heights gives
    // an empty set, not null.
    this.heights.put(type, enumHeights);
    addType(type);
  }

}
