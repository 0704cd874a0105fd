package oracle.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for Oracle's JDBC driver (no Oracle server can be had here). It accepts
 * jdbc:oracle:thin:@HOST:PORT:SID and opens jdbc:hsqldb:hsql://HOST:PORT/SID on the HSQLDB server
 * that standin.oracle.Launcher runs. The only SQL it rewrites is the call escape
 * {? = call NAME(args)}, into {call NAME(?, args)}: HSQLDB functions have no OUT arguments, so each
 * stand-in routine is a procedure whose first OUT argument is the Oracle function's return value.
 */
public class OracleDriver implements Driver {

	private static final Pattern URL = Pattern.compile("jdbc:oracle:thin:@(?://)?([^:/]+):(\\d+)[:/](\\w+)");
	private static final Pattern FUNCTION_CALL = Pattern.compile(
			"\\{\\s*\\?\\s*=\\s*call\\s+([\\w.$]+)\\s*\\((.*)\\)\\s*\\}", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	static {
		try {
			DriverManager.registerDriver(new OracleDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		Matcher matcher = URL.matcher(url);
		if (!matcher.matches()) {
			return null;
		}
		String target = "jdbc:hsqldb:hsql://" + matcher.group(1) + ":" + matcher.group(2) + "/" + matcher.group(3);
		Connection connection = DriverManager.getConnection(target, info);
		return (Connection) Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, method, args) -> {
					if (method.getName().equals("prepareCall")) {
						args[0] = rewriteCall((String) args[0]);
					}
					try {
						return method.invoke(connection, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}

	static String rewriteCall(String sql) {
		Matcher matcher = FUNCTION_CALL.matcher(sql.trim());
		if (!matcher.matches()) {
			return sql;
		}
		String arguments = matcher.group(2).trim();
		return "{call " + matcher.group(1) + "(?" + (arguments.isEmpty() ? "" : ", " + arguments) + ")}";
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && URL.matcher(url).matches();
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
