/*
 * Handles the version-check response for NewHomePage. It first closes the page's progress dialog,
 * then reads a JSON object in which code "0" means a service error. Otherwise it compares the
 * version of the first entry in "list" with the installed version name. Only a strictly newer
 * server version leads to showUpdateDialog; an equal or older one does nothing, and parse errors
 * are only logged.
 */
package com.alrivia.pzh;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alrivia.pzh.http.AsyncCallback;
import com.alrivia.pzh.util.DataParser;

final class HomeVersionCallback extends AsyncCallback {
    final NewHomePage page;

    HomeVersionCallback(NewHomePage page) {
        this.page = page;
    }

    @Override
    public final void onFinish() {
        // Both onFinish and onSuccess cancel the dialog; the isShowing check keeps a second cancel
        // from acting on an already closed dialog.
        if (page.progressDialog != null && page.progressDialog.isShowing()) {
            page.progressDialog.cancel();
        }
    }

    @Override
    public final void onSuccess(String json) {
        try {
            if (page.progressDialog != null && page.progressDialog.isShowing()) {
                page.progressDialog.cancel();
            }
            JSONObject obj = new JSONObject(json.trim());
            String state = obj.getString("code");
            Log.i("状态:", "|" + state + "|");
            if (state.equals("0")) {
                Toast.makeText(page, "对不起，服务异常!", Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray versionInfos = new JSONObject(json.trim()).getJSONArray("list");
            JSONObject infoItem = (JSONObject) versionInfos.get(0);
            // Both versions are parsed as floats, so "1.10" equals 1.1 and counts as older than
            // "1.2". A three-part name such as "1.2.3" throws NumberFormatException and ends in
            // the catch block.
            float newVersion = Float.valueOf((String) infoItem.get("version"));
            float oldVersion = Float.valueOf(DataParser.getVersionName(page.getApplicationContext()));
            Log.i("本地版本号", String.valueOf(newVersion));
            Log.i("更新地址", String.valueOf(oldVersion));
            if (newVersion > oldVersion) {
                page.showUpdateDialog((String) infoItem.get("version"), (String) infoItem.get("url"));
            }
        } catch (Exception e) {
            Log.e("成功抛出:", "数据:" + e.toString());
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        Log.e("失败", "数据:" + e.toString());
        if (page.progressDialog != null && page.progressDialog.isShowing()) {
            page.progressDialog.cancel();
        }
        Toast.makeText(page, "因网络原因，请重新点击!", Toast.LENGTH_LONG).show();
    }
}
