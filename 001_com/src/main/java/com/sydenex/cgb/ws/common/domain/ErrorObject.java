/*
 * Pairs an error code with its text. ErrorUtilities fills the text from the errors bundle, and
 * tryGetHttpStatus picks the HTTP status from the code alone.
 */
package com.sydenex.cgb.ws.common.domain;

public class ErrorObject {

	private String errorCode;
	private String message;

	public ErrorObject() {
	}

	public ErrorObject(String errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
