/*
 * Builds the application's JPA stack over a pooled Oracle connection: dataSource assembles a JDBC
 * URL and decrypted credentials, entityManagerFactory builds a Hibernate-backed factory on that
 * pool, and transactionManager wraps that factory. Connection values come from
 * spring_db.properties in the working directory when it supplies a non-empty host, otherwise from
 * the source.database.* properties. The later beans are conditional on the earlier bean names, so
 * the chain needs dataSource registered first.
 */
package com.sydenex.cgb.ws.oracle.common.config.db;

import com.sydenex.cgb.ws.common.util.CryptionUtil;
import com.sydenex.cgb.ws.common.util.LoggingUtilities;
import com.sydenex.cgb.ws.oracle.common.constant.OracleCommonConstants;
import com.sydenex.cgb.ws.oracle.common.domain.ExternalSpringDBProperties;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Repositories and entities are scanned in every package matching com.*, and a missing
 * spring_db.properties is ignored rather than failing startup.
 */
@Configuration
@EnableTransactionManagement
@EnableJpaRepositories(entityManagerFactoryRef = "entityManagerFactory", basePackages = { "com.*" })
@EntityScan(basePackages = { "com.*" })
@PropertySource(value = { "file:spring_db.properties" }, ignoreResourceNotFound = true)
@EnableConfigurationProperties(ExternalSpringDBProperties.class)
public class PrimaryDBConfig {

	@Autowired
	Environment env;
	// Bound from the external file; a non-empty host here switches all six connection values to
	// this source.
	@Autowired
	ExternalSpringDBProperties externalDBProperties;

	// Example: type "THIN", host db1, port 1521, name ORCL gives jdbc:oracle:thin:@db1:1521:ORCL,
	// while a null or other type gives the same URL with oci; the checked exceptions come from
	// credential decryption.
	@Bean
	public DataSource dataSource() throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
			NoSuchPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException,
			IllegalBlockSizeException, BadPaddingException, IOException {
		String connectionString = "jdbc:oracle:";
		String driverType = env.getProperty(OracleCommonConstants.SOURCE_DATABASE_DRIVER_TYPE);
		String enc_pass = env.getProperty(OracleCommonConstants.SOURCE_DATABASE_PASSWORD);
		String enc_username = env.getProperty(OracleCommonConstants.SOURCE_DATABASE_USERNAME);
		String host = env.getProperty(OracleCommonConstants.SOURCE_DATABASE_HOST);
		String port = env.getProperty(OracleCommonConstants.SOURCE_DATABASE_PORT);
		String sid = env.getProperty(OracleCommonConstants.SOURCE_DATABASE_SERVICE_NAME);

		// Read the DB configuration from external file
		if (externalDBProperties != null && externalDBProperties.getHost() != null
				&& !externalDBProperties.getHost().isEmpty()) {
			// Every value is replaced, including ones the file leaves null, so a file with only a
			// host yields null port and name.
			driverType = externalDBProperties.getType();
			enc_pass = externalDBProperties.getPassword();
			enc_username = externalDBProperties.getUsername();
			host = externalDBProperties.getHost();
			port = externalDBProperties.getPort();
			sid = externalDBProperties.getName();
			LoggingUtilities.logInfo("Reading db connfiguration from external spring_db.properties file");
		} else {
			LoggingUtilities.logInfo("Reading db connfiguration from internal application.properties file");
		}

		// Test query, timeout and minimum idle always come from the Environment, falling back to
		// these defaults.
		String testQuery = env.getProperty(OracleCommonConstants.SOURCE_DATABASE_TEST_QUERY, "SELECT 1 FROM DUAL");
		// Milliseconds, so the default is 60 seconds; a non-numeric value makes Long.parseLong
		// throw at startup.
		String connectionTimeOut = env.getProperty(OracleCommonConstants.SOURCE_DATABASE_CONNECTION_TIMEOUT, "60000");
		String minIdle = env.getProperty(OracleCommonConstants.SOURCE_DATABASE_MINIMUM_IDLE, "5");

		String url = null;
		String password = null;
		String username = null;

		// A missing or empty encrypted value leaves the credential null when handed to the pool.
		if (enc_pass != null && !enc_pass.isEmpty())
			password = CryptionUtil.decrypt("<DB_CREDENTIALS_KEY>", enc_pass);

		if (enc_username != null && !enc_username.isEmpty())
			username = CryptionUtil.decrypt("<DB_CREDENTIALS_KEY>", enc_username);

		// Matching ignores case, so "Thin" selects thin; anything else, including null, selects
		// oci.
		String driver = ((driverType != null && "thin".equals(driverType.toLowerCase()))) //
				? OracleCommonConstants.DRIVER_TYPE_THIN
				: OracleCommonConstants.DRIVER_TYPE_OCI;

		if (OracleCommonConstants.DRIVER_TYPE_OCI_TNS.equals(driver)) {
			url = connectionString + driver + ":@" + username;
		} else {
			// Host, port and name joined by colons after "@", the SID-style form.
			url = connectionString + driver + ":@" + host + ":" + port + ":" + sid;
		}

		LoggingUtilities.logDebug("DB URL [{}]", url);

		HikariConfig config = new HikariConfig();
		config.setJdbcUrl(url);
		config.setUsername(username);
		config.setPassword(password);

		config.setDriverClassName(OracleCommonConstants.ORACLE_DRIVER_NAME);
		config.setConnectionTimeout(Long.parseLong(connectionTimeOut));
		config.setConnectionTestQuery(testQuery);
		// Zero tells Hikari not to retire connections by age.
		config.setMaxLifetime(0);
		// At most 30 pooled connections, with the idle floor taken from configuration (default 5).
		config.setMaximumPoolSize(30);
		config.setMinimumIdle(Integer.parseInt(minIdle));
		return new HikariDataSource(config);
	}

	// afterPropertiesSet is called here because the method returns the built factory rather than
	// the FactoryBean, so Spring would not initialise it; it backs off if another
	// EntityManagerFactory bean exists.
	@Bean
	@ConditionalOnBean(name = "dataSource")
	@ConditionalOnMissingBean
	public EntityManagerFactory entityManagerFactory(@Qualifier("dataSource") DataSource dataSource) {
		LocalContainerEntityManagerFactoryBean emf = new LocalContainerEntityManagerFactoryBean();
		emf.setDataSource(dataSource);
		emf.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
		emf.setPackagesToScan("com.*");
		emf.setPersistenceUnitName("default");
		emf.afterPropertiesSet();
		return emf.getObject();
	}

	// Backs off when any other PlatformTransactionManager is defined, and ties transactions to the
	// named factory.
	@Bean
	@ConditionalOnBean(name = "entityManagerFactory")
	@ConditionalOnMissingBean
	public PlatformTransactionManager transactionManager(
			@Qualifier("entityManagerFactory") EntityManagerFactory entityManagerFactory) {
		System.out.println("PlatformTransactionManager");
		return new JpaTransactionManager(entityManagerFactory);
	}
}
