package com.sydenex.cgb.connection;

import com.sydenex.cgb.utils.Utils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The batch's one database connection, opened from the settings DB_URL, DB_USER and DB_PASSWORD;
 * changes are kept only on commit().
 */
public class DBConnection {

	private static Connection connection;

	public static Connection getConnection() throws SQLException, IOException {
		if (connection == null || connection.isClosed()) {
			Properties settings = Utils.getPropertiesFile();
			connection = DriverManager.getConnection(settings.getProperty("DB_URL"), settings.getProperty("DB_USER"),
					settings.getProperty("DB_PASSWORD", ""));
			connection.setAutoCommit(false);
		}
		return connection;
	}

	public static void commit() throws SQLException, IOException {
		getConnection().commit();
	}
}
