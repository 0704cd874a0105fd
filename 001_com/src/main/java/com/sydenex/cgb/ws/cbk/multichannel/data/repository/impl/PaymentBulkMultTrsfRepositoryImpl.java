/*
 * Hands a PwcCreateMultipleTrsfFnObject to the shared OracleFunctionService and returns that same
 * object. Whatever callFunction records on it is the caller's result.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository.impl;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateMultipleTrsfFnObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.PaymentBulkMultTrsfRepository;
import com.sydenex.cgb.ws.oracle.common.services.OracleFunctionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class PaymentBulkMultTrsfRepositoryImpl implements PaymentBulkMultTrsfRepository {

	@Autowired
	OracleFunctionService	functionHelper;

	/**
	 * One callFunction invocation covers the whole parameter object. No loop or per-item handling
	 * happens here, and the input instance is what comes back.
	 */
	@Override
	public PwcCreateMultipleTrsfFnObject doBulkPayment(PwcCreateMultipleTrsfFnObject bulkPaymentFNParam) {
		functionHelper.callFunction(bulkPaymentFNParam);
		return bulkPaymentFNParam;
	}
}
