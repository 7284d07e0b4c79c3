/*
 * Handles responses to NoticeActivity's list requests. On success it closes the progress dialog
 * and hands the raw text to parseNotices, only logging any exception. On failure it calls the
 * listView method matching loadState and steps the current type's page counter back by one. It
 * then closes the dialog and shows a retry toast.
 */
package com.alrivia.pzh;

import android.util.Log;
import android.widget.Toast;

import com.alrivia.pzh.http.AsyncCallback;

final class NoticeCallback extends AsyncCallback {
    final NoticeActivity activity;

    NoticeCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
    }

    @Override
    public final void onSuccess(String response) {
        try {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.cancel();
            }
            activity.parseNotices(response);
        } catch (Exception e) {
            Log.e("成功抛出:", "数据:" + e.toString());
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        Log.e("失败", "数据:" + e.toString());
        // loadState 1 and 2 select different listView calls; any other value calls neither.
        if (activity.loadState == 1) {
            activity.listView.l();
        } else if (activity.loadState == 2) {
            activity.listView.j();
        }
        // Type 1 rolls back dynamicInfoPage, type 2 noticePage, and every other type policyPage; a
        // counter at 3 becomes 2.
        if (activity.currentType == 1) {
            activity.dynamicInfoPage--;
        } else if (activity.currentType == 2) {
            activity.noticePage--;
        } else {
            activity.policyPage--;
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
        Toast.makeText(activity, "因网络原因，请重新点击!", Toast.LENGTH_LONG).show();
    }
}
