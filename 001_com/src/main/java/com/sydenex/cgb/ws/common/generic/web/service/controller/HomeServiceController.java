/*
 * Answers GET /api/ with the injected application identity object, which Spring serializes as the
 * response body.
 */
package com.sydenex.cgb.ws.common.generic.web.service.controller;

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
	GenericApplicationIdentityObject applicationIdentity;

	@Autowired
	ErrorUtilities errorUtilities;

	@GetMapping("/")
	public GenericApplicationIdentityObject getApplicationIdentity() {
		// The injected instance is returned as is, with nothing per request added to it.
		return this.applicationIdentity;
	}

}
