/*
 * Returns one account's identity as mutable properties: the same five text values the Account
 * entity holds, without its balances or its customer link.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.response;

public class AccountInfoResponseObject {

	private String accountNumber;
	private String branchCode;
	/**
	 * A String, so no Client object is nested in the response.
	 */
	private String client;
	private String currencyIsoCode;
	private String productCode;

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getCurrencyIsoCode() {
		return currencyIsoCode;
	}

	public void setCurrencyIsoCode(String currencyIsoCode) {
		this.currencyIsoCode = currencyIsoCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
}
