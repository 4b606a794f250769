/*
 * Declares a store of Template_Profile objects keyed by Template_Type and name. It supports
 * lookup, creation, data update, listing and deletion, plus file import and export, which may
 * throw IOException.
 */
package com.dradelio.raapi;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface Templates {

	Template_Profile getByName(Template_Type type, String assoicatedTemplate);

	Template_Profile newTemplate(Template_Type type, String name);

	void setData(Template_Type type, String name, byte[] data);

	List<Template_Profile> getTemplates(Template_Type typeFromObject);

	void deleteTemplate(Template_Type type, Template_Profile profileByName);

	List<Template_Profile> importTemplates(File importFile) throws IOException;

	void exportTemplates(Template_Type type, File exportFile) throws IOException;

}
