/*
 * Exposes POST /api/countries, which validates the request body and builds a Pageable from the
 * page and pageSize query parameters. It hands both to CountriesService and wraps the DataObject
 * that comes back in a BaseResponse. The controller keeps no state beyond the injected service,
 * and the lookup and paging happen in that service.
 */
package com.sydenex.cgb.ws.common.generic.web.service.controller;

import com.sydenex.cgb.ws.common.domain.BaseResponse;
import com.sydenex.cgb.ws.common.domain.DataObject;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.generic.business.domain.request.CountryRequestObject;
import com.sydenex.cgb.ws.common.generic.business.domain.response.CountriesResponseObject;
import com.sydenex.cgb.ws.common.generic.business.service.CountriesService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/api/countries")
public class CountriesController {

	@Autowired
	CountriesService countriesService;


	@PostMapping("")
	public BaseResponse<List<CountriesResponseObject>> getCountries(
			HttpServletRequest request,
			@RequestBody @Validated CountryRequestObject parameters,
			@RequestParam(value = "page", required = false,
			defaultValue = "0") int page, @RequestParam(value = "pageSize", required = false, defaultValue = "10") int pageSize) throws CBException {

		BaseResponse<List<CountriesResponseObject>> response = new BaseResponse<>();

		// PageRequest.of throws IllegalArgumentException for a negative page or a pageSize below
		// one, so page=-1 or pageSize=0 fails here before the service is reached; the defaults ask
		// for the first page of ten.
		Pageable pageable = PageRequest.of(page, pageSize);

		DataObject<List<CountriesResponseObject>> data = this.countriesService.getCountries(parameters, pageable);

		// Only the data part of the response is filled in here; the rest of BaseResponse keeps
		// whatever its constructor set.
		response.setData(data);

		return response;

	}
}
