/*
 * Passes the raw string result of ExpandableList's request to its loadData, closing the list's
 * progressDialog when the request finishes, succeeds or fails. A failure is logged and shown as a
 * long toast asking the user to tap again. An exception thrown by loadData is caught and logged.
 */
package com.alrivia.pzh.subView;

import android.util.Log;
import android.widget.Toast;

import com.alrivia.pzh.http.AsyncCallback;

final class ExpandableListCallback extends AsyncCallback 
{

	final ExpandableList list;

	ExpandableListCallback(ExpandableList expandableList) 
	{
		this.list = expandableList;
	}
	
	@Override
	public final void onFinish() {
		if (list.progressDialog != null && list.progressDialog.isShowing()) {
			list.progressDialog.cancel();
		}
	}

	@Override
	public final void onSuccess(String result) {
		try {
			if (list.progressDialog != null && list.progressDialog.isShowing()) {
				list.progressDialog.cancel();
			}
			list.loadData(result);
		} catch (Exception e) {
			Log.e("成功抛出:", "数据:" + e.toString());
		}
	}

	@Override
	public final void onFailure(Throwable error) {
		Log.e("失败", "数据:" + error.toString());
		if (list.progressDialog != null && list.progressDialog.isShowing()) {
			list.progressDialog.cancel();
		}
		Toast.makeText(list, "因网络原因，请重新点击!", Toast.LENGTH_LONG).show();
	}	
}
