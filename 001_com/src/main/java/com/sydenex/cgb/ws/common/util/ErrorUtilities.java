package com.sydenex.cgb.ws.common.util;

import com.sydenex.cgb.ws.common.constant.Constants;
import com.sydenex.cgb.ws.common.domain.ErrorObject;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.enums.CommonErrors;

import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

/**
 * Builds the errors that the services answer with. The text of a code comes from the bundle
 * "errors" in the request language (errors.properties is English); a code the bundle lacks keeps
 * the message given by the caller.
 */
@Component
public class ErrorUtilities {

	private static final String BUNDLE = "errors";

	public ErrorObject getError(CommonErrors error, String language, GenericApplicationIdentityObject applicationIdentity) {
		return getError(error.name(), null, language, applicationIdentity);
	}

	public ErrorObject getError(String errorCode, String language, GenericApplicationIdentityObject applicationIdentity) {
		return getError(errorCode, errorCode, language, applicationIdentity);
	}

	public ErrorObject getError(String errorCode, String message, String language,
			GenericApplicationIdentityObject applicationIdentity) {
		String text = message;
		if (errorCode != null) {
			Locale locale = new Locale(language == null ? "" : language.toLowerCase());
			try {
				text = ResourceBundle.getBundle(BUNDLE, locale,
						ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES)).getString(errorCode);
			} catch (MissingResourceException e) {
				LoggingUtilities.logDebug("No text for error {} in language {}", errorCode, language);
			}
		}
		return new ErrorObject(errorCode, text);
	}

	/**
	 * Puts the name of the field or header in error into the text, where it holds {0}.
	 */
	public ErrorObject formatError(ErrorObject error, String name) {
		if (error.getMessage() != null) {
			error.setMessage(error.getMessage().replace("{0}", name));
		}
		return error;
	}

	/**
	 * 500 for an internal error, 404 for data that was not found, 400 for any other error.
	 */
	public HttpStatus tryGetHttpStatus(ErrorObject error) {
		String code = error == null || error.getErrorCode() == null ? "" : error.getErrorCode();
		if (code.equals(Constants.INTERNAL_ERROR_CODE)) {
			return HttpStatus.INTERNAL_SERVER_ERROR;
		}
		if (code.contains("NOT_FOUND") || code.startsWith("NO_SUCH") || code.startsWith("NO_DATA")) {
			return HttpStatus.NOT_FOUND;
		}
		return HttpStatus.BAD_REQUEST;
	}

	/**
	 * The most severe status of the errors, 400 when there is none.
	 */
	public HttpStatus tryGetHttpStatus(List<ErrorObject> errors) {
		HttpStatus status = HttpStatus.BAD_REQUEST;
		for (ErrorObject error : errors) {
			HttpStatus errorStatus = tryGetHttpStatus(error);
			if (errorStatus.value() > status.value()) {
				status = errorStatus;
			}
		}
		return status;
	}
}
