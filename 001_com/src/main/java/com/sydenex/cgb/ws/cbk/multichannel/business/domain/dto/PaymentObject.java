/*
 * Holds one payment inside a bulk request as mutable properties, each with a getter and a setter.
 * It carries only the per-payment data: the amount, the description, and the beneficiary with its
 * bank. The paying account, the currency and the date sit once on the enclosing bulk request.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.dto;

import java.math.BigDecimal;

/**
 * One payment of a bulk.
 */
public class PaymentObject {

	private BigDecimal amount;
	private String description;
	private String beneficiaryAccountNumber;
	private String beneficiaryName;
	private String beneficiaryAddress;
	/**
	 * Kept as text next to the account number; this class does not combine or check the two.
	 */
	private String beneficiaryKey;
	/**
	 * As in the single payment request, the beneficiary's bank can be named by a BIC or by bank
	 * and counter codes. Here, though, there is no same-bank flag, country, bank name or bank
	 * address.
	 */
	private String beneficiaryBankBIC;
	private String beneficiaryBankCode;
	private String beneficiaryBankCounterCode;

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getBeneficiaryAccountNumber() {
		return beneficiaryAccountNumber;
	}

	public void setBeneficiaryAccountNumber(String beneficiaryAccountNumber) {
		this.beneficiaryAccountNumber = beneficiaryAccountNumber;
	}

	public String getBeneficiaryName() {
		return beneficiaryName;
	}

	public void setBeneficiaryName(String beneficiaryName) {
		this.beneficiaryName = beneficiaryName;
	}

	public String getBeneficiaryAddress() {
		return beneficiaryAddress;
	}

	public void setBeneficiaryAddress(String beneficiaryAddress) {
		this.beneficiaryAddress = beneficiaryAddress;
	}

	public String getBeneficiaryKey() {
		return beneficiaryKey;
	}

	public void setBeneficiaryKey(String beneficiaryKey) {
		this.beneficiaryKey = beneficiaryKey;
	}

	public String getBeneficiaryBankBIC() {
		return beneficiaryBankBIC;
	}

	public void setBeneficiaryBankBIC(String beneficiaryBankBIC) {
		this.beneficiaryBankBIC = beneficiaryBankBIC;
	}

	public String getBeneficiaryBankCode() {
		return beneficiaryBankCode;
	}

	public void setBeneficiaryBankCode(String beneficiaryBankCode) {
		this.beneficiaryBankCode = beneficiaryBankCode;
	}

	public String getBeneficiaryBankCounterCode() {
		return beneficiaryBankCounterCode;
	}

	public void setBeneficiaryBankCounterCode(String beneficiaryBankCounterCode) {
		this.beneficiaryBankCounterCode = beneficiaryBankCounterCode;
	}
}
