/*
 * Returns one customer as four text values named like the Client entity's fields, as mutable
 * properties so it can be filled one field at a time.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.response;

public class CustomerListResponseObject {

	private String customerId;
	private String customerName;
	private String customerType;
	private String branchCode;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
}
