/*
 * Registers the injected RequestInterceptor with Spring MVC. No path patterns are given, so it
 * runs for every request that a mapped handler serves.
 */
package com.sydenex.cgb.ws.common.config.interceptors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Puts RequestInterceptor on every request.
 */
@Configuration
public class InterceptorConfig implements WebMvcConfigurer {

	@Autowired
	RequestInterceptor requestInterceptor;

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		registry.addInterceptor(requestInterceptor);
	}
}
