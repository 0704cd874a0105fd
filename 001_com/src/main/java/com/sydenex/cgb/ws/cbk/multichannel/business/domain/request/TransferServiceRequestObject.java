/*
 * Holds a transfer request and is the base of the single payment request. The execution date is
 * kept twice: the text field takes the JSON key executionDate, while the Date field is excluded
 * from JSON and must be set in code after the text is read.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Body of /transfer/doTransfer. executionDate arrives as yyyy-MM-dd text; the service reads it into
 * the date that is booked.
 */
public class TransferServiceRequestObject {

	private String language;
	private String fromAccountNumber;
	private String toAccountNumber;
	/**
	 * BigDecimal keeps the amount exactly as sent, with no scale or sign check.
	 */
	private BigDecimal amount;
	private String currencyIsoCode;
	/**
	 * Maps the JSON key onto the text field, so clients send executionDate, not executionDateStr.
	 */
	@JsonProperty("executionDate")
	private String executionDateStr;
	/**
	 * Stays null after deserialization until setExecutionDate is called.
	 */
	@JsonIgnore
	private Date executionDate;
	private String description;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getFromAccountNumber() {
		return fromAccountNumber;
	}

	public void setFromAccountNumber(String fromAccountNumber) {
		this.fromAccountNumber = fromAccountNumber;
	}

	public String getToAccountNumber() {
		return toAccountNumber;
	}

	public void setToAccountNumber(String toAccountNumber) {
		this.toAccountNumber = toAccountNumber;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getCurrencyIsoCode() {
		return currencyIsoCode;
	}

	public void setCurrencyIsoCode(String currencyIsoCode) {
		this.currencyIsoCode = currencyIsoCode;
	}

	public String getExecutionDateStr() {
		return executionDateStr;
	}

	public void setExecutionDateStr(String executionDateStr) {
		this.executionDateStr = executionDateStr;
	}

	public Date getExecutionDate() {
		return executionDate;
	}

	public void setExecutionDate(Date executionDate) {
		this.executionDate = executionDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
