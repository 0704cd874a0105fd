/*
 * Unit checks, with no Spring context, of ErrorUtilities (text lookup by code and language,
 * fallback text, "{0}" formatting, HTTP status from codes), CryptionUtil decryption and
 * DateUtilities parsing. Each test builds on a new ErrorUtilities instance created with the test
 * object.
 */
package com.sydenex.cgb.ws.common.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sydenex.cgb.ws.common.constant.Constants;
import com.sydenex.cgb.ws.common.domain.ErrorObject;
import com.sydenex.cgb.ws.common.enums.CommonErrors;
import com.sydenex.cgb.ws.common.util.CryptionUtil;
import com.sydenex.cgb.ws.common.util.DateUtilities;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;

import java.sql.Date;
import java.time.format.DateTimeParseException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;

class CommonUtilitiesTest {

	ErrorUtilities errors = new ErrorUtilities();

	@Test
	void errorTextByCodeAndLanguage() {
		// The template comes back unformatted; "{0}" is only filled by formatError.
		assertEquals("Missing required parameter: {0}", errors.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, "EN", null).getMessage());
		// A known code takes its French text over the given text; an unknown code or a null code
		// falls back to the given text.
		assertEquals("Compte introuvable", errors.getError("NO_SUCH_ACCOUNT_FOUND_ERR_CODE", "given", "FR", null).getMessage());
		assertEquals("given", errors.getError("UNKNOWN_CODE", "given", "FR", null).getMessage());
		assertEquals("function text", errors.getError(null, "function text", "EN", null).getMessage());
		// Each call builds a new ErrorObject rather than handing out the same instance.
		assertNotSame(errors.getError("NO_DATA_FOUND_ERR_CODE", "EN", null), errors.getError("NO_DATA_FOUND_ERR_CODE", "EN", null));
		ErrorObject header = errors.formatError(errors.getError(CommonErrors.MISSING_REQUIRED_HEADER_ERROR, "EN", null), "Application-User");
		assertEquals("Missing required header: Application-User", header.getMessage());
	}

	@Test
	void httpStatusFromTheCodes() {
		ErrorObject missing = new ErrorObject("MISSING_REQUIRED_PARAMETER", "");
		ErrorObject notFound = new ErrorObject("NO_SUCH_ACCOUNT_FOUND_ERR_CODE", "");
		ErrorObject internal = new ErrorObject(Constants.INTERNAL_ERROR_CODE, "");
		// A missing parameter maps to 400 and a not-found code to 404. In a list, 404 wins over
		// 400 and an internal error wins over 404, giving 500; an empty list gives 400.
		assertEquals(HttpStatus.BAD_REQUEST, errors.tryGetHttpStatus(missing));
		assertEquals(HttpStatus.NOT_FOUND, errors.tryGetHttpStatus(notFound));
		assertEquals(HttpStatus.NOT_FOUND, errors.tryGetHttpStatus(Arrays.asList(missing, notFound)));
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, errors.tryGetHttpStatus(Arrays.asList(internal, notFound)));
		assertEquals(HttpStatus.BAD_REQUEST, errors.tryGetHttpStatus(Arrays.asList()));
	}

	@Test
	void decryptsWhatOpensslEncrypted() throws Exception {
		// printf 'secret value' | openssl enc -aes-256-cbc -pbkdf2 -a -A -pass 'pass:<ENCRYPTION_KEY>'
		assertEquals("secret value", CryptionUtil.decrypt("<ENCRYPTION_KEY>", "U2AllPCnD689ULyL24oWCb3tekLnZiYe1oJUNMxwe+z="));
		// A wrong key fails with BadPaddingException instead of returning garbled text.
		assertThrows(javax.crypto.BadPaddingException.class,
				() -> CryptionUtil.decrypt("another key", "U2AllPCnD689ULyL24oWCb3tekLnZiYe1oJUNMxwe+z="));
	}

	@Test
	void readsIsoDatesOnly() {
		// Only ISO year-month-day text becomes a java.sql.Date; the day/month/year form throws
		// DateTimeParseException.
		assertEquals(Date.valueOf("2026-02-28"), DateUtilities.getSQLDateFromString("2026-02-28"));
		assertThrows(DateTimeParseException.class, () -> DateUtilities.getSQLDateFromString("28/02/2026"));
	}
}
