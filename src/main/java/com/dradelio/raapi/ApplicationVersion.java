/*
 * Declares version queries: a string-to-string map, or raw bytes for one named module.
 */
package com.dradelio.raapi;

import java.util.Map;

public interface ApplicationVersion {
	public Map<String,String> getModuleVersionInfo();
	public byte[] getModuleVersion(String moduleName);
}
