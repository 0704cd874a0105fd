/*
 * Contract for one account-control operation that takes and returns a ControlAccountDCIFnObject,
 * marked @Repository for Spring.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.ControlAccountDCIFnObject;

import org.springframework.stereotype.Repository;

@Repository
public interface DemoAccountRepository {
	
	public ControlAccountDCIFnObject controlAccountDCI(
			ControlAccountDCIFnObject controlAccountDCIFnObject);

}
