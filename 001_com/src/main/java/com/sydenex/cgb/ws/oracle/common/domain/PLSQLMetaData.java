/*
 * Describes one PL/SQL call target: the function and package name, its argument list, a call type
 * that starts as DEFAULT and a return flag that starts as true.
 */
package com.sydenex.cgb.ws.oracle.common.domain;

import com.sydenex.cgb.ws.common.domain.Argument;

import java.util.List;

public class PLSQLMetaData {
	private String functionName;
	private String packageName;
	private List<Argument> arguments;

	private enum type
	{
	    SIMPLE,
	    COMPLEX,
	    DEFAULT
	}
	private type calltype = type.DEFAULT;
	/**
	 * True unless a caller marks the call as producing no result.
	 */
	private boolean hasReturn = true;

	/**
	 * At most one of isSimple, isDefaut and isComplex is true, and none is if calltype was set to
	 * null.
	 */
	public boolean isSimple() {
		if (this.calltype == type.SIMPLE) {
			return true;
		}
		return false;
	}

	public boolean isDefaut() {
		if (this.calltype == type.DEFAULT) {
			return true;
		}
		return false;
	}

	public boolean isComplex() {
		if (this.calltype == type.COMPLEX) {
			return true;
		}
		return false;
	}

	public boolean isHasReturn() {
		return hasReturn;
	}

	public void setHasReturn(boolean hasReturn) {
		this.hasReturn = hasReturn;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public List<Argument> getArguments() {
		return arguments;
	}

	public void setArguments(List<Argument> arguments) {
		this.arguments = arguments;
	}

	public type getCalltype() {
		return calltype;
	}

	public void setCalltype(type calltype) {
		this.calltype = calltype;
	}
}
