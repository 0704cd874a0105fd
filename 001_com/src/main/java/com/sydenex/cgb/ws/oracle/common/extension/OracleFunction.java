/*
 * Runtime class annotation naming a stored function or procedure; name is required, package
 * defaults empty, isProcedure false.
 */
package com.sydenex.cgb.ws.oracle.common.extension;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE) //can use in class.
@Retention(RetentionPolicy.RUNTIME)
public @interface OracleFunction {
	
	String packageName() default "";
    String name();

    boolean isProcedure() default false;
}
