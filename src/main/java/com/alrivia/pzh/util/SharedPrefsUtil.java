/*
 * Reads one string from a private shared-preferences file, returning the given default when the
 * key is absent.
 */
package com.alrivia.pzh.util;

import android.content.Context;

public final class SharedPrefsUtil {

	public static String getString(Context context, String file, String key, String defValue) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
	}
}
