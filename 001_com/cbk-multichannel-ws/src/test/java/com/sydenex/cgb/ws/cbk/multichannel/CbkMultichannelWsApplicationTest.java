/*
 * Drives the account, branch, customer, product, transfer and payment endpoints of the running
 * application over a random HTTP port, against the database that OracleStandIn launches once per
 * JVM before the Spring context reads source.database.port. The get and post helpers send requests
 * through the injected TestRestTemplate and return Jackson trees. content digs out data.content of
 * a success envelope, and errorCode asserts status 0 and reads the first entry of data.errors. A
 * refused transfer or payment still arrives as content with a status and rejectionReason, not as
 * an error envelope, so the two kinds of failure are read differently.
 */
package com.sydenex.cgb.ws.cbk.multichannel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * The jobs of CbkMultichannelWsApplication, called over HTTP on the Oracle stand-in.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CbkMultichannelWsApplicationTest extends OracleStandIn {

	/**
	 * Bound by Spring Boot to the random port, so relative paths such as "/account/..." reach this
	 * application; it returns error bodies instead of throwing on 4xx or 5xx, which lets errorCode
	 * read them.
	 */
	@Autowired
	TestRestTemplate rest;

	/**
	 * Deserializes whatever body comes back, success or error envelope, into a tree.
	 */
	private JsonNode get(String path) {
		return rest.getForObject(path, JsonNode.class);
	}

	/**
	 * The JSON literal is parsed first with a fresh ObjectMapper, so a malformed literal in a test
	 * fails here before any request is sent; it goes out as application/json.
	 */
	private ResponseEntity<JsonNode> post(String path, String json) throws Exception {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		return rest.postForEntity(path, new HttpEntity<>(new ObjectMapper().readTree(json), headers), JsonNode.class);
	}

	/**
	 * Throws NullPointerException when data or content is absent, for example if an error envelope
	 * comes back where a success was expected.
	 */
	private static JsonNode content(JsonNode response) {
		return response.get("data").get("content");
	}

	/**
	 * Only the first error is checked; status 0 marks a failed call in the envelope.
	 */
	private static String errorCode(JsonNode response) {
		assertEquals(0, response.get("status").asInt());
		return response.get("data").get("errors").get(0).get("errorCode").asText();
	}

	@Test
	void identity() {
		assertEquals("CbkMultichannelWs", get("/api/").get("name").asText());
	}

	/**
	 * Without the Application-User header the endpoint answers MISSING_REQUIRED_PARAMETER; with
	 * the header set to "teller" it answers a fixed success text.
	 */
	@Test
	void requiredUserWantsTheHeader() {
		assertEquals("MISSING_REQUIRED_PARAMETER", errorCode(get("/account/requiredUser")));
		HttpHeaders headers = new HttpHeaders();
		headers.set("Application-User", "teller");
		// exchange is used because getForObject cannot carry request headers.
		JsonNode answer = rest.exchange("/account/requiredUser", HttpMethod.GET, new HttpEntity<>(headers), JsonNode.class).getBody();
		assertEquals("Success is a virtue", content(answer).asText());
	}

	/**
	 * C001 alone gives two accounts. Customer and account filters combine as a union: the
	 * account-number match comes first, then C003's account. With no filter at all the list is
	 * empty, not an error.
	 */
	@Test
	void accountListByCustomerOrNumber() {
		assertEquals(2, content(get("/account/getAccountList?language=EN&customerIdList=C001")).size());
		JsonNode both = content(get("/account/getAccountList?language=EN&customerIdList=C003&accountNumberList=002000000002"));
		assertEquals("002000000002", both.get(0).get("accountNumber").asText());
		assertEquals("001000000003", both.get(1).get("accountNumber").asText());
		assertEquals(0, content(get("/account/getAccountList?language=EN")).size());
	}

	@Test
	void accountWithinTheFilters() {
		// An account is returned only if it belongs to one of the listed customers: C002 owns
		// 002000000002 (1 row), C001 does not (0 rows).
		assertEquals(1, content(get("/account/getAccount?language=EN&customerIdList=C002&accountNumber=002000000002")).size());
		assertEquals(0, content(get("/account/getAccount?language=EN&customerIdList=C001&accountNumber=002000000002")).size());
	}

	@Test
	void activityCountFilters() {
		// Lower-case "en" and "amount_ascending" are accepted, so language and order are read
		// without regard to case. The base window counts 3 movements; each extra filter narrows
		// the count.
		String path = "/account/getAccountActivityCount?language=en&accountNumber=001000000001&startDate=2026-11-01&endDate=2026-11-30&order=amount_ascending";
		assertEquals(3, content(get(path)).get("count").asInt());
		assertEquals(2, content(get(path + "&sign=debit")).get("count").asInt());
		assertEquals(1, content(get(path + "&transactionDescription=fuel")).get("count").asInt());
		assertEquals(1, content(get(path + "&minAmount=300&maxAmount=400")).get("count").asInt());
		// Moving the end of the window later and asking for pending movements counts 1.
		assertEquals(1, content(get(path.replace("11-30", "12-10") + "&typeFilter=pending")).get("count").asInt());
	}

	@Test
	void activityCountRejectsBadFilters() {
		// The base path has no order, so each later call adds a valid upper-case order and changes
		// only the one value under test, making each error code point at a single filter.
		String path = "/account/getAccountActivityCount?language=EN&accountNumber=001000000001&startDate=2026-11-01&endDate=2026-11-30";
		assertEquals("INVALID_ORDER_ERR_CODE", errorCode(get(path + "&order=cheapest")));
		assertEquals("INVALID_SIGN_ERR_CODE", errorCode(get(path + "&order=AMOUNT_ASCENDING&sign=up")));
		assertEquals("INVALID_FILTER_ERR_CODE", errorCode(get(path + "&order=AMOUNT_ASCENDING&typeFilter=old")));
		assertEquals("INVALID_AMOUNT_ERR_CODE", errorCode(get(path + "&order=AMOUNT_ASCENDING&minAmount=-1")));
		// A day/month/year start date is refused; only the ISO form is read.
		assertEquals("INVALID_DATE_FORMAT_ERR_CODE", errorCode(get(path.replace("2026-11-01", "01/11/2026") + "&order=AMOUNT_ASCENDING")));
		// An unknown account gives NO_DATA_FOUND_ERR_CODE here, not an account error code.
		assertEquals("NO_DATA_FOUND_ERR_CODE", errorCode(get(path.replace("001000000001", "999") + "&order=AMOUNT_ASCENDING")));
	}

	@Test
	void accountInfo() {
		// Unknown accounts give NO_SUCH_ACCOUNT_FOUND_ERR_CODE. When language is missing, the
		// message names it, so the "{0}" in the template is filled with the parameter name.
		assertEquals("C002", content(get("/account/getAccountInfo?language=EN&accountNumber=002000000002")).get("client").asText());
		assertEquals("NO_SUCH_ACCOUNT_FOUND_ERR_CODE", errorCode(get("/account/getAccountInfo?language=EN&accountNumber=999")));
		JsonNode noLanguage = get("/account/getAccountInfo?accountNumber=999");
		assertEquals("MISSING_REQUIRED_PARAMETER", errorCode(noLanguage));
		assertEquals("Missing required parameter: language", noLanguage.get("data").get("errors").get(0).get("message").asText());
	}

	@Test
	void endOfDayBalance() {
		// booked 5000 today, 1500 credited and 350 debited after 2026-11-15; the pending 80 is not booked
		assertEquals(3850, content(get("/account/getEndOfDayBalance?language=EN&accountNumber=001000000001&asOfDate=2026-11-15")).get("endOfDay").asInt());
		// The refusal is an error envelope whose message carries the database function's error
		// text rather than a mapped code.
		JsonNode refused = get("/account/getEndOfDayBalance?language=EN&accountNumber=999&asOfDate=2026-11-15");
		assertEquals(0, refused.get("status").asInt());
		assertEquals("Unknown account 999", refused.get("data").get("errors").get(0).get("message").asText());
	}

	@Test
	void dciControl() {
		// "N" for an account in order and "F" for 001000000003, which the function reports as
		// overdrawn.
		assertEquals("N", content(get("/account/controlAccountDCI?language=EN&accountNumber=002000000002")).get("dciStatus").asText());
		assertEquals("F", content(get("/account/controlAccountDCI?language=EN&accountNumber=001000000003")).get("dciStatus").asText());
	}

	@Test
	void branchesCustomersAndProducts() {
		// Branch codes 001 and 003 both match.
		assertEquals(2, content(get("/branch/getBranchList?language=EN&branchCodeList=001,003")).size());
		// Only known ids come back: C9 is dropped from three ids, leaving two.
		assertEquals(2, content(get("/customer/checkCustomerIdList?language=EN&customerIdList=C001,C002,C9")).size());
		// Three account numbers yield two customers, so a customer owning more than one of them
		// appears once.
		JsonNode customers = content(get("/customer/getCustomerList?language=EN&accountNumberList=001000000001,001000000002,002000000002"));
		assertEquals(2, customers.size());
		assertEquals("Atlas Trading SARL", customers.get(1).get("customerName").asText());
		JsonNode products = content(get("/product/getProductDistributionList?language=EN&customerIdList=C001,C003&conversionCurrencyIsoCode=MAD"));
		assertEquals(2, products.size());
		assertEquals("SAV", products.get(1).get("productCode").asText());
	}

	@Test
	void transferMovesTheMoneyOrIsRefused() throws Exception {
		// The prefix stops at "amount": and each call appends its own amount and closing brace.
		// Lower-case "mad" is accepted as the currency.
		String transfer = "{\"language\":\"en\",\"fromAccountNumber\":\"002000000001\",\"toAccountNumber\":\"001000000002\","
				+ "\"currencyIsoCode\":\"mad\",\"description\":\"Rent\",\"amount\":";
		JsonNode done = content(post("/transfer/doTransfer", transfer + "700}").getBody());
		assertTrue(done.get("success").asBoolean());
		assertEquals("EXECUTED", done.get("status").asText());
		// 9999999 exceeds the balance of the debit account and is rejected with the reason
		// stripped to INSUFFICIENT_BALANCE.
		JsonNode refused = content(post("/transfer/doTransfer", transfer + "9999999}").getBody());
		assertEquals("REJECTED", refused.get("status").asText());
		assertEquals("INSUFFICIENT_BALANCE", refused.get("rejectionReason").asText());
	}

	@Test
	void paymentInternalOrExternal() throws Exception {
		// The prefix ends with a comma; each call appends the beneficiary fields and closes the
		// object.
		String payment = "{\"language\":\"en\",\"fromAccountNumber\":\"002000000001\",\"amount\":1000,\"currencyIsoCode\":\"MAD\","
				+ "\"description\":\"Invoice\",\"beneficiaryName\":\"B\",\"beneficiaryBankName\":\"Bank\",\"beneficiaryBankAddress\":\"Casablanca\","
				+ "\"paymentFee\":\"our\",";
		// An execution date ten days ahead leaves the payment PENDING, yet success is still true.
		JsonNode later = content(post("/payment/doPayment", payment + "\"isSameBank\":true,\"beneficiaryAccountNumber\":\"001000000001\","
				+ "\"executionDate\":\"" + LocalDate.now().plusDays(10) + "\"}").getBody());
		assertEquals("PENDING", later.get("status").asText());
		assertTrue(later.get("success").asBoolean());
		JsonNode external = content(post("/payment/doPayment", payment + "\"isSameBank\":false,\"beneficiaryAccountNumber\":\"FR76300\","
				+ "\"beneficiaryBankBIC\":\"BNPAFRPP\",\"beneficiaryCountryCode\":\"FR\"}").getBody());
		assertEquals("EXECUTED", external.get("status").asText());
		// The total debit exceeds the 1000 amount by 5 for this external payment.
		assertEquals(1005, external.get("totalDebitAmount").asInt());
		// Without a country the payment reaches the booking function and is REJECTED with
		// MISSING_COUNTRY.
		JsonNode noCountry = content(post("/payment/doPayment", payment + "\"isSameBank\":false,\"beneficiaryAccountNumber\":\"FR76300\","
				+ "\"beneficiaryBankBIC\":\"BNPAFRPP\"}").getBody());
		assertEquals("REJECTED", noCountry.get("status").asText());
		assertEquals("MISSING_COUNTRY", noCountry.get("rejectionReason").asText());
		// Without both BIC and country the answer is an error envelope, not a rejection.
		assertEquals("MISSING_REQUIRED_PARAMETER", errorCode(post("/payment/doPayment", payment
				+ "\"isSameBank\":false,\"beneficiaryAccountNumber\":\"FR76300\"}").getBody()));
	}

	@Test
	void bulkPaymentBooksItsRows() throws Exception {
		// "%s" in the second row is filled by String.format. The first row is internal (bank code
		// 001) and the second has no bank code; each call then appends its own bulkId.
		String bulk = "{\"language\":\"en\",\"fromAccountNumber\":\"002000000002\",\"currencyIsoCode\":\"EUR\",\"paymentDate\":\""
				+ LocalDate.now() + "\",\"paymentsDetails\":[{\"amount\":10,\"description\":\"a\",\"beneficiaryName\":\"A\","
				+ "\"beneficiaryAccountNumber\":\"001000000003\",\"beneficiaryBankCode\":\"001\"},{\"amount\":%s,\"description\":\"b\","
				+ "\"beneficiaryName\":\"B\",\"beneficiaryAccountNumber\":\"DE8937\"}],\"bulkId\":";
		JsonNode done = content(post("/payment/doBulkPayment", String.format(bulk, "20") + "\"BULK1\"}").getBody());
		assertEquals("EXECUTED", done.get("status").asText());
		// 10 + 20 = 30 is debited for the whole bulk.
		assertEquals(30, done.get("totalDebitAmount").asInt());
		// With 99999 in one row the whole bulk is refused, success is false and the reason is
		// INSUFFICIENT_BALANCE.
		JsonNode refused = content(post("/payment/doBulkPayment", String.format(bulk, "99999") + "\"BULK2\"}").getBody());
		assertFalse(refused.get("success").asBoolean());
		assertEquals("INSUFFICIENT_BALANCE", refused.get("rejectionReason").asText());
	}
}
