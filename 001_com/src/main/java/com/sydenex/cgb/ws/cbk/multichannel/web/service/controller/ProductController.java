/*
 * Serves GET /product/getProductDistributionList. It copies language, optional customer and
 * account lists, and a required conversion currency code into a
 * ProductDistributionServiceResquestObject. The list from ProductService is then returned as the
 * data of a BaseResponse.
 */
package com.sydenex.cgb.ws.cbk.multichannel.web.service.controller;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.ProductDistributionServiceResquestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.ProductResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.service.ProductService;
import com.sydenex.cgb.ws.common.domain.BaseResponse;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/product")
public class ProductController {

	/**
	 * The only collaborator called by the product endpoint.
	 */
	@Autowired
	ProductService						productService;

	@Autowired
	ErrorUtilities						errorUtilities;

	@Autowired
	GenericApplicationIdentityObject	applicationIdentity;

	/**
	 * language and conversionCurrencyIsoCode are required, so Spring answers a request missing
	 * either before this method runs. customerIdList and accountNumberList may both be absent and
	 * are then forwarded as null.
	 */
	@GetMapping(value = "/getProductDistributionList")
	public BaseResponse<List<ProductResponseObject>> getProductDistributionList(
			@RequestParam(name = "language", required = true) String language,
			@RequestParam(name = "customerIdList", required = false) String customerIdList,
			@RequestParam(name = "accountNumberList", required = false) String accountNumberList,
			@RequestParam(name = "conversionCurrencyIsoCode", required = true) String conversionCurrencyIsoCode)
			throws CBException {

		BaseResponse<List<ProductResponseObject>> res = new BaseResponse<List<ProductResponseObject>>();
		ProductDistributionServiceResquestObject productDistributionServiceResquest = new ProductDistributionServiceResquestObject();

		productDistributionServiceResquest.setLanguage(language);
		productDistributionServiceResquest.setAccountNumberList(accountNumberList);
		// The currency code is passed through as given. Any check that it is a valid ISO code is
		// left to ProductService.
		productDistributionServiceResquest.setConversionCurrencyIsoCode(conversionCurrencyIsoCode);
		productDistributionServiceResquest.setCustomerIdList(customerIdList);

		// The service's list becomes the response data without further checks.
		res.setData(productService.getProductDistributionList(productDistributionServiceResquest));
		return res;
	}
}
