/*
 * Drives CommonGenericWsApplication over a random HTTP port against the database that
 * OracleStandIn launches, covering paged reference lists, the shared error envelope and its HTTP
 * statuses, request ids in the log, and a direct function call through OracleFunctionService. call
 * sends JSON with an optional Application-User header, and firstError asserts status 0 and reads
 * the first error code. OutputCaptureExtension hands the log output to requestIdInTheLog.
 */
package com.sydenex.cgb.ws.common.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.sydenex.cgb.ws.common.generic.business.domain.db.function.ControlAccountDCIFnObject;
import com.sydenex.cgb.ws.oracle.common.services.OracleFunctionService;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * The jobs of CommonGenericWsApplication and the web jobs shared with CbkMultichannelWsApplication,
 * over HTTP on the Oracle stand-in.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ExtendWith(OutputCaptureExtension.class)
class CommonGenericWsApplicationTest extends OracleStandIn {

	@Autowired
	TestRestTemplate rest;

	/**
	 * Injected so a function object can be run without going through HTTP.
	 */
	@Autowired
	OracleFunctionService oracleFunctionService;

	/**
	 * A null user leaves the header off. An empty string sends an empty header, which
	 * currenciesPaged shows is refused like a missing one. A null body sends no body.
	 */
	private ResponseEntity<JsonNode> call(HttpMethod method, String path, String user, String body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		if (user != null) {
			headers.set("Application-User", user);
		}
		return rest.exchange(path, method, new HttpEntity<>(body, headers), JsonNode.class);
	}

	private static String firstError(ResponseEntity<JsonNode> response) {
		assertEquals(0, response.getBody().get("status").asInt());
		return response.getBody().get("data").get("errors").get(0).get("errorCode").asText();
	}

	@Test
	void identity() {
		assertEquals("CommonGenericWs", rest.getForObject("/api/", JsonNode.class).get("name").asText());
	}

	@Test
	void countriesFilteredAndPaged() {
		// The "or" filter matches two countries; with pageSize=1 that makes two pages, with
		// Morocco first.
		JsonNode data = call(HttpMethod.POST, "/api/countries?pageSize=1", "teller", "{\"genericFilter\":\"or\"}").getBody().get("data");
		assertEquals(2, data.get("totalPages").asInt());
		assertEquals("Morocco", data.get("content").get(0).get("name").asText());
		// Adding isTransferFlag "O" narrows the match to one country, which allows IBAN.
		JsonNode open = call(HttpMethod.POST, "/api/countries", "teller", "{\"genericFilter\":\"or\",\"isTransferFlag\":\"O\"}").getBody();
		assertEquals(1, open.get("data").get("content").size());
		assertTrue(open.get("data").get("content").get(0).get("isIbanAllowed").asBoolean());
		assertEquals("MISSING_REQUIRED_HEADER_ERROR", firstError(call(HttpMethod.POST, "/api/countries", null, "{}")));
	}

	@Test
	void currenciesPaged() {
		// currentPage echoes the requested page 1; with three per page, XOF heads that page.
		JsonNode data = call(HttpMethod.GET, "/api/currencies?page=1&pageSize=3", "teller", null).getBody().get("data");
		assertEquals(1, data.get("currentPage").asInt());
		assertEquals("XOF", data.get("content").get(0).get("isoCode").asText());
		assertEquals("MISSING_REQUIRED_HEADER_ERROR", firstError(call(HttpMethod.GET, "/api/currencies", "", null)));
	}

	@Test
	void everyFailureIsABaseResponse() {
		ResponseEntity<JsonNode> missingHeader = call(HttpMethod.GET, "/api/currencies", null, null);
		assertEquals(400, missingHeader.getStatusCodeValue());
		assertEquals("Missing required header: Application-User",
				missingHeader.getBody().get("data").get("errors").get(0).get("message").asText());
		// A POST with no body gives BAD_REQUEST_ERROR.
		ResponseEntity<JsonNode> noBody = call(HttpMethod.POST, "/api/countries", "teller", null);
		assertEquals("BAD_REQUEST_ERROR", firstError(noBody));
		ResponseEntity<JsonNode> unknown = call(HttpMethod.GET, "/api/nowhere", "teller", null);
		assertEquals(404, unknown.getStatusCodeValue());
		assertEquals("NOT_FOUND_ERROR", firstError(unknown));
		// An unsupported method on a known path also gives BAD_REQUEST_ERROR.
		assertEquals("BAD_REQUEST_ERROR", firstError(call(HttpMethod.DELETE, "/api/currencies", "teller", null)));
		// A page value that cannot be parsed falls through to INTERNAL_ERROR with 500, not 400.
		ResponseEntity<JsonNode> other = call(HttpMethod.GET, "/api/currencies?page=first", "teller", null);
		assertEquals(500, other.getStatusCodeValue());
		assertEquals("INTERNAL_ERROR", firstError(other));
	}

	@Test
	void requestIdInTheLog(CapturedOutput output) {
		rest.getForObject("/api/", JsonNode.class);
		// Each request's start and end log lines carry a bracketed 36-character id of hex digits
		// and dashes.
		assertTrue(Pattern.compile("\\[[0-9a-f-]{36}\\] .*Webservice Request started").matcher(output.getOut()).find());
		assertTrue(Pattern.compile("\\[[0-9a-f-]{36}\\] .*Webservice Request ended").matcher(output.getOut()).find());
	}

	@Test
	void functionCallWithInOutAndResult() {
		ControlAccountDCIFnObject overdrawn = new ControlAccountDCIFnObject("001000000003");
		oracleFunctionService.callFunction(overdrawn);
		assertEquals("F", overdrawn.getResult());
		assertEquals("Account 001000000003 is overdrawn", overdrawn.getErrorText());
		ControlAccountDCIFnObject sound = new ControlAccountDCIFnObject("001000000001");
		oracleFunctionService.callFunction(sound);
		assertEquals("N", sound.getResult());
		assertEquals(null, sound.getErrorText());
	}
}
