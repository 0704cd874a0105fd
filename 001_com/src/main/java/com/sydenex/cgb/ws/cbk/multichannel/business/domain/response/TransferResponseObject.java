/*
 * Adds the credited amounts and the two value dates to the shared outcome fields. It is itself
 * extended by the payment outcome, which adds the exchange rate.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.response;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Outcome of one transfer: the booking outcome plus the credited side and the value dates.
 */
public class TransferResponseObject extends PaymentBulkResponseObject {

	private BigDecimal creditAmount;
	private BigDecimal totalCreditAmount;
	/**
	 * java.sql.Date values, the same type as the DATE outputs of the transfer function object;
	 * null until set.
	 */
	private Date debitValueDate;
	private Date creditValueDate;

	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	public BigDecimal getTotalCreditAmount() {
		return totalCreditAmount;
	}

	public void setTotalCreditAmount(BigDecimal totalCreditAmount) {
		this.totalCreditAmount = totalCreditAmount;
	}

	public Date getDebitValueDate() {
		return debitValueDate;
	}

	public void setDebitValueDate(Date debitValueDate) {
		this.debitValueDate = debitValueDate;
	}

	public Date getCreditValueDate() {
		return creditValueDate;
	}

	public void setCreditValueDate(Date creditValueDate) {
		this.creditValueDate = creditValueDate;
	}
}
