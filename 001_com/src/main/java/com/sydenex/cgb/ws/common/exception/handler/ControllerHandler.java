/*
 * Turns exceptions thrown from controllers into a BaseResponse with status 0, whose data holds
 * ErrorObject entries, paired with an HTTP status. Highest precedence puts this advice ahead of
 * other advice beans. The validation and missing-parameter handlers build errors through
 * ErrorUtilities, using the request language and the application identity, and let ErrorUtilities
 * pick the HTTP status from those errors. The other handlers set the message and a constant code
 * and fix the status themselves. Spring chooses the most specific matching handler, so the
 * Exception handler only catches what the others do not.
 */
package com.sydenex.cgb.ws.common.exception.handler;

import com.sydenex.cgb.ws.common.constant.Constants;
import com.sydenex.cgb.ws.common.domain.BaseResponse;
import com.sydenex.cgb.ws.common.domain.DataObject;
import com.sydenex.cgb.ws.common.domain.ErrorObject;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.enums.CommonErrors;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;
import com.sydenex.cgb.ws.common.util.RequestUtilities;

import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.NoHandlerFoundException;

@ControllerAdvice
@Order(Ordered.HIGHEST_PRECEDENCE)
public class ControllerHandler {

	/**
	 * Every handler writes the full stack trace here before it builds the response.
	 */
	private static final Logger log = LoggerFactory.getLogger(ControllerHandler.class);
	
	@Autowired
	ErrorUtilities errorUtilities;
	
	@Autowired
	GenericApplicationIdentityObject applicationIdentity;
		
	/**
	 * Reports every field that failed bean validation as a missing required parameter error
	 * @param ex
	 * @param request
	 * @return
	 */
	@ExceptionHandler(MethodArgumentNotValidException.class)
	public final ResponseEntity<BaseResponse<String>> handleMethodArgumentNotValidException(MethodArgumentNotValidException ex, WebRequest request){
		
		log.error(ExceptionUtils.getStackTrace(ex));
		
	   	BaseResponse<String> errorResponse = new BaseResponse<>();
		
    	BindingResult result = ex.getBindingResult();
        List<FieldError> fieldErrors = result.getFieldErrors();
    	DataObject<String> errorData = new DataObject<>();
    	
    	ErrorObject error = null;
    	// Each field error becomes one error entry, so two invalid fields give two entries. Global
    	// object errors are not returned by getFieldErrors and add no entry.
    	for (FieldError errorField : fieldErrors) {
    		
    		error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, RequestUtilities.getLanguage(), applicationIdentity);
    		// The validation text is appended only when it is present and non-empty: a base
    		// message "A" with detail "B" becomes "A. B". Otherwise the generic missing-parameter
    		// message stands alone.
    		if(errorField != null && errorField.getDefaultMessage() != null && !errorField.getDefaultMessage().isEmpty()) {
    			error.setMessage(String.format("%s. %s", error.getMessage(), errorField.getDefaultMessage()));
    		}
    		// formatError attaches the failing field's name to the error.
    		errorData.addError(errorUtilities.formatError(error, errorField.getField()));
    	}
		errorResponse.setData(errorData);
		errorResponse.setStatus(0);
		// The HTTP status is derived from the collected errors by ErrorUtilities instead of being
		// fixed here.
		return new ResponseEntity<>(errorResponse, errorUtilities.tryGetHttpStatus(errorData.getErrors()));
    }
	
	@ExceptionHandler(MissingServletRequestParameterException.class)
	public final ResponseEntity<BaseResponse<String>> handleMissingServletRequestParameterException(MissingServletRequestParameterException ex, WebRequest request){
		
		log.error(ExceptionUtils.getStackTrace(ex));
		
	   	BaseResponse<String> errorResponse = new BaseResponse<>();
    	DataObject<String> errorData = new DataObject<>();
    	ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, RequestUtilities.getLanguage(), applicationIdentity);
    	// The parameter name from the exception labels the error, so a missing id query parameter
    	// is reported against id.
    	errorData.addError(errorUtilities.formatError(error, ex.getParameterName()));
		errorResponse.setData(errorData);
		errorResponse.setStatus(0);
		return new ResponseEntity<>(errorResponse, errorUtilities.tryGetHttpStatus(errorData.getErrors()));
    }
	
	@ExceptionHandler(CBException.class)
	public final ResponseEntity<BaseResponse<String>> handleCBException(CBException ex, WebRequest request){
		
		log.error(ExceptionUtils.getStackTrace(ex));
		
	   	BaseResponse<String> errorResponse = new BaseResponse<>();
    	DataObject<String> errorData = new DataObject<>();
		// The exception already carries a built ErrorObject, so it is added as is, and that same
		// object decides the HTTP status.
		errorData.addError(ex.getErrorObject());
		errorResponse.setData(errorData);
		errorResponse.setStatus(0);
		return new ResponseEntity<>(errorResponse, errorUtilities.tryGetHttpStatus(ex.getErrorObject()));
	}
	
	@ExceptionHandler(HttpMessageNotReadableException.class)
    public ResponseEntity<?> handleMissingRequestBody(Exception ex) {
		
		log.error(ExceptionUtils.getStackTrace(ex));
		
		BaseResponse<String> errorResponse = new BaseResponse<>();
    	DataObject<String> errorData = new DataObject<>();
    	
		ErrorObject error = new ErrorObject();
		String errorMessage = ex.getMessage();
		// Spring's message for an absent body is replaced by a fixed hint. Other unreadable
		// bodies, such as malformed JSON, pass Spring's own message through, with a 400 status in
		// both cases.
		if(errorMessage.contains("Required request body is missing")) {
			errorMessage = "Required request body is missing. Check the API documentation for more information";
		}
		error.setMessage(errorMessage);
		error.setErrorCode(Constants.BAD_REQUEST_ERROR_CODE);
    	errorData.addError(error);
    	errorResponse.setData(errorData);
		errorResponse.setStatus(0);
		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
    }
	
	@ExceptionHandler(NoHandlerFoundException.class)
    public ResponseEntity<?> handleNoHandlerFoundException(Exception ex) {
		
		log.error(ExceptionUtils.getStackTrace(ex));
		
		BaseResponse<String> errorResponse = new BaseResponse<>();
    	DataObject<String> errorData = new DataObject<>();
    	
		ErrorObject error = new ErrorObject();
		// The exception's message, which describes the unmatched request, is sent with the
		// not-found code and a 404 status.
		error.setMessage(ex.getMessage());
		error.setErrorCode(Constants.NOT_FOUND_ERROR_CODE);
    	errorData.addError(error);
    	errorResponse.setData(errorData);
		errorResponse.setStatus(0);
		return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
    }
	
	/**
	 * An unsupported HTTP method, for example GET on /transfer/doTransfer, is answered with the
	 * bad-request code and a 400 status.
	 */
	@ExceptionHandler(HttpRequestMethodNotSupportedException.class)
    public ResponseEntity<?> handleMethodNotSupportedException(Exception ex) {
		
		log.error(ExceptionUtils.getStackTrace(ex));
		
		BaseResponse<String> errorResponse = new BaseResponse<>();
    	DataObject<String> errorData = new DataObject<>();
    	
		ErrorObject error = new ErrorObject();
		error.setMessage(ex.getMessage());
		error.setErrorCode(Constants.BAD_REQUEST_ERROR_CODE);
    	errorData.addError(error);
    	errorResponse.setData(errorData);
		errorResponse.setStatus(0);
		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
    }
    
	/**
	 * Fallback for anything not matched above: the exception's own message goes to the client with
	 * the internal error code and a 500 status.
	 */
	@ExceptionHandler(Exception.class)
	public final ResponseEntity<BaseResponse<String>> handleAllExceptions(Exception ex, WebRequest request){
		
		log.error(ExceptionUtils.getStackTrace(ex));
		
	   	BaseResponse<String> errorResponse = new BaseResponse<>();
    	DataObject<String> errorData = new DataObject<>();
    	
    	ErrorObject error = new ErrorObject();
		error.setMessage(ex.getMessage());
		error.setErrorCode(Constants.INTERNAL_ERROR_CODE);
    	errorData.addError(error);
		errorResponse.setData(errorData);
		errorResponse.setStatus(0);
		return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
    }
}
