/*
 * Passes the string result of SBCommonActivity's request to its loadData and closes the activity's
 * progressDialog on finish, success and failure. A failure is logged and a long toast asks the
 * user to tap again. An exception thrown inside loadData is caught and logged, so the callback
 * never propagates it.
 */
package com.alrivia.pzh.subView;

import android.util.Log;
import android.widget.Toast;

import com.alrivia.pzh.http.AsyncCallback;

final class SBCommonCallback extends AsyncCallback 
{
    final SBCommonActivity activity;
    SBCommonCallback(SBCommonActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Both onFinish and onSuccess can reach this point. The null check covers a dialog that
        // was never created, and isShowing skips one that was already closed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
    }

    @Override
    public final void onSuccess(String result) {
        try 
        {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.cancel();
            }
            // loadData shows its empty-data notice for a response it cannot read.
            activity.loadData(result);
        } catch (Exception e) {
            Log.e("成功抛出:", "数据:" + e.toString());
        }
    }

    @Override
    public final void onFailure(Throwable error) 
    {
        Log.e("失败", "数据:" + error.toString());
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) 
        {
            activity.progressDialog.cancel();
        }
        Toast.makeText(activity, "因网络原因，请重新点击!", Toast.LENGTH_LONG).show();
    }
}
