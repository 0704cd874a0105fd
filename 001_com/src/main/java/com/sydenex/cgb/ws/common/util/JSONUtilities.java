/*
 * Static helpers that turn objects into JSON text and JSON text back into objects or lists using
 * Jackson. Each call builds a new ObjectMapper with default settings, so no configuration is
 * shared between calls.
 */
package com.sydenex.cgb.ws.common.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JSONUtilities {

	// no argument constructor is made private to prevent creating an instance of
	// this utility class
	private JSONUtilities() {
		// Throwing here also stops reflective construction, not only direct calls.
		throw new IllegalStateException("Utility class");
	}

	public static String getObjectAsJSONString(Object sourceObject, Boolean prettyPrint)
			throws JsonProcessingException {

		String JSONString;

		// The Boolean is unboxed, so a null prettyPrint throws NullPointerException; true gives
		// indented multi-line output, false one compact line.
		if (prettyPrint == true) {
			ObjectWriter ow = new ObjectMapper().writer().withDefaultPrettyPrinter();
			JSONString = ow.writeValueAsString(sourceObject);
		} else {

			JSONString = new ObjectMapper().writer().writeValueAsString(sourceObject);

		}

		return JSONString;

	}

	public static <T> T getJSONStringAsObject(String JSONString, Class<T> t) throws IOException {
		ObjectMapper mapper = new ObjectMapper();

		return mapper.readValue(JSONString, t);
	}

	public static <T> List<T> getJSONStringAsListObject(String json, Class<T> clazz) throws Exception
	{
		ObjectMapper mapper = new ObjectMapper();
		TypeFactory t = TypeFactory.defaultInstance();
		// The collection type tells Jackson the element class at runtime; the JSON must be an
		// array, so [{...},{...}] yields an ArrayList of two clazz instances.
		return mapper.readValue(json, t.constructCollectionType(ArrayList.class, clazz));
	}

}
