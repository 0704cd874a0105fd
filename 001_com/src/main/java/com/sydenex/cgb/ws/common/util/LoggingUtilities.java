package com.sydenex.cgb.ws.common.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs through SLF4J; each {} of the message takes the next argument.
 */
public class LoggingUtilities {

	private static final Logger log = LoggerFactory.getLogger(LoggingUtilities.class);

	private LoggingUtilities() {
	}

	public static void logInfo(String message, Object... arguments) {
		log.info(message, arguments);
	}

	public static void logDebug(String message, Object... arguments) {
		log.debug(message, arguments);
	}
}
