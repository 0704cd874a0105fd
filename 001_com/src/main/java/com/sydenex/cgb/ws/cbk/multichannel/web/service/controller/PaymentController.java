/*
 * Serves two POST endpoints under /payment that take JSON request bodies. Each body is validated,
 * passed to PaymentService or PaymentBulkService, and the result is set as the data of a new
 * BaseResponse.
 */
package com.sydenex.cgb.ws.cbk.multichannel.web.service.controller;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.BulkPaymentServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.PaymentServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.PaymentBulkResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.PaymentResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.service.PaymentBulkService;
import com.sydenex.cgb.ws.cbk.multichannel.business.service.PaymentService;
import com.sydenex.cgb.ws.common.domain.BaseResponse;
import com.sydenex.cgb.ws.common.exception.CBException;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/payment")
public class PaymentController {

	@Autowired
	PaymentService		paymentService;
	@Autowired
	PaymentBulkService	paymentBulkService;

	@PostMapping(path = "/doPayment")
	public BaseResponse<PaymentResponseObject> doPayment(@Valid @RequestBody PaymentServiceRequestObject paymentServiceRequest) throws CBException {
		BaseResponse<PaymentResponseObject> baseResponse = new BaseResponse<PaymentResponseObject>();

		baseResponse.setData(paymentService.doPayment(paymentServiceRequest));
		return baseResponse;
	}

	/**
	 * Goes to PaymentBulkService rather than PaymentService. The body is validated the same way
	 * before the call.
	 */
	@PostMapping(path = "/doBulkPayment")
	public BaseResponse<PaymentBulkResponseObject> doBulkPayment(@Valid @RequestBody BulkPaymentServiceRequestObject bulkPaymentServiceRequestObject)
			throws CBException {
		BaseResponse<PaymentBulkResponseObject> baseResponse = new BaseResponse<PaymentBulkResponseObject>();

		// The service result becomes the response data without extra checks.
		baseResponse.setData(paymentBulkService.doBulkPayment(bulkPaymentServiceRequestObject));
		return baseResponse;
	}
}
