/*
 * Holds the inputs of an account request as five strings with plain accessors and no checks. It
 * carries both a single accountNumber and a plural accountNumbers string. Nothing here links the
 * two, so either, both or neither may be set.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

public class AccountServiceRequestObject {


    private String language;
    private String accountNumbers;
    private String customerIds;
    private String accountNumber;
    private String withTotalAmountExpenses;

    //getters and setter
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAccountNumbers() {
        return accountNumbers;
    }

    public void setAccountNumbers(String accountNumbers) {
        this.accountNumbers = accountNumbers;
    }

    public String getCustomerIds() {
        return customerIds;
    }

    public void setCustomerIds(String customerIds) {
        this.customerIds = customerIds;
    }

	/**
	 * The flag is a string, so whatever text is given passes through unchanged.
	 */
	public String getWithTotalAmountExpenses() {
		return withTotalAmountExpenses;
	}
	public String getAccountNumber() {
		return accountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	public void setWithTotalAmountExpenses(String withTotalAmountExpenses) {
		this.withTotalAmountExpenses = withTotalAmountExpenses;
	}

	
    


}
