/*
 * Receives the reply to the guide list request. Success hands the body to parseList. Failure ends
 * whichever list animation the load mode started, steps the active category's page back, closes
 * the loading dialog and asks the user to tap again.
 */
package com.alrivia.pzh;

import android.util.Log;
import android.widget.Toast;

import com.alrivia.pzh.http.AsyncCallback;

final class GuideRequestCallback extends AsyncCallback {

	final GuideActivity activity;

	GuideRequestCallback(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}

	@Override
	public final void onSuccess(String result) {
		try {
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
			// Any exception thrown while parsing is caught here and only logged.
			activity.parseList(result);
		} catch (Exception exception) {
			Log.e("成功抛出:", "数据:" + exception.toString());	
		}
	}

	@Override
	public final void onFailure(Throwable throwable) {
		Log.e("失败", "数据:" + throwable.toString());		
		// Mode 1 came from a refresh and mode 2 from a load more, so the list method matching that
		// gesture is called.
		if (activity.loadMode == 1) {
			activity.listView.m();
		} else if (activity.loadMode == 2) {
			activity.listView.j();
		}
		// Undoes the one-page advance made before the request, so a failed load more asks for the
		// same page again next time.
		if (activity.category == 1)
			activity.pageKsxx--;
		else if (activity.category == 2)
			activity.pageQzxx--;
		else
			activity.pageZpxx--;
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
		Toast.makeText(activity, "因网络原因，请重新点击!", Toast.LENGTH_LONG)
				.show();
	}
}
