/*
 * Runs the application against an HTTPS server started by RemoteApiServer on port 10404 with a
 * generated keystore, which the JVM trust-store properties point at. The api.user and api.password
 * properties match the server's credentials. @Order fixes the sequence because the third test
 * restarts the server with another password, and the first two would fail after it.
 */
package bank.of.africa.multichannelV2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.web.client.RestTemplate;

import standin.api.RemoteApiServer;

/**
 * /Api/country and /Api/currencies read from the remote API stand-in on https://localhost:10404,
 * trusted through the JVM trust-store settings, with the credentials of the settings.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = { "api.user=TEST_USER",
		"api.password=TEST_PASSWORD" })
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MultichannelV2ApplicationTest {

	static final File KEYSTORE = new File("target/remote-api.p12");
	// Replaced by the third test, so @AfterAll stops whichever server is current.
	static HttpsServer remoteApi;

	@Autowired
	TestRestTemplate rest;

	// The application's RestTemplate bean; countries expects exactly one interceptor on it.
	@Autowired
	RestTemplate client;

	@BeforeAll
	static void startRemoteApi() throws Exception {
		remoteApi = RemoteApiServer.start(10404, KEYSTORE, "TEST_USER", "TEST_PASSWORD");
		// Set after the server has written the keystore, and before the application's first TLS
		// connection reads the default trust settings.
		System.setProperty("javax.net.ssl.trustStore", KEYSTORE.getAbsolutePath());
		System.setProperty("javax.net.ssl.trustStorePassword", RemoteApiServer.STORE_PASSWORD);
	}

	@AfterAll
	static void stopRemoteApi() {
		remoteApi.stop(0);
	}

	@Test
	@Order(1)
	void countries() {
		// More than 200 countries come back with isoNumeric null for Morocco, and a second call
		// returns an equal tree.
		JsonNode countries = rest.getForObject("/Api/country", JsonNode.class);
		assertTrue(countries.size() > 200);
		assertTrue(countries.toString().contains("{\"name\":\"Morocco\",\"isoNumeric\":null,\"isoAlpha\":\"MAR\""));
		assertEquals(countries, rest.getForObject("/Api/country", JsonNode.class));
		assertEquals(1, client.getInterceptors().size());
	}

	@Test
	@Order(2)
	void currencies() {
		JsonNode currencies = rest.getForObject("/Api/currencies", JsonNode.class);
		// Every field arrives as a string, including decimalPosition.
		assertTrue(currencies.toString().contains("{\"isoCode\":\"XAU\",\"description\":\"Gold\",\"decimalPosition\":\"0\",\"metal\":\"M\"}"));
		assertTrue(currencies.toString().contains("{\"isoCode\":\"MAD\",\"description\":\"Moroccan Dirham\",\"decimalPosition\":\"2\",\"metal\":\"N\"}"));
	}

	@Test
	@Order(3)
	void currenciesRefusedWithOtherCredentials() throws Exception {
		remoteApi.stop(0);
		// The server now expects another password, so the application's call is refused and it
		// answers 502.
		remoteApi = RemoteApiServer.start(10404, KEYSTORE, "TEST_USER", "another password");
		assertEquals(502, rest.getForEntity("/Api/currencies", String.class).getStatusCodeValue());
	}
}
