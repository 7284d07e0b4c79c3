/*
 * Base two-line list adapter: getView inflates or reuses a row and writes the two strings from
 * getRow into its title and content views. Subclasses override getRow or replace items and
 * context.
 */
package com.alrivia.pzh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题和内容两行的列表
 */
public class ListAdapter extends BaseAdapter {
	Context context;
	/**
	 * Starts empty so addItem works before any data arrives.
	 */
	List items = new ArrayList();

	public ListAdapter(Context context) {
		this.context = context;
	}

	public void addItem(ListItem item) {
		items.add(item);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * 第position行的标题和内容
	 */
	String[] getRow(int position) {
		ListItem item = (ListItem) items.get(position);
		return new String[] { item.getTitle(), item.getContent() };
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Recycled rows are reused as they are; only the two texts are rewritten, so getRow
			// must return at least two strings.
			view = LayoutInflater.from(context).inflate(R.layout.sbxfmx, parent, false);
		}
		String[] row = getRow(position);
		((TextView) view.findViewById(R.id.listitem_title)).setText(row[0]);
		((TextView) view.findViewById(R.id.listitem_content)).setText(row[1]);
		return view;
	}
}
