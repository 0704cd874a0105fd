/*
 * Holds the three inputs of an end-of-day balance request for one account: language, as-of date
 * and account number. All three are strings with no checks or defaults.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

public class AccountEODBalanceRequestServiceObject {


    private String language;
    /**
     * Held as a plain string with no format check.
     */
    private String asOfDate;
    /**
     * A single account, unlike the list-style strings in the other request objects.
     */
    private String accountNumber;

    //getters and setter
    
    
    
    public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}

    public String getAsOfDate() {
		return asOfDate;
	}

	public void setAsOfDate(String asOfDate) {
		this.asOfDate = asOfDate;
	}

	public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    


}
