package standin.oracle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.hsqldb.server.Server;

/**
 * STAND-IN for the bank's Oracle database: starts an HSQLDB server (Oracle syntax mode) on a port,
 * with an in-memory database named after the SID, runs the stand-in script standin.sql (tables
 * and the bank's routines) and then each .sql file named on the command line.
 *
 * Usage: Launcher PORT SID [file.sql ...]. In a script a statement ends with a line ending in ";",
 * a BEGIN ... END block with a line holding only "/".
 */
public class Launcher {

	public static final String USER = "CBK";
	public static final String PASSWORD = "cbk-standin";

	public static void main(String[] args) throws Exception {
		List<String> files = new ArrayList<>();
		for (int i = 2; i < args.length; i++) {
			files.add(args[i]);
		}
		start(Integer.parseInt(args[0]), args[1], files.toArray(new String[0]));
		System.out.println("Stand-in database ready: jdbc:oracle:thin:@localhost:" + args[0] + ":" + args[1]
				+ " (jdbc:hsqldb:hsql://localhost:" + args[0] + "/" + args[1] + ")");
	}

	public static Server start(int port, String sid, String... sqlFiles) throws IOException, SQLException {
		System.setProperty("hsqldb.method_class_names", "standin.oracle.*");
		Server server = new Server();
		server.setLogWriter(null);
		server.setSilent(true);
		server.setPort(port);
		server.setAddress("127.0.0.1");
		server.setDatabaseName(0, sid);
		server.setDatabasePath(0, "mem:" + sid + ";sql.syntax_ora=true");
		server.start();
		try (Connection connection = DriverManager.getConnection("jdbc:hsqldb:hsql://127.0.0.1:" + port + "/" + sid, "SA", "")) {
			try (InputStream script = Launcher.class.getResourceAsStream("standin.sql")) {
				run(connection, new String(script.readAllBytes(), StandardCharsets.UTF_8));
			}
			for (String file : sqlFiles) {
				run(connection, new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
			}
		}
		return server;
	}

	static void run(Connection connection, String script) throws SQLException {
		StringBuilder statement = new StringBuilder();
		try (Statement executor = connection.createStatement()) {
			for (String line : script.split("\r?\n")) {
				String trimmed = line.trim();
				boolean block = statement.toString().toUpperCase().matches("(?s).*\\bBEGIN\\b.*");
				if (trimmed.equals("/") || (!block && trimmed.endsWith(";"))) {
					if (!trimmed.equals("/")) {
						statement.append(trimmed, 0, trimmed.length() - 1);
					}
					if (!statement.toString().isBlank()) {
						executor.execute(statement.toString());
					}
					statement.setLength(0);
				} else if (!trimmed.startsWith("--")) {
					statement.append(line).append('\n');
				}
			}
		}
	}
}
