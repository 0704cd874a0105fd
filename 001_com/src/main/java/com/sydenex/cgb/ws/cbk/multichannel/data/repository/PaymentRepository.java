/*
 * Contract for two payment operations, one external and one internal, each taking a
 * database-function object and returning the same type.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateExternalTrsfFnObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateInternalTrsf1FnObject;

public interface PaymentRepository {

	public PwcCreateExternalTrsfFnObject doPaymentExternal(
			PwcCreateExternalTrsfFnObject pwcCreateExternalTrsfFnObject);

	public PwcCreateInternalTrsf1FnObject doPaymentInternal(
			PwcCreateInternalTrsf1FnObject pwcCreateInternalTrsf1FnObject);
}
