/*
 * Empty marker interface declaring no methods for implementers.
 */
package com.sydenex.cgb.ws.oracle.common.extension;

public interface IOracleFunctionObject  {

}
