package com.dradelio.raapi;

import java.util.List;

/**
 * Interface for the Group operations for each of the group devices.
 */
public interface GroupHelper {

    /**
     * Check whether the device is the group master for the given roomId.
     *
     * @param controllerNode Device to compare to the roomId and controller id.
     * @param roomId The room Id to check the controller matches
     * @return True if this controller is a match
     */
    public boolean isRoomGroupMasterMatch(Device controllerNode, int roomId);

    /**
     * Find all the controllers in other rooms in the system which share the same roomId but are a different 
     * controller Id. 
     * 
     * @param roomId room id to search for matching controllers
     * @param controllerId the current controller we are check other rooms against
     * @return list of all the controllers not matching the controller Id but matching the room Id.
     */
    public List<Integer> findOtherRoomsControllerBy(int roomId, int controllerId);

}
