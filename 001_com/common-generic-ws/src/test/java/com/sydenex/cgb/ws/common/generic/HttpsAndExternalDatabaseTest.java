/*
 * Starts the application on HTTPS from ssl.* properties and a keystore that keytool generates in
 * @BeforeAll. Database settings are written to spring_db.properties in the working folder, while
 * source.database.host names a host that cannot be reached, so a successful request shows the
 * file's settings were used. @BeforeAll runs before the Spring context is built, so the keystore
 * and file exist when it starts. @DynamicPropertySource supplies the keystore path, and @AfterAll
 * deletes the file. The one test trusts only the generated certificate and fetches a page of
 * currencies.
 */
package com.sydenex.cgb.ws.common.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * HTTPS from ssl.* settings (encrypted password and alias), and database settings read from
 * spring_db.properties in the working folder while application.properties names no reachable host.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
		"ssl.key-store-type=PKCS12",
		"ssl.key-store-password=U2WulVMeS0++U5dBPesVHiNifDWSn6/a37j16rBGtsY=",
		"ssl.key-alias=U2FsdGVkX1/8WiziWh2foF2L1U1ZO/kQMVQvDvX2b+Y=", "source.database.host=unreachable.invalid" })
class HttpsAndExternalDatabaseTest {

	static final File KEYSTORE = new File("target/https-test.p12");
	// Relative to the working folder, where the application reads it.
	static final File EXTERNAL = new File("spring_db.properties");

	@LocalServerPort
	int port;

	@BeforeAll
	static void keystoreAndExternalSettings() throws Exception {
		// Removes any earlier store, since keytool -genkeypair fails when the alias already
		// exists. waitFor makes the file exist before use; the exit code is not checked.
		KEYSTORE.delete();
		String keytool = System.getProperty("java.home") + "/bin/keytool";
		new ProcessBuilder(keytool, "-genkeypair", "-alias", "cgb", "-keyalg", "RSA", "-dname", "CN=localhost",
				"-ext", "SAN=dns:localhost", "-storetype", "PKCS12", "-keystore", KEYSTORE.getPath(),
				"-storepass", "changeit", "-keypass", "changeit").inheritIO().start().waitFor();
		// OracleStandIn.start() launches the database here and returns its port. The username and
		// password are copied from application.properties.
		Files.write(EXTERNAL.toPath(), ("db.type=thin\ndb.host=localhost\ndb.port=" + OracleStandIn.start() + "\ndb.name=CGB\n"
				+ "db.username=" + read("source.database.username") + "\ndb.password=" + read("source.database.password") + "\n").getBytes());
	}

	private static String read(String key) throws Exception {
		// Takes the text after "key=" on the first matching line. A missing key throws
		// NoSuchElementException, and nothing is trimmed.
		return Files.readAllLines(Paths.get("src/main/resources/application.properties")).stream()
				.filter(line -> line.startsWith(key + "=")).findFirst().get().substring(key.length() + 1);
	}

	@DynamicPropertySource
	static void keystore(DynamicPropertyRegistry registry) {
		// An absolute path, so it does not depend on where Spring resolves relative locations.
		registry.add("ssl.key-store", KEYSTORE::getAbsolutePath);
	}

	@AfterAll
	static void removeExternalSettings() {
		// Keeps the file from steering other test classes run from the same folder.
		EXTERNAL.delete();
	}

	@Test
	void servesHttpsOnTheExternalDatabase() throws Exception {
		// The client trusts only the generated certificate. Its "localhost" SAN lets hostname
		// checking pass for the "localhost" URI.
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEYSTORE)) {
			store.load(in, "changeit".toCharArray());
		}
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(store);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(null, trust.getTrustManagers(), null);
		HttpResponse<String> answer = HttpClient.newBuilder().sslContext(ssl).build().send(HttpRequest
				.newBuilder(URI.create("https://localhost:" + port + "/api/currencies?pageSize=1"))
				.header("Application-User", "teller").build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, answer.statusCode());
		// pageSize=1 still returns EUR in the body.
		assertEquals(true, answer.body().contains("\"isoCode\":\"EUR\""));
	}
}
