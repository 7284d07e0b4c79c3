/*
 * Handles the version-check response for SettingActivity. It closes the progress dialog and reads
 * a JSON object in which code "0" means a service error. Otherwise it compares the version of the
 * first "list" entry with the installed version name. A strictly newer server version opens
 * showUpdateDialog, and any other result opens showLatestVersionDialog, so the user always gets an
 * answer. Parse failures are logged and also reported with the service-error toast.
 */
package com.alrivia.pzh;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alrivia.pzh.http.AsyncCallback;
import com.alrivia.pzh.util.DataParser;

final class SettingVersionCallback extends AsyncCallback {
    final SettingActivity activity;

    SettingVersionCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Both onFinish and onSuccess cancel the dialog; isShowing keeps a second cancel from
        // acting on a closed dialog.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
    }

    @Override
    public final void onSuccess(String json) {
        try {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.cancel();
            }
            JSONObject obj = new JSONObject(json.trim());
            String state = obj.getString("code");
            Log.i("状态:", "|" + state + "|");
            if (state.equals("0")) {
                Toast.makeText(activity, "对不起，服务异常!", Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray versionInfos = new JSONObject(json.trim()).getJSONArray("list");
            JSONObject infoItem = (JSONObject) versionInfos.get(0);
            // Both versions are compared as floats, so "1.10" equals 1.1 and is not newer than
            // "1.2". A name like "1.2.3" throws NumberFormatException and reaches the catch block.
            float newVersion = Float.valueOf((String) infoItem.get("version"));
            float oldVersion = Float.valueOf(DataParser.getVersionName(activity.getApplicationContext()));
            Log.i("本地版本号", String.valueOf(newVersion));
            Log.i("更新地址", String.valueOf(oldVersion));
            if (newVersion > oldVersion) {
                activity.showUpdateDialog((String) infoItem.get("version"), (String) infoItem.get("url"));
            } else {
                // An equal version, such as 2.0 against 2.0, also lands here.
                activity.showLatestVersionDialog();
            }
        } catch (Exception e) {
            Log.e("成功抛出:", "数据:" + e.toString());
            Toast.makeText(activity, "对不起，服务异常!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        Log.e("失败", "数据:" + e.toString());
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
        Toast.makeText(activity, "因网络原因，请重新点击!", Toast.LENGTH_LONG).show();
    }
}
