/*
 * Holds the inputs of a product distribution request: language, customer id list, account number
 * list and the ISO code of a conversion currency. All four stay plain strings with no parsing or
 * checks, so a null currency code is passed on as null.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

public class ProductDistributionServiceResquestObject {


	private String language;
	private String customerIdList;
	private String accountNumberList;
	private String conversionCurrencyIsoCode;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCustomerIdList() {
		return customerIdList;
	}

	public void setCustomerIdList(String customerIdList) {
		this.customerIdList = customerIdList;
	}

	public String getAccountNumberList() {
		return accountNumberList;
	}

	public void setAccountNumberList(String accountNumberList) {
		this.accountNumberList = accountNumberList;
	}

	public String getConversionCurrencyIsoCode() {
		return conversionCurrencyIsoCode;
	}

	public void setConversionCurrencyIsoCode(String conversionCurrencyIsoCode) {
		this.conversionCurrencyIsoCode = conversionCurrencyIsoCode;
	}


}
