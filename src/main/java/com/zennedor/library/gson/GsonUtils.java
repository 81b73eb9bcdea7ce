/*
 * Static helpers convert between JSON text and Java objects, and each call gets a fresh Gson from
 * MGson.newGson() instead of sharing one. getInstance lazily creates a single instance, but every
 * conversion method is static. StringConverter is a Gson adapter pair that writes null, or the
 * literal text null, as an empty JSON string.
 */
package com.zennedor.library.gson;

import com.zennedor.library.gson.libmgson.MGson;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonUtils {
	private static GsonUtils instance;

	private GsonUtils() {
	}

	public static GsonUtils getInstance() {
		if (instance == null) {
			instance = new GsonUtils();
		}
		return instance;
	}

	/**
	 * Gson解析
	 * @param str json字符串
	 * @param type 集合类型
	 */
	public static <T> T gsonJson(String str, Type type) {
		// Taking a Type instead of a Class lets callers decode generic targets such as
		// parameterized collection types, which a plain Class cannot describe.
		return MGson.newGson().fromJson(str, type);
	}

	/**
	 * Gson解析
	 * @param str Json字符串
	 * @param c 对象类
	 * @return 目标类实体
	 */
	public static <T> ArrayList<T> gsonToList(String str, Class<T> c) {
		ArrayList<T> list = new ArrayList<>();
		try {
			Gson gson = MGson.newGson();
			// getAsJsonArray throws when the top-level value is not an array, and the catch below
			// then returns an empty list. A failure on a later element returns the elements
			// converted before it.
			JsonArray array = new JsonParser().parse(str).getAsJsonArray();
			for (JsonElement elem: array) list.add(gson.fromJson(elem, c));
		} catch (Exception e) { e.printStackTrace();}
		return list;
	}

	/**
	 * Gson解析
	 * @param str json字符串
	 * @param c 对象类
	 * @return 目标类实体
	 */
	public static <T> T gsonToObject(String str, Class<T> c) {
		return MGson.newGson().fromJson(str, c);
	}

	/**
	 * 将对象转成json格式
	 * @param ts obj
	 * @return json
	 */
	public static String gsonToString(Object ts) {
		return MGson.newGson().toJson(ts);
	}

	static class StringConverter implements JsonSerializer<String>, JsonDeserializer<String> {
		@Override
		public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
			if (src == null || "null".equals(src)) return new JsonPrimitive("");
			else return new JsonPrimitive(src.toString());
		}

		@Override
		public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			return json.getAsJsonPrimitive().getAsString();
		}
	}
}
