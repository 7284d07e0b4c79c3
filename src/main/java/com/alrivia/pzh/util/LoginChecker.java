/*
 * Logged in means a non-empty sfz is saved under login_info, as LoginActivity stores after a
 * successful login.
 */
package com.alrivia.pzh.util;

import android.content.Context;

public final class LoginChecker {

	/**
	 * 登录信息中保存了身份证号即为已登录
	 */
	public static boolean isLoggedIn(Context context) {
		return SharedPrefsUtil.getString(context, "login_info", "sfz", "").length() > 0;
	}
}
