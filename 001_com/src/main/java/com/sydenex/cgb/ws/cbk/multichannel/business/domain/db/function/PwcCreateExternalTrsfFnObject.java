/*
 * Carries the inputs and outputs of the pwc_create_external_trsf database function. Seventeen IN
 * fields (positions 1 to 17) are set by the long constructor in the same order as the positions,
 * and nine OUT fields (18 to 26) plus the result are written by the function service after the
 * call. With no setters, only that call fills the outputs. A doPayment with an unknown beneficiary
 * country comes back REJECTED with MISSING_COUNTRY, which retrieveRejectionReason cuts from a
 * result such as "-1;SAVEXTTRSFREQ_MISSING_COUNTRY".
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function;

import com.sydenex.cgb.ws.oracle.common.enums.OracleFunctionParameterMode;
import com.sydenex.cgb.ws.oracle.common.extension.IOracleFunctionObject;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunction;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunctionParameter;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunctionResult;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.JDBCType;

/**
 * A transfer to an account of another bank. The result starts with "0;" when booked, "-1;" with a
 * SAVEXTTRSFREQ_ reason when refused.
 */
@OracleFunction(name = "pwc_create_external_trsf")
public class PwcCreateExternalTrsfFnObject implements IOracleFunctionObject {

	/**
	 * Read by splitting on ";": the first field tells booked from refused, and the second holds
	 * the prefixed reason when refused.
	 */
	@OracleFunctionResult(oracleType = JDBCType.VARCHAR)
	private String result;

	@OracleFunctionParameter(name = "i_cptdeb", order = 1, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String fromAccountNumber;

	/**
	 * BigDecimal maps to NUMERIC and keeps decimals exact.
	 */
	@OracleFunctionParameter(name = "i_mnt", order = 2, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.IN)
	private BigDecimal amount;

	@OracleFunctionParameter(name = "i_dev", order = 3, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String currencyIsoCode;

	@OracleFunctionParameter(name = "i_nombenef", order = 4, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String beneficiaryName;

	@OracleFunctionParameter(name = "i_cptbenef", order = 5, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String beneficiaryAccountNumber;

	@OracleFunctionParameter(name = "i_codbanq", order = 6, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String beneficiaryBankCode;

	@OracleFunctionParameter(name = "i_codguich", order = 7, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String beneficiaryBankCounterCode;

	@OracleFunctionParameter(name = "i_clerib", order = 8, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String beneficiaryKey;

	@OracleFunctionParameter(name = "i_bic", order = 9, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String beneficiaryBankBIC;

	/**
	 * When absent, the payment comes back rejected with MISSING_COUNTRY instead of an error.
	 */
	@OracleFunctionParameter(name = "i_pays", order = 10, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String beneficiaryCountryCode;

	@OracleFunctionParameter(name = "i_nombanq", order = 11, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String beneficiaryBankName;

	@OracleFunctionParameter(name = "i_adrbanq", order = 12, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String beneficiaryBankAddress;

	/**
	 * Passed as received; doPayment requests send it in lower case.
	 */
	@OracleFunctionParameter(name = "i_frais", order = 13, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String paymentFee;

	/**
	 * A java.sql.Date goes to the DATE parameter with no time part.
	 */
	@OracleFunctionParameter(name = "i_datexec", order = 14, oracleType = JDBCType.DATE, parameterMode = OracleFunctionParameterMode.IN)
	private Date executionDate;

	@OracleFunctionParameter(name = "i_motif", order = 15, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String description;

	@OracleFunctionParameter(name = "i_langue", order = 16, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String language;

	/**
	 * Last IN value; its position must stay 17 so the OUT positions follow it.
	 */
	@OracleFunctionParameter(name = "i_forceswift", order = 17, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String forceSwift;

	@OracleFunctionParameter(name = "o_mntdevd", order = 18, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal debitAmount;

	/**
	 * Amount plus charges: an external doPayment of 1000 reported 1005 here.
	 */
	@OracleFunctionParameter(name = "o_mnttotdo", order = 19, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal totalDebitAmount;

	@OracleFunctionParameter(name = "o_mntdevc", order = 20, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal creditAmount;

	@OracleFunctionParameter(name = "o_mnttotc", order = 21, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal totalCreditAmount;

	/**
	 * Returned by the function alongside the debit and credit amounts; nothing here derives it.
	 */
	@OracleFunctionParameter(name = "o_cours", order = 22, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal exchangeRate;

	/**
	 * Value dates on the debit and credit side are written by the call.
	 */
	@OracleFunctionParameter(name = "o_datvald", order = 23, oracleType = JDBCType.DATE, parameterMode = OracleFunctionParameterMode.OUT)
	private Date debitValueDate;

	@OracleFunctionParameter(name = "o_datvalc", order = 24, oracleType = JDBCType.DATE, parameterMode = OracleFunctionParameterMode.OUT)
	private Date creditValueDate;

	/**
	 * Kept under the name the function gives it.
	 */
	@OracleFunctionParameter(name = "o_valide", order = 25, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.OUT)
	private String valide;

	/**
	 * Position 26, the last OUT value.
	 */
	@OracleFunctionParameter(name = "o_nooper", order = 26, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.OUT)
	private String reference;

	/**
	 * Leaves every field null.
	 */
	public PwcCreateExternalTrsfFnObject() {
	}

	/**
	 * Arguments are bound to positions 1 to 17 in this order. All but amount and executionDate are
	 * Strings, so two swapped String arguments still compile and reach the wrong parameter.
	 */
	public PwcCreateExternalTrsfFnObject(String fromAccountNumber, BigDecimal amount, String currencyIsoCode, String beneficiaryName, String beneficiaryAccountNumber, String beneficiaryBankCode, String beneficiaryBankCounterCode, String beneficiaryKey, String beneficiaryBankBIC, String beneficiaryCountryCode, String beneficiaryBankName, String beneficiaryBankAddress, String paymentFee, Date executionDate, String description, String language, String forceSwift) {
		this.fromAccountNumber = fromAccountNumber;
		this.amount = amount;
		this.currencyIsoCode = currencyIsoCode;
		this.beneficiaryName = beneficiaryName;
		this.beneficiaryAccountNumber = beneficiaryAccountNumber;
		this.beneficiaryBankCode = beneficiaryBankCode;
		this.beneficiaryBankCounterCode = beneficiaryBankCounterCode;
		this.beneficiaryKey = beneficiaryKey;
		this.beneficiaryBankBIC = beneficiaryBankBIC;
		this.beneficiaryCountryCode = beneficiaryCountryCode;
		this.beneficiaryBankName = beneficiaryBankName;
		this.beneficiaryBankAddress = beneficiaryBankAddress;
		this.paymentFee = paymentFee;
		this.executionDate = executionDate;
		this.description = description;
		this.language = language;
		this.forceSwift = forceSwift;
	}

	/**
	 * Null until the function service has run this object; the other getters below behave the same
	 * way.
	 */
	public String getResult() {
		return result;
	}

	public BigDecimal getDebitAmount() {
		return debitAmount;
	}

	public BigDecimal getTotalDebitAmount() {
		return totalDebitAmount;
	}

	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	public BigDecimal getTotalCreditAmount() {
		return totalCreditAmount;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public Date getDebitValueDate() {
		return debitValueDate;
	}

	public Date getCreditValueDate() {
		return creditValueDate;
	}

	public String getValide() {
		return valide;
	}

	public String getReference() {
		return reference;
	}
}
