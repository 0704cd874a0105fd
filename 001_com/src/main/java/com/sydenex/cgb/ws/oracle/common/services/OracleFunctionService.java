/*
 * Runs a stored function or procedure through JDBC, driven by annotations on the class of the
 * argument object. callFunction reflects over that class's own fields and orders the parameter
 * fields by their order value. It then builds a JDBC escape call, binds input values, registers
 * output types and executes. Finally it copies the return value and the output values back into
 * the same object, converting each with toJava. Each call borrows a connection from the injected
 * DataSource and closes it with the statement.
 */
package com.sydenex.cgb.ws.oracle.common.services;

import com.sydenex.cgb.ws.common.util.LoggingUtilities;
import com.sydenex.cgb.ws.oracle.common.enums.OracleFunctionParameterMode;
import com.sydenex.cgb.ws.oracle.common.extension.IOracleFunctionObject;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunction;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunctionParameter;
import com.sydenex.cgb.ws.oracle.common.extension.OracleFunctionResult;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Calls the database function (or procedure) that an object's OracleFunction annotation names:
 * the fields marked OracleFunctionParameter are its arguments in their order, the field marked
 * OracleFunctionResult takes the function's return value. OUT values are written back into the
 * object.
 */
@Service
public class OracleFunctionService {

	@Autowired
	DataSource dataSource;

	public IOracleFunctionObject callFunction(IOracleFunctionObject functionObject) {
		Class<?> type = functionObject.getClass();
		// A class without OracleFunction gives null here, and the later function.isProcedure()
		// then throws NullPointerException.
		OracleFunction function = type.getAnnotation(OracleFunction.class);
		List<Field> parameters = new ArrayList<>();
		Field resultField = null;
		// getDeclaredFields sees only fields declared on the class itself, not inherited ones. A
		// field that carries both annotations is treated as a parameter only.
		for (Field field : type.getDeclaredFields()) {
			if (field.isAnnotationPresent(OracleFunctionParameter.class)) {
				field.setAccessible(true);
				parameters.add(field);
			} else if (field.isAnnotationPresent(OracleFunctionResult.class)) {
				field.setAccessible(true);
				resultField = field;
			}
		}
		// Placeholder positions follow the order values, not declaration order. Fields with equal
		// order keep their declaration order, because List.sort is stable.
		parameters.sort(Comparator.comparingInt(field -> field.getAnnotation(OracleFunctionParameter.class).order()));

		// A procedure, or a function class without a result field, is called without the leading
		// "? =", so no return value is read.
		boolean hasResult = !function.isProcedure() && resultField != null;
		String name = function.packageName().isEmpty() ? function.name() : function.packageName() + "." + function.name();
		String arguments = parameters.stream().map(field -> "?").collect(Collectors.joining(", "));
		// For packageName PKG, name F, a result field and two parameters, this gives {? = call
		// PKG.F(?, ?)}; with an empty packageName it gives {? = call F(?, ?)}.
		String call = "{" + (hasResult ? "? = " : "") + "call " + name + "(" + arguments + ")}";
		LoggingUtilities.logDebug("Calling {}", call);

		// The return value takes placeholder 1, so with a result the first argument is placeholder
		// 2. Parameter i always sits at i + offset, in the bind, register and read loops alike.
		int offset = hasResult ? 2 : 1;
		try (Connection connection = dataSource.getConnection(); CallableStatement statement = connection.prepareCall(call)) {
			if (hasResult) {
				statement.registerOutParameter(1, resultField.getAnnotation(OracleFunctionResult.class).oracleType());
			}
			for (int i = 0; i < parameters.size(); i++) {
				Field field = parameters.get(i);
				OracleFunctionParameter parameter = field.getAnnotation(OracleFunctionParameter.class);
				// Any mode other than OUT is bound and any mode other than IN is registered, so a
				// mode that is neither gets both.
				if (parameter.parameterMode() != OracleFunctionParameterMode.OUT) {
					statement.setObject(i + offset, field.get(functionObject), parameter.oracleType());
				}
				if (parameter.parameterMode() != OracleFunctionParameterMode.IN) {
					statement.registerOutParameter(i + offset, parameter.oracleType());
				}
			}
			statement.execute();
			if (hasResult) {
				// Read only after execute; toJava converts the driver's object to the type of the
				// field.
				resultField.set(functionObject, toJava(statement.getObject(1), resultField.getType()));
			}
			for (int i = 0; i < parameters.size(); i++) {
				Field field = parameters.get(i);
				if (field.getAnnotation(OracleFunctionParameter.class).parameterMode() != OracleFunctionParameterMode.IN) {
					field.set(functionObject, toJava(statement.getObject(i + offset), field.getType()));
				}
			}
		} catch (SQLException | IllegalAccessException e) {
			// SQL and reflection failures become an unchecked IllegalStateException that names the
			// routine; try-with-resources has already closed the statement and the connection.
			throw new IllegalStateException("Call of " + name + " failed: " + e.getMessage(), e);
		}
		return functionObject;
	}

	/**
	 * Returns null, and any value already of the target type, unchanged. It converts to String by
	 * toString, to BigDecimal from the value's text (Integer 42 becomes 42), and from
	 * java.util.Date to java.sql.Date through the milliseconds. Anything else comes back
	 * unconverted, so Field.set then throws IllegalArgumentException for a mismatched type.
	 */
	private static Object toJava(Object value, Class<?> target) {
		if (value == null || target.isInstance(value)) {
			return value;
		}
		if (target == String.class) {
			return value.toString();
		}
		if (target == BigDecimal.class) {
			return new BigDecimal(value.toString());
		}
		if (target == java.sql.Date.class && value instanceof java.util.Date) {
			return new java.sql.Date(((java.util.Date) value).getTime());
		}
		return value;
	}
}
