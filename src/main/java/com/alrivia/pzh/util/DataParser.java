/*
 * JSON helpers for server answers: parseList turns the list array of a response into ordered field
 * maps, parse turns one such map into titled ListItems following sort, and getVersionName reads
 * the app version.
 */
package com.alrivia.pzh.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alrivia.pzh.adapter.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DataParser {

	/**
	 * 当前应用的版本名
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * 返回数据中list数组的各项, 每项一个HashMap, 字段保持返回的顺序
	 */
	public static ArrayList parseList(String result) {
		ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		try {
			JSONArray list = new JSONObject(result).getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject object = list.getJSONObject(i);
				// LinkedHashMap keeps the order in which object.keys() yields the fields, which
				// ResultAdapter relies on for its first two values.
				HashMap<String, String> item = new LinkedHashMap<String, String>();
				for (Iterator keys = object.keys(); keys.hasNext();) {
					String key = (String) keys.next();
					item.put(key, object.getString(key));
				}
				items.add(item);
			}
		} catch (JSONException e) {
			// Any parse error is only logged; maps read before it are still returned, and a body
			// without list gives an empty list.
			e.printStackTrace();
		}
		return items;
	}

	/**
	 * 按sort的顺序取出各字段的值, 以sortdesc中对应的名称为标题
	 */
	public static ArrayList parse(HashMap source, String sort, String sortdesc) {
		ArrayList<ListItem> items = new ArrayList<ListItem>();
		// titles must be at least as long as keys; a key missing from source gives null content.
		String[] keys = sort.split(",");
		String[] titles = sortdesc.split(",");
		for (int i = 0; i < keys.length; i++) {
			ListItem item = new ListItem();
			item.setTitle(titles[i]);
			item.setContent((String) source.get(keys[i]));
			items.add(item);
		}
		return items;
	}
}
