/*
 * Static accessors for the HTTP request bound to the current thread through RequestContextHolder.
 * Language, user and application name are read from request headers. A request id is kept in the
 * logging MDC and created on first use.
 */
package com.sydenex.cgb.ws.common.util;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class RequestUtilities {
	
	private static final Logger log = LoggerFactory.getLogger(RequestUtilities.class);
	
	/**
	 * Returns null outside a servlet request, for example on a background thread; the public
	 * header getters dereference the result, so call them only while a request is being handled.
	 */
	private static HttpServletRequest getCurrentHttpRequest() 
	{
		RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
	    if (requestAttributes instanceof ServletRequestAttributes) {
	    	return ((ServletRequestAttributes)requestAttributes).getRequest();
	    }
	    log.debug("Not called in the context of an HTTP request");
	    return null;
	}
	
	public static String getLanguage() 
	{

		// Servlet header lookup ignores case, so lowercasing the name does not change which header
		// matches; a missing header falls back to EN.
		String requestLanguage = RequestUtilities.getCurrentHttpRequest().getHeader("Content-Language".toLowerCase());

		if (requestLanguage == null) {
			requestLanguage = "EN";
		}

		return requestLanguage;
	}


	public static String getUser() 
	{
		return RequestUtilities.getCurrentHttpRequest().getHeader("Application-User".toLowerCase());

	}

	public static String getApplicationName() 
	{

        return RequestUtilities.getCurrentHttpRequest().getHeader("Application-Name".toLowerCase());

	}
	
	public static String getRequestId() 
	{

		// The id lives in this thread's MDC, so repeated calls return the same id until it is
		// removed; an empty value counts as missing and is replaced by a random UUID.
		String id = MDC.get("requestId");

		if(id == null || id.isEmpty())
		{
			id = RequestUtilities.getRandomRequestId();

			MDC.put("requestId", id);
		}

		return id;
	}

	public static String getRandomRequestId() 
	{
		return UUID.randomUUID().toString();
	}
}
