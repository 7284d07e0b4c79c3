/*
 * SimpleAdapter that lays every row out with table_row and can build a header view from the same
 * layout, so header texts sit in the same columns as the data.
 */
package com.alrivia.pzh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

import java.util.List;
import java.util.Map;

/**
 * 表格: 每行把keys[i]的值放入ids[i]的控件, 表头行同样放入heads[i]
 */
public class TableListAdapter extends SimpleAdapter {
	private Context context;
	private int[] ids;
	private String[] heads;

	public TableListAdapter(Context context, List<? extends Map<String, ?>> data, String[] keys, int[] ids,
			String[] heads) {
		super(context, data, R.layout.table_row, keys, ids);
		this.context = context;
		this.ids = ids;
		this.heads = heads;
	}

	public View createHeaderView() {
		View view = View.inflate(context, R.layout.table_row, null);
		// heads must be at least as long as ids; each header text goes into the same view id as
		// its data column.
		for (int i = 0; i < ids.length; i++) {
			((TextView) view.findViewById(ids[i])).setText(heads[i]);
		}
		return view;
	}
}
