/*
 * Holds the values exchanged with the Oracle function ctrl_cpt_dci in package pk_ut_demo. The
 * account is the one value sent in, while the VARCHAR function result and the OUT error text each
 * have a field of their own to receive what comes back.
 */
package com.sydenex.cgb.ws.common.generic.business.domain.db.function;

import com.sydenex.cgb.ws.oracle.common.enums.OracleFunctionParameterMode;
import com.sydenex.cgb.ws.oracle.common.extension.IOracleFunctionObject;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunction;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunctionParameter;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunctionResult;

import java.sql.JDBCType;

@OracleFunction(name = "ctrl_cpt_dci", packageName = "pk_ut_demo")
public class ControlAccountDCIFnObject implements IOracleFunctionObject {

	/**
	 * Annotated as the function's return value rather than as a parameter, so it has no name or
	 * order.
	 */
	@OracleFunctionResult(oracleType = JDBCType.VARCHAR)
	private String result;

	/**
	 * Order 1 puts the account first in the parameter list; callers supply it through the
	 * one-argument constructor or setAccount.
	 */
	@OracleFunctionParameter(name = "p_i_compte", oracleType = JDBCType.VARCHAR, order = 1, 
							 parameterMode = OracleFunctionParameterMode.IN)
	private String account;

	/**
	 * OUT mode means the value comes from the function, so neither constructor sets it and it
	 * starts null.
	 */
	@OracleFunctionParameter(name = "p_o_errTxt", oracleType = JDBCType.VARCHAR, order = 2,
							 parameterMode = OracleFunctionParameterMode.OUT)
	private String errorText;

	public ControlAccountDCIFnObject() {

	}

	public ControlAccountDCIFnObject(String account) {
		this.account = account;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

}
