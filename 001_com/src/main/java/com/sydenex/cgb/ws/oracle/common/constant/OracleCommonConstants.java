/*
 * Property keys read from the Environment by the database configuration, the driver type values
 * that choose the JDBC URL form, the Oracle driver class, and three single-letter result codes.
 */
package com.sydenex.cgb.ws.oracle.common.constant;

public class OracleCommonConstants {

	/**
	 * Password and username keys hold encrypted values, which are decrypted before reaching the
	 * connection pool.
	 */
	public static final String SOURCE_DATABASE_PASSWORD = "source.database.password";
	public static final String SOURCE_DATABASE_USERNAME = "source.database.username";
	public static final String SOURCE_DATABASE_HOST = "source.database.host";
	public static final String SOURCE_DATABASE_PORT = "source.database.port";
	public static final String SOURCE_DATABASE_SERVICE_NAME = "source.database.service.name";

	public static final String SOURCE_DATABASE_TEST_QUERY = "source.database.test-query";
	public static final String SOURCE_DATABASE_CONNECTION_TIMEOUT = "source.database.connection-timeout";
	public static final String SOURCE_DATABASE_MINIMUM_IDLE = "source.database.minimum-idle";

	public static final String SOURCE_DATABASE_DRIVER_TYPE = "source.database.driver.type";

	/**
	 * Thin is chosen only when the configured type equals this ignoring case; every other value
	 * maps to oci.
	 */
	public static final String DRIVER_TYPE_THIN = "thin";
	public static final String DRIVER_TYPE_OCI = "oci";
	
	// connection using TNS
	public static final String DRIVER_TYPE_OCI_TNS = "oci_tns";


	public static final String ORACLE_DRIVER_NAME = "oracle.jdbc.OracleDriver";
	
	/**
	 * Normal, failed and information results are written as N, F and I.
	 */
	public static final String DEFAULT_FUNCTION_NORMAL_RESULT = "N";
	public static final String DEFAULT_FUNCTION_FAILED_RESULT = "F";
	public static final String DEFAULT_FUNCTION_INFORMATION_RESULT = "I";

}
