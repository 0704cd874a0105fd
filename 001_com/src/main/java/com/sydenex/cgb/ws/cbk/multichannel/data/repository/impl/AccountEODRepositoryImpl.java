/*
 * Passes a GetDayBalanceFnObject to the shared OracleFunctionService and returns that same object.
 * Callers read the outcome from whatever callFunction set on it.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository.impl;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.GetDayBalanceFnObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.AccountEODRepository;
import com.sydenex.cgb.ws.oracle.common.services.OracleFunctionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class AccountEODRepositoryImpl implements AccountEODRepository {

	@Autowired
	OracleFunctionService	functionHelper;

	/**
	 * The value returned by callFunction, if any, is not used. The caller gets back the very
	 * instance it passed in, so a caller that builds a fresh object per call keeps results from
	 * different calls apart.
	 */
	@Override
	public GetDayBalanceFnObject getEndOfDayBalance(GetDayBalanceFnObject getDayBalanceFn) {
		functionHelper.callFunction(getDayBalanceFn);
		return getDayBalanceFn;
	}

}
