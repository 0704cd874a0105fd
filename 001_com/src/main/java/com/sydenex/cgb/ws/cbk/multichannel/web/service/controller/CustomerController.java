/*
 * Serves two GET endpoints under /customer. Each copies its query parameters into its own request
 * object and returns the CustomerService result as the data of a BaseResponse. checkCustomerIdList
 * needs a customer id list, while getCustomerList accepts customer ids, account numbers, both or
 * neither, with language always required.
 */
package com.sydenex.cgb.ws.cbk.multichannel.web.service.controller;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.CustomerIdListServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.CustomerServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.CustomerListResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.service.CustomerService;
import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Client;
import com.sydenex.cgb.ws.common.domain.BaseResponse;
import com.sydenex.cgb.ws.common.exception.CBException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/customer")
public class CustomerController {

	/**
	 * Backs both customer endpoints. No other state is held by this controller.
	 */
	@Autowired
	CustomerService customerService;

	/**
	 * customerIdList is required here, so Spring answers a request without it before this method
	 * runs. The value is passed on as one string.
	 */
	@GetMapping(value = "/checkCustomerIdList")
	public BaseResponse<List<Client>> checkCustomerIdList(
			@RequestParam(name = "language", required = true) String language,
			@RequestParam(name = "customerIdList", required = true) String customerIdList)
			throws CBException {

		BaseResponse<List<Client>> res = new BaseResponse<List<Client>>();
		CustomerIdListServiceRequestObject customerIdListServiceRequest = new CustomerIdListServiceRequestObject();

		customerIdListServiceRequest.setCustomerIdList(customerIdList);
		customerIdListServiceRequest.setLanguage(language);

		res.setData(customerService.checkCustomerIdList(customerIdListServiceRequest));
		return res;
	}

	/**
	 * The Java method name customerList differs from the mapped path getCustomerList. Clients use
	 * the path.
	 */
	@GetMapping(value = "/getCustomerList")
	public BaseResponse<List<CustomerListResponseObject>> customerList(
			@RequestParam(name = "language", required = true) String language,
			@RequestParam(name = "customerIdList", required = false) String customerIdList,
			@RequestParam(name = "accountNumberList", required = false) String accountNumberList)
			throws CBException {

		BaseResponse<List<CustomerListResponseObject>> res = new BaseResponse<List<CustomerListResponseObject>>();
		CustomerServiceRequestObject customerServiceRequest = new CustomerServiceRequestObject();

		// Both lists are optional and arrive as null when absent. Whether an all-null request is
		// allowed is decided by CustomerService.
		customerServiceRequest.setCustomerIdList(customerIdList);
		customerServiceRequest.setLanguage(language);
		customerServiceRequest.setAccountNumberList(accountNumberList);

		// The service result becomes the response data unchanged.
		res.setData(customerService.customerList(customerServiceRequest));
		return res;
	}

}
