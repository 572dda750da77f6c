package com.framework.core.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Turns JSON text into plain collections: objects become HashMap, arrays ArrayList, null stays
 * null and every other value becomes its String form (so "rescode":0 reads as "0").
 */
public class JsonParser {

	/**
	 * The decoded value, or null when the text is not valid JSON.
	 */
	public static Object decode(String json) {
		try {
			return convert(new JSONTokener(json).nextValue());
		} catch (JSONException e) {
			return null;
		}
	}

	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			HashMap<String, Object> map = new HashMap<String, Object>();
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, convert(object.get(key)));
			}
			return map;
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(convert(array.get(i)));
			}
			return list;
		}
		if (value == null || value == JSONObject.NULL) {
			return null;
		}
		return String.valueOf(value);
	}
}
