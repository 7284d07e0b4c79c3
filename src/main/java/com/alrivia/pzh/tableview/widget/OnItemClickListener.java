/*
 * Callback that UIButton invokes with the clicked view when it is pressed.
 */
package com.alrivia.pzh.tableview.widget;

import android.view.View;

public interface OnItemClickListener {
	void onClick(View view);
}
