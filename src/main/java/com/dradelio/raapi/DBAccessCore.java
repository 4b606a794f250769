/*
 * Minimal project access: a load check, the room store, unloading and save requests.
 */
package com.dradelio.raapi;

public interface DBAccessCore {
    boolean checkLoaded();
    
    RoomStore getHouse();

    void unLoad();

    void requestSave();

}
