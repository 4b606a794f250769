/*
 * Extends DBAccessCore with project storage: loading, creating, importing and copying projects,
 * reading and changing devices, and persistence calls on arbitrary objects. It also gives default
 * folders for projects, templates, firmware, reports and backups.
 */
package com.dradelio.raapi;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface DBAccess extends DBAccessCore {
    public boolean loadProjectFile(File location) throws IOException;

    public boolean loadProject(String name, String userInitials) throws IOException;

    /**
     * Narrows the core return type from RoomStore to House, so House must be a subtype of
     * RoomStore.
     */
    @Override
    public House getHouse();

    void newHouePrimary(final House house);

    File saveHouePrimary();

    void persist(Object s);

    public List<Device> getDevices();

    public boolean deleteDevice(final Device dev);

    Object merge(Object obj);

    /**
     * findDevice returns one Device and findDevices a list for the same unique id, room and
     * createIfAbsent arguments.
     */
    Device findDevice(Integer uniqueId, final int roomId, final boolean createIfAbsent);

    Device fakeDevice(Integer serialNumder, Integer canType);

    List<Device> findDevices(Integer uniqueId, final int roomId, final boolean createIfAbsent);

    void saveOrUpdate(Object searchFocus);

    void saveCopy(File dest);

    File getDefaultProjectsLocation();

    File getDefaultTemplateLocation();

    File getDefaultFirmwareLocation();

    File getDefaultReportsLocation();

    File getDefaultBackupsLocation();

    void newProject(File location, String name);

    void importProject(File source, File destination, String projectName) throws IOException;

    public String getSaveLocation();

    boolean replaceDevice(Device olddevice, Device newdevice);

    void checkFailedToSaveProject();

    public KeypadLayoutsMap getKeypadLayoutsMap();
}
