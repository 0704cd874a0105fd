/*
 * Runs a ControlAccountDCIFnObject through the shared OracleFunctionService. Any outcome travels
 * back inside the same argument object rather than a new one.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository.impl;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.ControlAccountDCIFnObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.DemoAccountRepository;
import com.sydenex.cgb.ws.oracle.common.services.OracleFunctionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DemoAccountRepositoryImpl implements DemoAccountRepository {

	@Autowired
	OracleFunctionService	functionHelper;

	/**
	 * Returns the argument itself after callFunction. Any result must be read from that instance,
	 * so reusing one parameter object across calls would overwrite the earlier outcome.
	 */
	@Override
	public ControlAccountDCIFnObject controlAccountDCI(ControlAccountDCIFnObject controlAccountDCIFnParam) {
		functionHelper.callFunction(controlAccountDCIFnParam);
		return controlAccountDCIFnParam;
	}

}
