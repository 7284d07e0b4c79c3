/*
 * Receives the JSON array result of the request that ZCFGActivity starts and hands it to that
 * activity's showNews. The activity's shared progressDialog is closed on finish, on success and on
 * failure. A failure is logged and shown as a long toast asking the user to tap again, and an
 * exception thrown while the list is built is logged, not propagated.
 */
package com.alrivia.pzh.subView;

import android.util.Log;
import android.widget.Toast;

import com.alrivia.pzh.http.JsonArrayCallback;

import org.json.JSONArray;

final class BsznCallback extends JsonArrayCallback{

	final ZCFGActivity activity;

	BsznCallback(ZCFGActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
	}

	@Override
	public final void onFailure(Throwable error) {
		Log.e("失败", "数据:" + error.toString());
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		Toast.makeText(activity, "因网络原因，请重新点击!", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(JSONArray jsonarraylist) {
		try {
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.cancel();
			}
			activity.showNews(jsonarraylist);
		} catch (Exception e) {
			Log.e("成功抛出:", "数据:" + e.toString());
		}
	}
}
