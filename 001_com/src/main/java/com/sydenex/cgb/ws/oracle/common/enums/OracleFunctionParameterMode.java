/*
 * Direction of a stored-routine parameter: in, out, or both.
 */
package com.sydenex.cgb.ws.oracle.common.enums;

public enum OracleFunctionParameterMode {
	IN,
	OUT,
	INOUT
}
