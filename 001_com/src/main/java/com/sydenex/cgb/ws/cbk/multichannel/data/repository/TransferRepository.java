/*
 * Contract for the internal-transfer call TransferService makes; that caller reads results from
 * the argument object, not the return value.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateInternalTrsf1FnObject;

public interface TransferRepository {
	public PwcCreateInternalTrsf1FnObject doPaymentInternal(
			PwcCreateInternalTrsf1FnObject pwcCreateInternalTrsf1FnObject);
}
