/*
 * Adapter whose items are maps, showing each map's first two values as title and content.
 */
package com.alrivia.pzh.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 岗位列表: 每行显示岗位的前两个字段
 */
public class ResultAdapter extends ListAdapter {

	public ResultAdapter() {
		super(null);
	}

	public void setData(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	String[] getRow(int position) {
		// Each map needs at least two values; for LinkedHashMap rows from DataParser.parseList
		// these are the first two fields in parse order.
		Iterator values = ((Map) items.get(position)).values().iterator();
		return new String[] { (String) values.next(), (String) values.next() };
	}
}
