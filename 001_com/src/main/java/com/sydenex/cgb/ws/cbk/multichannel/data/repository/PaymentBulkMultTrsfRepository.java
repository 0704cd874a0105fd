/*
 * Contract for a bulk payment operation that receives and returns a PwcCreateMultipleTrsfFnObject.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateMultipleTrsfFnObject;

public interface PaymentBulkMultTrsfRepository {
    PwcCreateMultipleTrsfFnObject doBulkPayment(PwcCreateMultipleTrsfFnObject fnObject);
}
