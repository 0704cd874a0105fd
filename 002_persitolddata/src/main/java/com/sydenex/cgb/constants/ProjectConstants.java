package com.sydenex.cgb.constants;

import java.io.File;

public class ProjectConstants {

	/** Folder of the settings file, with its trailing separator; empty for the working folder. */
	public static String configPath = "";

	public static final String CONFIG_FILE = "persitolddata.properties";

	public static final String FILE_SEPERATOR = File.separator;

	/** An application on Sara6 is the file NAME.appl in the folder SARA6_PATH. */
	public static final String APPL_EXTENSION = ".appl";

	/** Component type of a line that names another application. */
	public static final String APPL_TYPE = "APPL";

	/** Id of the run that persists the current application's content. */
	public static String runId;
}
