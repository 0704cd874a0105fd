/*
 * Holds a language and a customer id list for a request. The list stays one unparsed string, and
 * nothing is validated or defaulted.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

public class CustomerIdListServiceRequestObject {


    private String language;
    private String customerIdList;

    //getters and setter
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

}
