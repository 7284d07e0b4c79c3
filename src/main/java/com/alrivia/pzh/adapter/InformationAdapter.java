/*
 * ListAdapter created with no context; setData must supply both items and context before any row
 * is drawn, since getView inflates with that context.
 */
package com.alrivia.pzh.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 岗位详细信息: DataParser.parse得到的各字段名称和值
 */
public class InformationAdapter extends ListAdapter {

	public InformationAdapter() {
		super(null);
	}

	public void setData(ArrayList items, Context context) {
		this.items = items;
		this.context = context;
	}
}
