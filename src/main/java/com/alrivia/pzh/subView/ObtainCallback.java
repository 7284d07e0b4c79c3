/*
 * Handles the outcome of Obtain's request. On success it closes Obtain's progressDialog and hands
 * the response to the static Obtain.showResult. On failure it logs the error, closes the dialog
 * and shows a long toast asking the user to tap again. onFinish also closes the dialog, so the
 * isShowing checks keep repeated cancels harmless.
 */
package com.alrivia.pzh.subView;

import android.util.Log;
import android.widget.Toast;

import com.alrivia.pzh.http.AsyncCallback;

final class ObtainCallback extends AsyncCallback {
	final Obtain obtain;

	ObtainCallback(Obtain o) {
		obtain = o;
	}

	@Override
	public final void onFinish() {
		if (obtain.progressDialog != null && obtain.progressDialog.isShowing()) {
			obtain.progressDialog.cancel();
		}
	}

	@Override
	public final void onSuccess(String result) {
		if (obtain.progressDialog != null && obtain.progressDialog.isShowing()) {
			obtain.progressDialog.cancel();
		}
		// Surrounding whitespace is trimmed before parsing. Unlike the other callbacks, a
		// showResult exception is not caught here.
		Obtain.showResult(obtain, result.trim());
	}

	@Override
	public final void onFailure(Throwable error) {
		Log.e("失败", "数据:" + error.toString());
		if (obtain.progressDialog != null && obtain.progressDialog.isShowing()) {
			obtain.progressDialog.cancel();
		}
		Toast.makeText(obtain, "因网络原因，请重新点击!", Toast.LENGTH_LONG).show();
	}
}
