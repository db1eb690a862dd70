/*
 * Static wrappers that read or write one typed value, or remove a key, in a named private
 * preferences file opened through the application context. Every method first checks that the
 * context and its application context are non-null; if not, getters hand back the given default
 * and writers do nothing. Writers use apply, so later reads see the change at once while the disk
 * write happens in the background.
 */
package com.pritalia.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class BaseSharedPreferencesHelper {


	/**
	 * The default is unboxed for the platform call, so a null default fails once a context is
	 * present. If the key holds a value of another type, SharedPreferences throws
	 * ClassCastException rather than returning the default.
	 */
	public static Boolean getBoolean(Context context, String filename, String key, Boolean oDefaultValue) {
		Boolean result = oDefaultValue;

		if(context != null && context.getApplicationContext() != null) {
			SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
			result = preferences.getBoolean(key, oDefaultValue);
		}

		return result;
	}

	/**
	 * oValue is unboxed by putBoolean, so it must be non-null; to clear a key use remove instead.
	 */
	public static void putBoolean(Context context, String filename, String key, Boolean oValue) {

		if(context != null && context.getApplicationContext() != null) {
			SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(key,oValue);
			editor.apply();
		}
	}


	/**
	 * Same flow as getBoolean: an absent key gives oDefaultValue, which must be non-null because
	 * it is unboxed.
	 */
	public static Float getFloat(Context context, String filename, String key, Float oDefaultValue) {
		Float result = oDefaultValue;

		if(context != null && context.getApplicationContext() != null) {
			SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
			result = preferences.getFloat(key, oDefaultValue);
		}

		return result;
	}

	public static void putFloat(Context context, String filename, String key, Float oValue) {

		if(context != null && context.getApplicationContext() != null) {
			SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putFloat(key,oValue);
			editor.apply();
		}
	}


	/**
	 * The default is a primitive, so unlike the boxed getters no null can reach the platform call;
	 * a missing key returns oDefaultValue unchanged.
	 */
	public static int getInt(Context context, String filename, String key, int oDefaultValue) {
		int result = oDefaultValue;

		if(context != null && context.getApplicationContext() != null) {
			SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
			result = preferences.getInt(key, oDefaultValue);
		}

		return result;
	}

	public static void putInt(Context context, String filename, String key, int oValue) {

		if(context != null && context.getApplicationContext() != null) {
			SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt(key,oValue);
			editor.apply();
		}
	}

	public static Long getLong(Context context, String filename, String key, Long oDefaultValue) {
		Long result = oDefaultValue;

		if(context != null && context.getApplicationContext() != null) {
			SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
			result = preferences.getLong(key, oDefaultValue);
		}

		return result;
	}

	public static void putLong(Context context, String filename, String key, Long oValue) {

		if(context != null && context.getApplicationContext() != null) {
			SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong(key,oValue);
			editor.apply();
		}
	}




	/**
	 * A null default is passed through, so a missing key yields null here.
	 */
	public static String getString(Context context, String filename, String key, String oDefaultValue) {
		String result = oDefaultValue;

		if(context != null && context.getApplicationContext() != null) {
			SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
			result = preferences.getString(key, oDefaultValue);
		}

		return result;
	}

	public static void putString(Context context, String filename, String key, String oValue) {

		if(context != null && context.getApplicationContext() != null) {
			SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key,oValue);
			editor.apply();
		}
	}

	/**
	 * Removing a key that was never stored is harmless; later getters then return their defaults.
	 */
	public static void remove(Context context, String filename, String key) {

		if(context != null && context.getApplicationContext() != null) {
			SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.remove(key);
			editor.apply();
		}
	}


}
