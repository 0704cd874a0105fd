/*
 * Carries the two inputs of an account-information request, the language and the account number,
 * as plain mutable properties with no checks.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

public class AccountInfoServiceRequestObject {

	private String language;
	private String accountNumber;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
}
