/*
 * Exposes a POST endpoint at /transfer/doTransfer. It takes a validated transfer request body,
 * passes it to the injected TransferService and returns the service's result as the data of a
 * BaseResponse.
 */
package com.sydenex.cgb.ws.cbk.multichannel.web.service.controller;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.TransferServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.TransferResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.service.TransferService;
import com.sydenex.cgb.ws.common.domain.BaseResponse;
import com.sydenex.cgb.ws.common.exception.CBException;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController	
@RequestMapping(path = "/transfer")
public class TransferController {

	@Autowired
	TransferService transferService;
	
	/**
	 * Bean validation runs on the body before this method is entered. A failure raises
	 * MethodArgumentNotValidException, which ControllerHandler turns into an error response. A
	 * CBException from the service leaves this method unchanged and is also handled there.
	 */
	@PostMapping(path = "/doTransfer")	
	public BaseResponse<TransferResponseObject> doTransfer(@Valid @RequestBody TransferServiceRequestObject transferServiceRequestObject) throws CBException{
		 BaseResponse<TransferResponseObject> response = new BaseResponse<>();
		 // Only the data is set on this success path, while every error handler in
		 // ControllerHandler sets status 0 explicitly.
		 response.setData(transferService.doTransfer(transferServiceRequestObject));
		 return response;
	}
	
	
}
