/*
 * Stores and reads typed values in one private SharedPreferences file named appinfo, through a
 * context taken from BaseApplication. setParam and getParam choose the typed accessor from the
 * simple class name of the value or of the default. Only String, Integer, Boolean, Float and Long
 * are handled, and reading with a default of another type than was stored fails inside
 * SharedPreferences.
 */
package com.zennedor.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zennedor.library.BaseApplication;

public class SharedPreferencesUtils {

	/**
	 * Read once when the class is initialized and reused by every call.
	 */
	private static final Context context = BaseApplication.getContext();
	private static final String APPINFO = "appinfo";

	public static void setParam(String key, Object object) {
		String type = "";
		if (object != null) {
			// A null value leaves type empty, so no branch matches and commit writes nothing;
			// Double and other types are skipped the same way.
			type = object.getClass().getSimpleName();
		}
		SharedPreferences.Editor editor = getEditor();
		if ("String".equals(type)) {
			editor.putString(key, (String) object);
		} else if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) object);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) object);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) object);
		} else if ("Long".equals(type)) {
			editor.putLong(key, (Long) object);
		}

		// commit writes synchronously on the calling thread and returns a success flag, which is
		// discarded here.
		editor.commit();
	}


	public static Object getParam(String key, Object defaultObject) {

		// defaultObject must be non-null because its class picks the getter: 0 reads with getInt,
		// while 0L reads with getLong.
		String type = defaultObject.getClass().getSimpleName();

		SharedPreferences preferences = context.getSharedPreferences(APPINFO, Context.MODE_PRIVATE);
		if ("String".equals(type)) {
			return preferences.getString(key, (String) defaultObject);
		} else if ("Integer".equals(type)) {
			return preferences.getInt(key, (Integer) defaultObject);
		} else if ("Boolean".equals(type)) {
			return preferences.getBoolean(key, (Boolean) defaultObject);
		} else if ("Float".equals(type)) {
			return preferences.getFloat(key, (Float) defaultObject);
		} else if ("Long".equals(type)) {
			return preferences.getLong(key, (Long) defaultObject);
		}

		// Unsupported default types return an empty string rather than the default.
		return "";
	}

	public static SharedPreferences.Editor getEditor() {
		return context.getSharedPreferences(APPINFO, Context.MODE_PRIVATE).edit();
	}

	public static SharedPreferences getSharePreference() {
		return context.getSharedPreferences(APPINFO, Context.MODE_PRIVATE);
	}

	/**
	 * 清除 所有
	 */
	public static void clearData() {
		SharedPreferences.Editor editor = getEditor();
		editor.clear();
		editor.commit();
	}

	/**
	 *
	 * 清除保存的数据
	 *
	 * @param key 要清除的键
	 */
	public static void clearData(String key) {
		SharedPreferences.Editor editor = getEditor();
		// Null or empty keys return without removing or committing anything.
		if (!TextUtils.isEmpty(key)) {
			editor.remove(key).commit();
		}
	}

}
