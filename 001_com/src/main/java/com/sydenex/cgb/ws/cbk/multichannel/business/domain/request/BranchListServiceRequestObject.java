/*
 * Holds a language and a branch code list for a branch list request. The list is one unparsed
 * string, and neither value is checked.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

public class BranchListServiceRequestObject {


    private String language;
    private String branchCodeList;

    //getters and setter
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getBranchCodeList() {
		return branchCodeList;
	}

	public void setBranchCodeList(String branchCodeList) {
		this.branchCodeList = branchCodeList;
	}

}
