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
	
	private static final Logger log = LoggerFactory.getLogger(ErrorUtilities.class);
	
	private static HttpServletRequest getCurrentHttpRequest() 
	{
		HttpServletRequest request;
		RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
	    if (requestAttributes instanceof ServletRequestAttributes) {
	    	request = ((ServletRequestAttributes)requestAttributes).getRequest();
	    	return request;
	    }
	    log.debug("Not called in the context of an HTTP request");
	    return null;
	}
	
	public static String getLanguage() 
	{

		String requestLanguage = RequestUtilities.getCurrentHttpRequest().getHeader("Content-Language".toLowerCase());

		if (requestLanguage == null) {
			requestLanguage = "EN";
		}

		return requestLanguage;
	}


	public static String getUser() 
	{
		String requestUser = RequestUtilities.getCurrentHttpRequest().getHeader("Application-User".toLowerCase());

        return requestUser;

	}

	public static String getApplicationName() 
	{

        String requestUser = RequestUtilities.getCurrentHttpRequest().getHeader("Application-Name".toLowerCase());

        return requestUser;

	}
	
	public static String getRequestId() 
	{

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
