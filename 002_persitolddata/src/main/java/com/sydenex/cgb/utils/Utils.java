/*
 * Static helpers for the batch. They load and cache the settings file, fill lookup maps from the
 * database through the shared DBConnection, check and fetch application files on Sara6 over SFTP,
 * and print progress. The maps versions, typeIds and subModuleIds are filled by getVersions,
 * getTypeIdFromDataBase and getSubModulesIdFromDataBase and read by ApplBO, so those loaders must
 * run before its controlAppl and persist. Each Sara6 call opens and closes its own SSH session.
 */
package com.sydenex.cgb.utils;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;
import com.sydenex.cgb.connection.DBConnection;
import com.sydenex.cgb.constants.ProjectConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class Utils {

	/**
	 * Settings loaded on first use and then reused; later edits of the file, or of configPath, are
	 * not seen.
	 */
	private static Properties properties;

	/** Known versions and their dates (cbk_versions). */
	public static final Map<String, Date> versions = new HashMap<>();
	/** Component type ids by type code (cbk_component_types). */
	public static final Map<String, String> typeIds = new HashMap<>();
	/** Sub-module ids by module code (cbk_sub_modules). */
	public static final Map<String, String> subModuleIds = new HashMap<>();

	/**
	 * The settings: ProjectConstants.configPath + persitolddata.properties, or the file of that name
	 * on the class path when there is none.
	 */
	public static Properties getPropertiesFile() throws IOException {
		if (properties == null) {
			Properties loaded = new Properties();
			File file = new File(ProjectConstants.configPath + ProjectConstants.CONFIG_FILE);
			// A file on disk wins over the class-path resource; getResourceAsStream gives null
			// when neither exists, and that case is turned into an IOException below.
			try (InputStream in = file.exists() ? new FileInputStream(file)
					: Utils.class.getClassLoader().getResourceAsStream(ProjectConstants.CONFIG_FILE)) {
				if (in == null) {
					throw new IOException("No settings file " + file.getAbsolutePath());
				}
				loaded.load(in);
			}
			// Assigned only after a complete load, so a failed load leaves the cache empty and the
			// next call tries again.
			properties = loaded;
		}
		return properties;
	}

	public static void getVersions() throws SQLException, IOException {
		try (Statement statement = DBConnection.getConnection().createStatement();
				ResultSet rs = statement.executeQuery("select version_code, version_date from cbk_versions")) {
			while (rs.next()) {
				// Loading again adds to the map without clearing it, and a repeated version code
				// keeps the last row read.
				versions.put(rs.getString(1), rs.getDate(2));
			}
		}
	}

	public static void getTypeIdFromDataBase() throws SQLException, IOException {
		load("select code, id from cbk_component_types", typeIds);
	}

	public static void getSubModulesIdFromDataBase() throws SQLException, IOException {
		load("select code, id from cbk_sub_modules", subModuleIds);
	}

	private static void load(String query, Map<String, String> map) throws SQLException, IOException {
		try (Statement statement = DBConnection.getConnection().createStatement(); ResultSet rs = statement.executeQuery(query)) {
			while (rs.next()) {
				map.put(rs.getString(1), rs.getString(2));
			}
		}
	}

	/** The module of an application: its name up to the first "_" (ACC_LOANS is in ACC). */
	public static String getModule(String applName) {
		// ACC_LOANS gives ACC, loans gives LOANS, and a name starting with "_" gives an empty
		// module.
		int end = applName.indexOf('_');
		return (end < 0 ? applName : applName.substring(0, end)).toUpperCase();
	}

	/** The id of the sub-module of a module, null when it has none. */
	public static String getSubModuleId(String module) {
		// The HashMap lookup is exact and case-sensitive, so codes in cbk_sub_modules must match
		// the upper-case text that getModule returns.
		return subModuleIds.get(module);
	}

	public static boolean existOnSara6(String applName) throws IOException, JSchException {
		return onSara6(sftp -> {
			try {
				// stat throws SftpException when the path is missing. Any SftpException, whatever
				// its cause, is answered as not present.
				sftp.stat(sara6File(applName));
				return true;
			} catch (SftpException e) {
				return false;
			}
		});
	}

	/** Copies an application's file from Sara6 into a local folder and returns the copy. */
	public static File fetchFromSara6(String applName, File folder) throws IOException, JSchException {
		folder.mkdirs();
		// sftp.get writes to this path and overwrites an existing local copy of the same name.
		File copy = new File(folder, applName + ProjectConstants.APPL_EXTENSION);
		return onSara6(sftp -> {
			try {
				sftp.get(sara6File(applName), copy.getPath());
				return copy;
			} catch (SftpException e) {
				throw new IOException("Cannot fetch " + applName + " from Sara6: " + e.getMessage(), e);
			}
		});
	}

	private static String sara6File(String applName) throws IOException {
		// Remote paths always use "/", whatever the local separator. With SARA6_PATH unset,
		// ACC_LOANS is looked up as ./ACC_LOANS.appl relative to the SFTP start folder.
		return getPropertiesFile().getProperty("SARA6_PATH", ".") + "/" + applName + ProjectConstants.APPL_EXTENSION;
	}

	private interface SftpWork<T> {
		T run(ChannelSftp sftp) throws IOException;
	}

	/**
	 * Uses a password-authenticated session built from the SARA6_* settings. It runs the work on
	 * one SFTP channel, then disconnects the channel and the session even when the work throws.
	 */
	private static <T> T onSara6(SftpWork<T> work) throws IOException, JSchException {
		Properties settings = getPropertiesFile();
		Session session = new JSch().getSession(settings.getProperty("SARA6_USER"), settings.getProperty("SARA6_HOST"),
				Integer.parseInt(settings.getProperty("SARA6_PORT", "22")));
		session.setPassword(settings.getProperty("SARA6_PASSWORD"));
		session.setConfig("StrictHostKeyChecking", "no");
		session.connect();
		try {
			ChannelSftp sftp = (ChannelSftp) session.openChannel("sftp");
			sftp.connect();
			try {
				return work.run(sftp);
			} finally {
				sftp.disconnect();
			}
		} finally {
			session.disconnect();
		}
	}

	public static void printProgress(String message) {
		// print rather than println, because the callers' messages carry their own trailing
		// newline, as ApplBO's texts end with "\n".
		System.out.print(message);
	}

	public static String getRandomUUID() {
		// Random UUID text, used by ApplBO.persist as the id of each content row it inserts.
		return UUID.randomUUID().toString();
	}
}
