/*
 * Checks two StringUtilities helpers: list splitting, and retrieveRejectionReason, which returns
 * the second ";" field with the prefix stripped, or unchanged when that prefix is absent.
 */
package com.sydenex.cgb.ws.cbk.multichannel.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class StringUtilitiesTest {

	@Test
	void listFromCommaSeparatedElements() {
		// Items are trimmed, and the empty items from ",," and the trailing comma are dropped.
		assertEquals(List.of("A", "B", "C"), StringUtilities.constructListFromCommaSeparatedElement(" A, B,,C ,"));
	}

	@Test
	void rejectionReasonAfterItsPrefix() {
		assertEquals("INSUFFICIENT_BALANCE", StringUtilities.retrieveRejectionReason("-1;SAVINTTRSFREQ_INSUFFICIENT_BALANCE;text", "SAVINTTRSFREQ_"));
		assertEquals("MISSING_COUNTRY", StringUtilities.retrieveRejectionReason("-1;SAVEXTTRSFREQ_MISSING_COUNTRY", "SAVEXTTRSFREQ_"));
		assertEquals("Account closed", StringUtilities.retrieveRejectionReason("-1;Account closed", "SAVINTTRSFREQ_"));
	}
}
