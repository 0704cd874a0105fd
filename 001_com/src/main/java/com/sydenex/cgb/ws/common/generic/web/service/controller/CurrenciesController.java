/*
 * Serves GET /api/currencies. It turns the page and pageSize query parameters into a Spring Data
 * Pageable, asks CurrenciesService for that page, and wraps the returned DataObject in a
 * BaseResponse whose status keeps its default of 1.
 */
package com.sydenex.cgb.ws.common.generic.web.service.controller;

import com.sydenex.cgb.ws.common.domain.BaseResponse;
import com.sydenex.cgb.ws.common.domain.DataObject;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.generic.business.domain.response.CurrenciesResponseObject;
import com.sydenex.cgb.ws.common.generic.business.service.CurrenciesService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/api/currencies")
public class CurrenciesController {

	@Autowired
	CurrenciesService currenciesService;


	@GetMapping("")
	public BaseResponse<List<CurrenciesResponseObject>> getCurrencies(
			HttpServletRequest request,
			@RequestParam(value = "page", required = false,
			defaultValue = "0") int page, @RequestParam(value = "pageSize", required = false, defaultValue = "10") int pageSize) throws CBException {

		BaseResponse<List<CurrenciesResponseObject>> response = new BaseResponse<>();

		// PageRequest counts pages from zero and throws IllegalArgumentException for a negative
		// page or a pageSize below one. The defaults give page 0 of 10, rows 0 to 9; page=2 with
		// pageSize=10 gives rows 20 to 29.
		Pageable pageable = PageRequest.of(page, pageSize);

		// Content, errors and paging numbers all come from the service; this method adds no errors
		// and does not change the status.
		DataObject<List<CurrenciesResponseObject>> data = this.currenciesService.getCurrencies(pageable);

		response.setData(data);

		return response;

	}
}
