package com.alrivia.pzh;

import android.util.Log;
import android.widget.Toast;

import com.alrivia.pzh.http.AsyncCallback;

final class GuideRequestCallback extends AsyncCallback {

	final GuideActivity tag;

	GuideRequestCallback(GuideActivity guideactivity) {
		tag = guideactivity;
	}

	@Override
	public final void onFinish() {
		if (tag.loadingDialog != null && tag.loadingDialog.isShowing()) {
			tag.loadingDialog.cancel();
		}
	}

	@Override
	public final void onSuccess(String result) {
		try {
			if (tag.loadingDialog != null && tag.loadingDialog.isShowing()) {
				tag.loadingDialog.cancel();
			}
			tag.parseList(result);
		} catch (Exception exception) {
			Log.e("成功抛出:", "数据:" + exception.toString());	
		}
	}

	@Override
	public final void onFailure(Throwable throwable) {
		Log.e("失败", "数据:" + throwable.toString());		
		if (tag.loadMode == 1) {
			tag.listView.m();
		} else if (tag.loadMode == 2) {
			tag.listView.j();
		}
		if (tag.category == 1)
			tag.pageKsxx--;
		else if (tag.category == 2)
			tag.pageQzxx--;
		else
			tag.pageZpxx--;
		if (tag.loadingDialog != null && tag.loadingDialog.isShowing()) {
			tag.loadingDialog.cancel();
		}
		Toast.makeText(tag, "因网络原因，请重新点击!", Toast.LENGTH_LONG)
				.show();
	}
}
