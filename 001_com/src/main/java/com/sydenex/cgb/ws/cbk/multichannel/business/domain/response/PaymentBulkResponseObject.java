/*
 * Base of the response chain: TransferResponseObject extends it and PaymentResponseObject extends
 * that, so the fields here appear in every transfer and payment outcome.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.response;

import java.math.BigDecimal;

/**
 * Outcome of a booking: success, status (EXECUTED, PENDING or REJECTED), the reason of a
 * refusal, the function's message, the operation reference and the debited amounts.
 */
public class PaymentBulkResponseObject {

	/**
	 * A primitive boolean, so it reads false until setSuccess(true) is called.
	 */
	private boolean success;
	/**
	 * Plain text; nothing here limits it to the three status values.
	 */
	private String status;
	private String rejectionReason;
	private String message;
	private String reference;
	/**
	 * BigDecimal amounts that stay null when not set.
	 */
	private BigDecimal debitAmount;
	private BigDecimal totalDebitAmount;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRejectionReason() {
		return rejectionReason;
	}

	public void setRejectionReason(String rejectionReason) {
		this.rejectionReason = rejectionReason;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public BigDecimal getDebitAmount() {
		return debitAmount;
	}

	public void setDebitAmount(BigDecimal debitAmount) {
		this.debitAmount = debitAmount;
	}

	public BigDecimal getTotalDebitAmount() {
		return totalDebitAmount;
	}

	public void setTotalDebitAmount(BigDecimal totalDebitAmount) {
		this.totalDebitAmount = totalDebitAmount;
	}
}
