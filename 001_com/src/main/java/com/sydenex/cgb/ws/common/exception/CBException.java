package com.sydenex.cgb.ws.common.exception;

import com.sydenex.cgb.ws.common.domain.ErrorObject;

/**
 * A checked failure that carries the error to answer with.
 */
public class CBException extends Exception {

	private static final long serialVersionUID = 1L;

	private final ErrorObject errorObject;

	public CBException(ErrorObject errorObject) {
		super(errorObject.getMessage());
		this.errorObject = errorObject;
	}

	public ErrorObject getErrorObject() {
		return errorObject;
	}
}
