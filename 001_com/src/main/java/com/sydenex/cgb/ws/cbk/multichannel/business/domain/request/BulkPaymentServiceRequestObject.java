/*
 * Holds a bulk payment request: the shared paying account, currency and date, plus one
 * PaymentObject per payment, each with its own amount and beneficiary.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.dto.PaymentObject;

import java.util.List;

/**
 * Body of /payment/doBulkPayment: payments from one account, in one currency, on one date (yyyy-MM-dd).
 */
public class BulkPaymentServiceRequestObject {

	private String language;
	private String bulkId;
	private String fromAccountNumber;
	private String currencyIsoCode;
	/**
	 * Stays text; nothing in this class reads or checks the yyyy-MM-dd form, unlike a transfer,
	 * whose date has a typed partner field.
	 */
	private String paymentDate;
	/**
	 * The list is stored as given, with no copy and no check; it is null until set and may be
	 * empty.
	 */
	private List<PaymentObject> paymentsDetails;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getBulkId() {
		return bulkId;
	}

	public void setBulkId(String bulkId) {
		this.bulkId = bulkId;
	}

	public String getFromAccountNumber() {
		return fromAccountNumber;
	}

	public void setFromAccountNumber(String fromAccountNumber) {
		this.fromAccountNumber = fromAccountNumber;
	}

	public String getCurrencyIsoCode() {
		return currencyIsoCode;
	}

	public void setCurrencyIsoCode(String currencyIsoCode) {
		this.currencyIsoCode = currencyIsoCode;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public List<PaymentObject> getPaymentsDetails() {
		return paymentsDetails;
	}

	public void setPaymentsDetails(List<PaymentObject> paymentsDetails) {
		this.paymentsDetails = paymentsDetails;
	}
}
