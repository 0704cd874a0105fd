package com.sydenex.cgb.ws.oracle.common.extension;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read by reflection at runtime. columnName is empty and ignore is false unless set.
 */
@Target(ElementType.FIELD) //on fields
@Retention(RetentionPolicy.RUNTIME) //make the annotation available at runtime
public @interface DBTable {
 
    //name of corresponding DB table column for the field
    String columnName() default "";

    // set this true for those properties which is marked with "transient" keyword
    boolean ignore() default false;
}
