/*
 * Passes the server's reply to LoginActivity.login and closes the activity's progressDialog. Since
 * onFinish is not overridden, the dialog is closed only in onSuccess and onFailure. A failure is
 * logged and a long toast asks the user to log in again, and an exception from login is caught and
 * logged.
 */
package com.alrivia.pzh.subView;

import android.util.Log;
import android.widget.Toast;

import com.alrivia.pzh.http.AsyncCallback;

final class LoginCallback extends AsyncCallback
{
    final LoginActivity activity;

    LoginCallback(LoginActivity loginActivity) 
    {
        this.activity = loginActivity;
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
            activity.login(result);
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
        Toast.makeText(activity, "因网络原因，请重新登录!", Toast.LENGTH_LONG).show();
    }
}
