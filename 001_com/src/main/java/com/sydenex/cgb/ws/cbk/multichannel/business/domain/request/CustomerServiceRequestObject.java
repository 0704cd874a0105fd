/*
 * Holds the inputs of a customer request: a language plus a customer id list and an account number
 * list, each kept as one string. Nothing here parses, checks or defaults them, so either list may
 * be null.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

public class CustomerServiceRequestObject {

    private String language;
    private String customerIdList;
    private String accountNumberList;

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
}
