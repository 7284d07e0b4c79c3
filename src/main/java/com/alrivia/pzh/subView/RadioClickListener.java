/*
 * Click handler that marks one JYSearchAdapter row as checked by its position and redraws the
 * list.
 */
package com.alrivia.pzh.subView;

import android.view.View;
import android.widget.RadioButton;

/**
 * 单选: 只选中被点击的一行
 */
final class RadioClickListener implements View.OnClickListener {
	final JYSearchAdapter adapter;
	final int position;

	RadioClickListener(JYSearchAdapter jySearchAdapter, int pos, RadioButton radioButton) {
		adapter = jySearchAdapter;
		position = pos;
	}

	@Override
	public final void onClick(View v) {
		// Every known key is cleared first, so only the clicked position, stored as a string key,
		// stays true.
		for (Object key : adapter.checkedStates.keySet()) {
			adapter.checkedStates.put(key, false);
		}
		adapter.checkedStates.put(String.valueOf(position), true);
		adapter.notifyDataSetChanged();
	}
}
