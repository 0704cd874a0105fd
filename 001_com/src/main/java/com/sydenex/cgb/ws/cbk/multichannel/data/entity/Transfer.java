/*
 * JPA entity for rows of PWC_MULTIPLE_TRANSFER_REQ, which are grouped by bulkId and carry debit
 * and credit accounts, amount, beneficiary details and bank codes. Its identity is a composite of
 * four @Id fields matched by TransferId. Its accessors are plain reads and writes with no checks.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.entity;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.dto.TransferId;

import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@IdClass(TransferId.class)
@Table(name = "PWC_MULTIPLE_TRANSFER_REQ")
public class Transfer {
    /**
     * First part of the composite key; rows sharing a bulkId must differ in credit currency,
     * credit account or IBAN.
     */
    @Id
    private String bulkId;
    
    /**
     * A java.sql.Date, so only a calendar date is carried.
     */
    private Date operationDate;
    
    private String benefName;
    
    private String benefAddress;
    
    private BigDecimal amount;
    
    private String debitAccount;

    /**
     * Key part, so the same credit account can appear twice in one bulk only with different
     * currencies or IBANs.
     */
    @Id	
    private String creditCurrency;

    private String motive;

    private String RIB;

    private String bankCode;

    private String counterCode;

    @Id	
    private String creditAccount;

    private String benefBIC;
    
    /**
     * Last key part; it separates lines that share bulk, currency and credit account.
     */
    @Id
    private String benefIBAN;

	public String getBulkId() {
		return bulkId;
	}

	public void setBulkId(String bulkId) {
		this.bulkId = bulkId;
	}

	public Date getOperationDate() {
		return operationDate;
	}

	public void setOperationDate(Date operationDate) {
		this.operationDate = operationDate;
	}

	public String getBenefName() {
		return benefName;
	}

	public void setBenefName(String benefName) {
		this.benefName = benefName;
	}

	public String getBenefAddress() {
		return benefAddress;
	}

	public void setBenefAddress(String benefAddress) {
		this.benefAddress = benefAddress;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public String getCreditCurrency() {
		return creditCurrency;
	}

	public void setCreditCurrency(String creditCurrency) {
		this.creditCurrency = creditCurrency;
	}

	public String getMotive() {
		return motive;
	}

	public void setMotive(String motive) {
		this.motive = motive;
	}

	public String getRIB() {
		return RIB;
	}

	public void setRIB(String rib) {
		RIB = rib;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getCounterCode() {
		return counterCode;
	}

	public void setCounterCode(String counterCode) {
		this.counterCode = counterCode;
	}

	public String getCreditAccount() {
		return creditAccount;
	}

	public void setCreditAccount(String creditAccount) {
		this.creditAccount = creditAccount;
	}

	public String getBenefBIC() {
		return benefBIC;
	}

	public void setBenefBIC(String benefBIC) {
		this.benefBIC = benefBIC;
	}

	public String getBenefIBAN() {
		return benefIBAN;
	}

	public void setBenefIBAN(String benefIBAN) {
		this.benefIBAN = benefIBAN;
	}
	
    
}
