package com.sydenex.cgb.ws.cbk.multichannel.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtilities {

	private StringUtilities() {
	}

	/**
	 * "A, B,,C" gives [A, B, C]: elements are trimmed and empty ones dropped.
	 */
	public static List<String> constructListFromCommaSeparatedElement(String elements) {
		List<String> list = new ArrayList<>();
		for (String element : elements.split(",")) {
			if (!element.trim().isEmpty()) {
				list.add(element.trim());
			}
		}
		return list;
	}

	/**
	 * The reason of a refusal such as "-1;SAVINTTRSFREQ_INSUFFICIENT_BALANCE;details": the text after
	 * the prefix up to the next ";" (INSUFFICIENT_BALANCE), else the text after "-1;".
	 */
	public static String retrieveRejectionReason(String result, String prefix) {
		int start = result.indexOf(prefix);
		start = start < 0 ? result.indexOf(';') + 1 : start + prefix.length();
		int end = result.indexOf(';', start);
		return end < 0 ? result.substring(start) : result.substring(start, end);
	}
}
