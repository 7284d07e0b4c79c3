/*
 * Callback that UITableView invokes with the index of the row that was tapped.
 */
package com.alrivia.pzh.tableview.widget;

public interface OnMenuSelectListener {
	void onMenuItemSelected(int index);
}
