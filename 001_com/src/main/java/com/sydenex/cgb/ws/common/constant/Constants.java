/*
 * Error codes shared by the services; ErrorUtilities maps them to HTTP 400, 404 and 500.
 */
package com.sydenex.cgb.ws.common.constant;

public class Constants {

	public static final String BAD_REQUEST_ERROR_CODE = "BAD_REQUEST_ERROR";
	public static final String NOT_FOUND_ERROR_CODE = "NOT_FOUND_ERROR";
	public static final String INTERNAL_ERROR_CODE = "INTERNAL_ERROR";
}
