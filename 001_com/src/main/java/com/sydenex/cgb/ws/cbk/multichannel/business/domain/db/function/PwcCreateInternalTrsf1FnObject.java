/*
 * Describes a call to the Oracle function pwc_create_internal_trsf1 through annotations: each
 * annotated field is bound to one function parameter by name and by position, and the result field
 * receives the text the function returns. The caller builds the object with the eight-argument
 * constructor, which sets exactly the IN parameters at positions 1 to 8. After the call, the
 * result and the nine OUT parameters at positions 9 to 17 are read through getters. The class has
 * no setters, so no Java code outside it can write any of these fields.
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
 * A transfer between two accounts of the bank. The result starts with "0;" when booked, "-1;" with
 * a SAVINTTRSFREQ_ reason when refused.
 */
@OracleFunction(name = "pwc_create_internal_trsf1")
public class PwcCreateInternalTrsf1FnObject implements IOracleFunctionObject {

	/**
	 * Holds the function's return value as text; it stays null until a call fills it, because
	 * neither constructor sets it.
	 */
	@OracleFunctionResult(oracleType = JDBCType.VARCHAR)
	private String result;

	/**
	 * The order values 1 to 17 give each parameter's position in the call, so a new parameter
	 * needs a free position, and the existing positions must keep matching the function's
	 * signature.
	 */
	@OracleFunctionParameter(name = "i_cptdeb", order = 1, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String fromAccountNumber;

	@OracleFunctionParameter(name = "i_cptcre", order = 2, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String toAccountNumber;

	@OracleFunctionParameter(name = "i_mnt", order = 3, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.IN)
	private BigDecimal amount;

	@OracleFunctionParameter(name = "i_dev", order = 4, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String currencyIsoCode;

	@OracleFunctionParameter(name = "i_datexec", order = 5, oracleType = JDBCType.DATE, parameterMode = OracleFunctionParameterMode.IN)
	private Date executionDate;

	@OracleFunctionParameter(name = "i_motif", order = 6, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String description;

	@OracleFunctionParameter(name = "i_langue", order = 7, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String language;

	/**
	 * Passed through unchanged as text; this class does not check or limit its value.
	 */
	@OracleFunctionParameter(name = "i_force", order = 8, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String forceFlag;

	/**
	 * The OUT amounts come back as NUMERIC and are held as BigDecimal, so the Java side does no
	 * rounding.
	 */
	@OracleFunctionParameter(name = "o_mntdevd", order = 9, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal debitAmount;

	@OracleFunctionParameter(name = "o_mnttotdo", order = 10, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal totalDebitAmount;

	@OracleFunctionParameter(name = "o_mntdevc", order = 11, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal creditAmount;

	@OracleFunctionParameter(name = "o_mnttotc", order = 12, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal totalCreditAmount;

	@OracleFunctionParameter(name = "o_cours", order = 13, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal exchangeRate;

	/**
	 * Both value dates come back as DATE into java.sql.Date, the JDBC type that the annotation
	 * names.
	 */
	@OracleFunctionParameter(name = "o_datvald", order = 14, oracleType = JDBCType.DATE, parameterMode = OracleFunctionParameterMode.OUT)
	private Date debitValueDate;

	@OracleFunctionParameter(name = "o_datvalc", order = 15, oracleType = JDBCType.DATE, parameterMode = OracleFunctionParameterMode.OUT)
	private Date creditValueDate;

	/**
	 * Kept under the function's own parameter name and exposed as getValide; its text is not
	 * interpreted here.
	 */
	@OracleFunctionParameter(name = "o_valide", order = 16, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.OUT)
	private String valide;

	@OracleFunctionParameter(name = "o_nooper", order = 17, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.OUT)
	private String reference;

	/**
	 * Leaves every field null, including the eight IN parameters.
	 */
	public PwcCreateInternalTrsf1FnObject() {
	}

	/**
	 * The arguments come in the same order as parameter positions 1 to 8, so the call sequence
	 * reads left to right here; nothing is validated or defaulted.
	 */
	public PwcCreateInternalTrsf1FnObject(String fromAccountNumber, String toAccountNumber, BigDecimal amount, String currencyIsoCode, Date executionDate, String description, String language, String forceFlag) {
		this.fromAccountNumber = fromAccountNumber;
		this.toAccountNumber = toAccountNumber;
		this.amount = amount;
		this.currencyIsoCode = currencyIsoCode;
		this.executionDate = executionDate;
		this.description = description;
		this.language = language;
		this.forceFlag = forceFlag;
	}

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
