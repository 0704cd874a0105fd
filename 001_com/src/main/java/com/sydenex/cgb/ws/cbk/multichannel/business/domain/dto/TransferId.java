/*
 * Carries the four strings that together identify one transfer within a bulk: the bulk id, credit
 * currency, beneficiary IBAN and credit account. It only holds values and runs no checks, so any
 * field may be null or empty.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.dto;

import java.io.Serializable;

public class TransferId implements Serializable {

	/**
	 * Fixed at 1, so serialized copies stay readable after class changes only as far as Java's
	 * rules for compatible changes allow.
	 */
	private static final long serialVersionUID = 1L;
	private String 	bulkId;
	private String 	creditCurrency;
	private String  benefIBAN;
	private String 	creditAccount;

	//Constructor
	public TransferId() {
		super();
	}
	//Constructor with params
	public TransferId(String bulkId, String creditCurrency, String benefIBAN, String creditAccount) {
		super();
		this.benefIBAN 		= benefIBAN;
		this.bulkId 		= bulkId;
		this.creditCurrency = creditCurrency;
		this.setCreditAccount(creditAccount);
	}
	
	//Getters and setters
	public String getBulkId() {
		return bulkId;
	}
	public void setBulkId(String bulkId) {
		this.bulkId = bulkId;
	}
	public String getCreditCurrency() {
		return creditCurrency;
	}
	public void setCreditCurrency(String creditCurrency) {
		this.creditCurrency = creditCurrency;
	}
	public String getBenefIBAN() {
		return benefIBAN;
	}
	public void setBenefIBAN(String benefIBAN) {
		this.benefIBAN = benefIBAN;
	}
	public String getCreditAccount() {
		return creditAccount;
	}
	public void setCreditAccount(String creditAccount) {
		this.creditAccount = creditAccount;
	}
	
}
