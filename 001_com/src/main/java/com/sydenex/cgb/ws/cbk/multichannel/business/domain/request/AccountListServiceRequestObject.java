/*
 * Holds the inputs of an account list request as four strings, set and read through plain
 * accessors. Account numbers and customer ids each arrive as one string, and this class does no
 * splitting. None of the values are checked or defaulted.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

public class AccountListServiceRequestObject {


    private String language;
    private String accountNumbers;
    private String customerIds;
    /**
     * Kept as text rather than a boolean, so no value is converted or rejected here.
     */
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
    
    public String getWithTotalAmountExpenses() {
        return withTotalAmountExpenses;
    }

    public void setWithTotalAmountExpenses(String withTotalAmountExpenses) {
        this.withTotalAmountExpenses = withTotalAmountExpenses;
    }

	


}
