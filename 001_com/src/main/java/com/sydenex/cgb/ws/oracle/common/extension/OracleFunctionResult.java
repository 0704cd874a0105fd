package com.sydenex.cgb.ws.oracle.common.extension;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.sql.JDBCType;

@Target(ElementType.FIELD) //on fields
@Retention(RetentionPolicy.RUNTIME) //make the annotation available at runtime
public @interface OracleFunctionResult {
	
    /**
     * The only element, with no default, so every use must state the JDBC type.
     */
    JDBCType oracleType();

}
