/*
 * Contract for one end-of-day balance lookup that takes and returns a GetDayBalanceFnObject.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.GetDayBalanceFnObject;

public interface AccountEODRepository {
    GetDayBalanceFnObject getEndOfDayBalance(GetDayBalanceFnObject getDayBalanceFnObject);

}
