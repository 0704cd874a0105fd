package com.sydenex.cgb.ws.oracle.common.extension;

import com.sydenex.cgb.ws.oracle.common.enums.OracleFunctionParameterMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.sql.JDBCType;

@Target(ElementType.FIELD) //on fields
@Retention(RetentionPolicy.RUNTIME) //make the annotation available at runtime
public @interface OracleFunctionParameter {

    /**
     * name, order, oracleType and parameterMode have no defaults, so every annotated field must
     * give them.
     */
    String name();
    int order();
    JDBCType oracleType();
    OracleFunctionParameterMode parameterMode();
    // Name of the type, which is found in the user catalog. the username is inherited so should not be added.
    String structType() default "";
    /**
     * Empty unless set, like structType.
     */
    String arrayType() default "";
    
    // If true then set the time of parameter to zero
    boolean truncateTime() default false;
}
