/*
 * Serves GET /api/ by returning the injected GenericApplicationIdentityObject bean directly,
 * without wrapping it in a BaseResponse.
 */
package com.sydenex.cgb.ws.cbk.multichannel.web.service.controller;

import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/api")
public class HomeServiceController {

	@Autowired
	GenericApplicationIdentityObject	applicationIdentity;

	@Autowired
	ErrorUtilities						errorUtilities;

	/**
	 * Returns the bean instance held in applicationIdentity.
	 */
	@GetMapping(value = "/")
	public GenericApplicationIdentityObject getApplicationIdentity() {
		return applicationIdentity;
	}
}
