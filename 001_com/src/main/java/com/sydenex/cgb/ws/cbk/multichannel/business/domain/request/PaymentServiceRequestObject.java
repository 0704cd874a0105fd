/*
 * Extends the transfer request with the beneficiary's identity and bank, so the paying account,
 * amount, currency, date and description come from the parent. The bank fields also carry the
 * bank's name, address and country. The fee choice and forceSwift are carried as text without
 * checks.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

/**
 * Body of /payment/doPayment: a transfer to a beneficiary, at this bank (isSameBank) or at another
 * one named by its BIC or by its bank and counter codes.
 */
public class PaymentServiceRequestObject extends TransferServiceRequestObject {

	/**
	 * A primitive boolean, so a request that omits it reads as false, meaning not the same bank.
	 * Jackson derives the property name isSameBank from getIsSameBank and setIsSameBank.
	 */
	private boolean isSameBank;
	/**
	 * The inherited toAccountNumber sits beside this field; this class does not tie the two
	 * together.
	 */
	private String beneficiaryAccountNumber;
	private String beneficiaryName;
	private String beneficiaryAddress;
	private String beneficiaryKey;
	private String beneficiaryCountryCode;
	private String beneficiaryBankName;
	private String beneficiaryBankAddress;
	private String beneficiaryBankBIC;
	private String beneficiaryBankCode;
	private String beneficiaryBankCounterCode;
	/**
	 * Free text; the allowed fee values are not checked here.
	 */
	private String paymentFee;
	/**
	 * Also text, not a boolean, so any value sent is kept as is.
	 */
	private String forceSwift;

	public boolean getIsSameBank() {
		return isSameBank;
	}

	public void setIsSameBank(boolean isSameBank) {
		this.isSameBank = isSameBank;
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

	public String getBeneficiaryCountryCode() {
		return beneficiaryCountryCode;
	}

	public void setBeneficiaryCountryCode(String beneficiaryCountryCode) {
		this.beneficiaryCountryCode = beneficiaryCountryCode;
	}

	public String getBeneficiaryBankName() {
		return beneficiaryBankName;
	}

	public void setBeneficiaryBankName(String beneficiaryBankName) {
		this.beneficiaryBankName = beneficiaryBankName;
	}

	public String getBeneficiaryBankAddress() {
		return beneficiaryBankAddress;
	}

	public void setBeneficiaryBankAddress(String beneficiaryBankAddress) {
		this.beneficiaryBankAddress = beneficiaryBankAddress;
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

	public String getPaymentFee() {
		return paymentFee;
	}

	public void setPaymentFee(String paymentFee) {
		this.paymentFee = paymentFee;
	}

	public String getForceSwift() {
		return forceSwift;
	}

	public void setForceSwift(String forceSwift) {
		this.forceSwift = forceSwift;
	}
}
