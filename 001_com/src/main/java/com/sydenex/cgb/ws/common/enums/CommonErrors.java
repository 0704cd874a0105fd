package com.sydenex.cgb.ws.common.enums;

/**
 * Errors shared by the web services; the name is the error code, the text is in the errors
 * bundle.
 */
public enum CommonErrors {
	MISSING_REQUIRED_PARAMETER,
	MISSING_REQUIRED_HEADER_ERROR
}
