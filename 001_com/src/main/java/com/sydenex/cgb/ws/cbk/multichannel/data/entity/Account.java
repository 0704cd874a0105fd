/*
 * Maps an account row for reading. With @Id on a field and no setters, JPA fills the fields
 * directly and Java code can only read them. The balances are BigDecimal for exact sums.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.entity;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * A customer account; client holds the customer id and customer the customer it names.
 */
@Entity
public class Account {

	@Id
	private String accountNumber;

	private String client;

	/**
	 * The link reuses the client column but is neither inserted nor updated through it, so only
	 * the client text field writes that column.
	 */
	@ManyToOne
	@JoinColumn(name = "client", insertable = false, updatable = false)
	private Client customer;

	private String branchCode;

	private String currencyIsoCode;

	private String productCode;

	private BigDecimal bookBalalnce;

	private BigDecimal availableBalance;

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getClient() {
		return client;
	}

	public Client getCustomer() {
		return customer;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public String getCurrencyIsoCode() {
		return currencyIsoCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public BigDecimal getBookBalalnce() {
		return bookBalalnce;
	}

	public BigDecimal getAvailableBalance() {
		return availableBalance;
	}
}
