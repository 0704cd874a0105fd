/*
 * Sends a PwcCreateInternalTrsf1FnObject through the shared OracleFunctionService. The body
 * matches PaymentRepositoryImpl.doPaymentInternal: one callFunction, then the argument itself is
 * returned.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository.impl;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateInternalTrsf1FnObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.TransferRepository;
import com.sydenex.cgb.ws.oracle.common.services.OracleFunctionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TransferRepositoryImpl implements TransferRepository {

	@Autowired
	OracleFunctionService	functionHelper;

	/**
	 * No copy is made. The caller's object is passed in and handed back, carrying whatever
	 * callFunction set on it.
	 */
	@Override
	public PwcCreateInternalTrsf1FnObject doPaymentInternal(PwcCreateInternalTrsf1FnObject payementInterneFNParam) {
		functionHelper.callFunction(payementInterneFNParam);
		return payementInterneFNParam;
	}

}
