/*
 * Carries the end-of-day balance that AccountEODService copies from the day-balance function's
 * result.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.response;

import java.math.BigDecimal;

public class AccountEODBalanceResponseObject {
	private BigDecimal endOfDay;

	public BigDecimal getEndOfDay() {
		return endOfDay;
	}

	public void setEndOfDay(BigDecimal endOfDay) {
		this.endOfDay = endOfDay;
	}
}
