/*
 * Logs the user out when its dialog button is clicked. It closes the dialog, clears every entry in
 * the private "login_info" preferences and shows a confirmation toast.
 */
package com.alrivia.pzh;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // commit writes synchronously, so the cleared login state is stored before the toast
        // appears.
        editor.commit();
        Toast.makeText(activity, "注销成功!", Toast.LENGTH_LONG).show();
    }
}
