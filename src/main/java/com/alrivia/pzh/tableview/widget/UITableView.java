/*
 * Vertical LinearLayout menu: addItem only records icon, title and summary, and commit turns the
 * recorded items into rows, so items added after commit appear only at the next commit.
 */
package com.alrivia.pzh.tableview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页的菜单: addItem添加各项, commit生成各行, 点击第index行时调用onMenuItemSelected(index)
 */
public class UITableView extends LinearLayout implements View.OnClickListener {
	private List<Object[]> items = new ArrayList<Object[]>();
	private OnMenuSelectListener listener;

	public UITableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void addItem(int iconRes, String title, String summary) {
		items.add(new Object[] { iconRes, title, summary });
	}

	public void setClickListener(OnMenuSelectListener listener) {
		this.listener = listener;
	}

	public void commit() {
		// Clearing first lets commit run again without duplicating rows.
		removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			View row = View.inflate(getContext(), R.layout.sbxfmx, null);
			TextView title = (TextView) row.findViewById(R.id.listitem_title);
			// The icon sits left of the title; 0 means no drawable on the other sides.
			title.setCompoundDrawablesWithIntrinsicBounds((Integer) items.get(i)[0], 0, 0, 0);
			title.setText((String) items.get(i)[1]);
			((TextView) row.findViewById(R.id.listitem_content)).setText((String) items.get(i)[2]);
			// The row index is stored as its tag, which onClick hands to the listener.
			row.setTag(i);
			row.setOnClickListener(this);
			addView(row);
		}
	}

	@Override
	public void onClick(View row) {
		if (listener != null) {
			listener.onMenuItemSelected((Integer) row.getTag());
		}
	}
}
