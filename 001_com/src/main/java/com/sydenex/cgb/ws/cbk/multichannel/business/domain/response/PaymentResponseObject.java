package com.sydenex.cgb.ws.cbk.multichannel.business.domain.response;

import java.math.BigDecimal;

/**
 * Outcome of one payment: a transfer's outcome plus the exchange rate applied.
 */
public class PaymentResponseObject extends TransferResponseObject {

	private BigDecimal exchangeRate;

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
}
