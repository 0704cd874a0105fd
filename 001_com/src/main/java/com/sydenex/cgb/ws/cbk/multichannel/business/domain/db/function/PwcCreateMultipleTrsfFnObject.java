/*
 * Describes a call to the database function pwc_create_multiple_trsf as an annotated object with
 * two IN parameters, four OUT parameters and a VARCHAR return held in result. A caller builds it
 * with a bulk id and a language. The four OUT fields and result start null, and nothing in this
 * class sets them except their setters. The two amounts are BigDecimal to match the NUMERIC type,
 * so decimal values keep their exact scale.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function;

import com.sydenex.cgb.ws.oracle.common.enums.OracleFunctionParameterMode;
import com.sydenex.cgb.ws.oracle.common.extension.IOracleFunctionObject;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunction;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunctionParameter;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunctionResult;

import java.math.BigDecimal;
import java.sql.JDBCType;

/**
 * Unlike the account check function, this annotation gives no packageName, so only the bare
 * function name is declared.
 */
@OracleFunction(name = "pwc_create_multiple_trsf")
public class PwcCreateMultipleTrsfFnObject implements IOracleFunctionObject {

	@OracleFunctionResult(oracleType = JDBCType.VARCHAR)
	private String result;

	@OracleFunctionParameter(name = "i_bulkId", order = 1, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String bulkId;
	
	@OracleFunctionParameter(name = "i_langue", order = 2, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.IN)
	private String language;
	
	/**
	 * NUMERIC is held as BigDecimal; a double here could not represent every decimal amount
	 * exactly.
	 */
	@OracleFunctionParameter(name = "o_mntdevd", order = 3, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal debitAmount;
	
	@OracleFunctionParameter(name = "o_mnttotdo", order = 4, oracleType = JDBCType.NUMERIC, parameterMode = OracleFunctionParameterMode.OUT)
	private BigDecimal totalDebitAmount;
	
	@OracleFunctionParameter(name = "o_valide", order = 5, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.OUT)
	private String valide;
	
	@OracleFunctionParameter(name = "o_nooper", order = 6, oracleType = JDBCType.VARCHAR, parameterMode = OracleFunctionParameterMode.OUT)
	private String reference;

	
	
	//Constructor
	public PwcCreateMultipleTrsfFnObject( ) {
	}
	
	//Constructor with params
	public PwcCreateMultipleTrsfFnObject(String bulkId, String language) {
		// Only the two IN values are set here; orders 3 to 6 are all OUT parameters and stay null.
		super();
		this.bulkId 	= bulkId;
		this.language 	= language;
	}

	//Getters and setters
	
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
	
	public String getBulkId() {
		return bulkId;
	}

	public void setBulkId(String bulkId) {
		this.bulkId = bulkId;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public BigDecimal getDebitAmount() {
		return debitAmount;
	}

	public void setDebitAmount(BigDecimal debitAmount) {
		this.debitAmount = debitAmount;
	}

	public BigDecimal getTotalDebitAmount() {
		return totalDebitAmount;
	}

	public void setTotalDebitAmount(BigDecimal totalDebitAmount) {
		this.totalDebitAmount = totalDebitAmount;
	}
	
	
	public String getValide() {
		return valide;
	}

	public void setValide(String valide) {
		this.valide = valide;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

}
