/*
 * Describes a call to the database function ctrl_cpt_dci in package pk_ut_demo as an annotated
 * object. The account goes in as the first, IN parameter, the error text comes back as the second,
 * OUT parameter, and the function's own VARCHAR return is held in result. Both constructors leave
 * result and errorText null until their setters are called.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function;

import com.sydenex.cgb.ws.oracle.common.enums.OracleFunctionParameterMode;
import com.sydenex.cgb.ws.oracle.common.extension.IOracleFunctionObject;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunction;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunctionParameter;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunctionResult;

import java.sql.JDBCType;

@OracleFunction(name = "ctrl_cpt_dci", packageName = "pk_ut_demo")
public class ControlAccountDCIFnObject implements IOracleFunctionObject {

	@OracleFunctionResult(oracleType = JDBCType.VARCHAR)
	private String result;

	/**
	 * The order value gives this parameter's position among the annotated parameters, so each
	 * order must stay unique within the class.
	 */
	@OracleFunctionParameter(name = "p_i_compte", order = 1, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String account;
	
	@OracleFunctionParameter(name = "p_o_errTxt", order = 2, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.OUT)
	private String errorText;
	
	
	//Constructor
	public ControlAccountDCIFnObject( ) {
	}
	//Constructor with params
	public ControlAccountDCIFnObject(String account) {
		super();
		this.account = account;
	}


	//Getter and setters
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
