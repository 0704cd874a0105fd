/*
 * Tags each web request with a random request id. Before the handler runs it puts the id into the
 * SLF4J MDC under requestId, so log lines on this thread carry it, and also stores it as a request
 * attribute. After completion it logs the end and removes the MDC entry.
 */
package com.sydenex.cgb.ws.common.config.interceptors;

import com.sydenex.cgb.ws.common.util.LoggingUtilities;
import com.sydenex.cgb.ws.common.util.RequestUtilities;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.MDC;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

@Component
public class RequestInterceptor extends HandlerInterceptorAdapter {

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws IOException {
        String requestId = RequestUtilities.getRandomRequestId();
        MDC.put("requestId", requestId);
        request.setAttribute("requestId", requestId);
        LoggingUtilities.logInfo("Webservice Request started");
        // Returning true lets the handler chain go on; returning false would stop the request
        // here.
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        LoggingUtilities.logInfo("Webservice Request ended");
        // MDC is thread-local and servlet threads are reused, so without this removal later log
        // lines on the thread would keep the old id until the next preHandle overwrites it.
        MDC.remove("requestId");
    }
}
