/*
 * Routes SettingActivity's menu selections and button clicks. Menu row 0 starts a version check,
 * rows 1 and 2 open ShowInfoActivity with type extra "1" or "2", and other rows do nothing. The
 * login button opens LoginActivity only when LoginChecker reports no login. The exit button shows
 * the logout dialog only when a login exists; otherwise each button shows a toast.
 */
package com.alrivia.pzh;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.util.LoginChecker;
import com.alrivia.pzh.subView.LoginActivity;
import com.alrivia.pzh.subView.ShowInfoActivity;
import com.alrivia.pzh.tableview.widget.OnMenuSelectListener;
import com.alrivia.pzh.tableview.widget.OnItemClickListener;

final class SettingMenuListener implements OnMenuSelectListener, OnItemClickListener {
    final SettingActivity activity;

    SettingMenuListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMenuItemSelected(int position) {
        Intent intent = new Intent();
        if (position == 0) {
            // The version check goes through the static SettingActivity.checkVersion, which is
            // given the activity explicitly.
            SettingActivity.checkVersion(activity);
        } else if (position == 1) {
            intent = new Intent(activity, ShowInfoActivity.class).putExtra("type", "1");
            activity.startActivity(intent);
        } else if (position == 2) {
            intent = new Intent(activity, ShowInfoActivity.class).putExtra("type", "2");
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onClick(View btn) {
        // Ids other than the login and exit buttons fall through to default and are ignored.
        switch (btn.getId()) {
            case R.id.my_btn_login:
                if (LoginChecker.isLoggedIn(activity.getApplicationContext())) {
                    Toast.makeText(activity, "已登陆!", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                return;
            case R.id.my_btn_exit:
                // Logout is offered only with an active login, so LogoutClickListener is never
                // reached from here when the login preferences are already empty.
                if (LoginChecker.isLoggedIn(activity.getApplicationContext())) {
                    activity.showLogoutDialog();
                    return;
                } else {
                    Toast.makeText(activity, "请先登陆!", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                return;
        }
    }
}
