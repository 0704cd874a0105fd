/*
 * Maps the get_day_balance database function onto annotated fields. The constructor fills the IN
 * account (position 1) and date (position 2). The function service writes the result, the OUT
 * balance and the error text back, and the getters read them. Before a call every output is null.
 * The no-argument constructor leaves the inputs null too.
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
 * The balance of an account at the end of a day. The result is "N", or "F" with the reason in
 * errorText.
 */
@OracleFunction(name = "get_day_balance")
public class GetDayBalanceFnObject implements IOracleFunctionObject {

	/**
	 * Holds the function's return value; "F" pairs with text in errorText.
	 */
	@OracleFunctionResult(oracleType = JDBCType.VARCHAR)
	private String result;

	@OracleFunctionParameter(name = "p_i_compte", order = 1, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String accountNumber;

	@OracleFunctionParameter(name = "p_i_date", order = 2, oracleType = JDBCType.DATE, parameterMode = OracleFunctionParameterMode.IN)
	private Date asOfDate;

	/**
	 * Position 3; BigDecimal keeps the NUMERIC value exact.
	 */
	@OracleFunctionParameter(name = "p_o_solde", order = 3, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal balance;

	/**
	 * Position 4; filled only when the function reports a reason.
	 */
	@OracleFunctionParameter(name = "p_o_errTxt", order = 4, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.OUT)
	private String errorText;

	public GetDayBalanceFnObject() {
	}

	public GetDayBalanceFnObject(String accountNumber, Date asOfDate) {
		this.accountNumber = accountNumber;
		this.asOfDate = asOfDate;
	}

	public String getResult() {
		return result;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public String getErrorText() {
		return errorText;
	}
}
