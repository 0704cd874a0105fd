/*
 * Contract for types that convert themselves into an Object array.
 */
package com.sydenex.cgb.ws.oracle.common.extension;

public interface OracleType {

    Object[] toObject();
}
