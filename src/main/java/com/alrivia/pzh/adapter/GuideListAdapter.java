/*
 * Adapter over a caller-given list of GuideItem objects, showing each title beside its date or
 * djs.
 */
package com.alrivia.pzh.adapter;

import android.content.Context;

import java.util.List;

/**
 * 指南、公告和新闻的列表: 标题, 以及日期(没有日期时为djs)
 */
public class GuideListAdapter extends ListAdapter {

	public GuideListAdapter(Context context, List items) {
		super(context);
		this.items = items;
	}

	@Override
	String[] getRow(int position) {
		GuideItem item = (GuideItem) items.get(position);
		// Date wins whenever it is non-null; djs shows only for items without a date.
		return new String[] { item.getTitle(), item.getDate() != null ? item.getDate() : item.getDjs() };
	}
}
