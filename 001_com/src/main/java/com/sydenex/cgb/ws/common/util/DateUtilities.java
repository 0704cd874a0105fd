package com.sydenex.cgb.ws.common.util;

import java.sql.Date;
import java.time.LocalDate;

public class DateUtilities {

	private DateUtilities() {
	}

	/**
	 * Reads a yyyy-MM-dd date; any other text throws java.time.format.DateTimeParseException.
	 */
	public static Date getSQLDateFromString(String date) {
		return Date.valueOf(LocalDate.parse(date));
	}
}
