/*
 * Offers two entry points that each send a different function object through the same
 * OracleFunctionService. Each method returns its own argument after the call, so results are read
 * from that object.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository.impl;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateExternalTrsfFnObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateInternalTrsf1FnObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.PaymentRepository;
import com.sydenex.cgb.ws.oracle.common.services.OracleFunctionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class PaymentRepositoryImpl implements PaymentRepository {

	@Autowired
	OracleFunctionService	functionHelper;

	/**
	 * Runs the external-transfer object through callFunction and returns the same instance.
	 */
	@Override
	public PwcCreateExternalTrsfFnObject doPaymentExternal(PwcCreateExternalTrsfFnObject payement) {
		functionHelper.callFunction(payement);
		return payement;
	}

	/**
	 * Does the same as doPaymentExternal but for the internal-transfer object type. Nothing in
	 * this class is shared between the two calls except the injected service.
	 */
	@Override
	public PwcCreateInternalTrsf1FnObject doPaymentInternal(PwcCreateInternalTrsf1FnObject internalPayement) {
		functionHelper.callFunction(internalPayement);
		return internalPayement;
	}

}
