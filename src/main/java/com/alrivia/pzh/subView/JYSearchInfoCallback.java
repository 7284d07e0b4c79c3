/*
 * Passes the string result of JYSearchInfoActivity's request to its loadData, closing the
 * activity's progressDialog on finish, success and failure. A failure is logged and shown as a
 * long toast asking the user to tap again. An exception thrown by loadData is caught and logged so
 * it does not escape the callback.
 */
package com.alrivia.pzh.subView;

import android.util.Log;
import android.widget.Toast;

import com.alrivia.pzh.http.AsyncCallback;

final class JYSearchInfoCallback extends AsyncCallback 
{
    final JYSearchInfoActivity activity;

    JYSearchInfoCallback(JYSearchInfoActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // onFinish and onSuccess may both close the dialog. The isShowing check turns whichever
        // runs second into a no-op.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
    }

    @Override
    public final void onSuccess(String result) 
    {
        try 
        {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) 
            {
                activity.progressDialog.cancel();
            }
            activity.loadData(result);
        } 
        catch (Exception e) 
        {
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
