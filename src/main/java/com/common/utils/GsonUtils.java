/*
 * Keeps one lazily created Gson for shared use and wraps serialization and parsing with it.
 */
package com.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.StringReader;
import java.lang.reflect.Type;

public class GsonUtils {
	public static Gson gson = null;

	public static Gson getGson() {
		if (gson == null) {
			gson = new GsonBuilder().create();
		}
		return gson;
	}

	public static String getString(Object object) {
		String result = null;
		try {
			result = getGson().toJson(object);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Unlike the Class overload, this one lets parse exceptions propagate; only a null string
	 * returns null.
	 */
	public static <T> T getEntity(String string, Type type) {
		if (string == null) {
			return null;
		}

		StringReader reader = new StringReader(string);

		return getGson().fromJson(reader, type);
	}

	/**
	 * A parse failure is printed and yields null, so callers cannot tell it apart from an empty
	 * result.
	 */
	public static <T> T getEntity(String string, Class<T> cls) {
		T entity = null;
		try {
			entity = getGson().fromJson(string, cls);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
}
