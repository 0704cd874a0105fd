/*
 * Maps a customer row keyed by customerId, which Account reaches through its customer link. There
 * are only getters, so JPA fills the fields directly.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Client {

	@Id
	private String customerId;

	private String branchCode;

	private String customerName;

	private String customerType;

	public String getCustomerId() {
		return customerId;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerType() {
		return customerType;
	}
}
