/*
 * Runs the settings screen: login and logout buttons plus a table with version check, help and
 * about, all sharing one SettingMenuListener. checkVersion shows a spinner and sends the version
 * request to SettingVersionCallback, which is handed this activity. showLatestVersionDialog and
 * showUpdateDialog report the result, and the update button leads to downloadApk and then
 * installApk. Back must be pressed twice within two seconds to leave.
 */
package com.alrivia.pzh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.http.HttpRequest;
import com.alrivia.pzh.util.DataParser;
import com.alrivia.pzh.tableview.widget.UIButton;
import com.alrivia.pzh.tableview.widget.UITableView;

import java.io.File;

public class SettingActivity extends Activity {

	public TextView headerName;
	UITableView tableView;
	long lastBackPressTime;	

	/**
	 * Assigned by checkVersion; downloadApk shows it again, so checkVersion must have run first or
	 * show() throws a NullPointerException.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Created with the activity, so installApk's post dismisses the dialog on the activity's main
	 * thread.
	 */
	private Handler handler = new Handler();
	/**
	 * File name under the external storage root that installApk opens with the package installer.
	 */
	String apkFileName = "PZH_RST.apk";

	// 获取服务器上的版本信息
	static void checkVersion(SettingActivity activity) {
		// Each call builds a new dialog, and this is the same field that downloadApk later shows
		// for the download.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage("正在获取版本...");
		activity.progressDialog.show();
		new HttpRequest().request("http://203.0.113.10:2180/sp/RstInfServlet?t=2&kind=APP&type=ANDROID&code=00",
				new SettingVersionCallback(activity));
	}

	// 两秒之后重置按键时间
	static void resetBackPressTime(SettingActivity activity) {
		activity.lastBackPressTime = 0L;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		// 显示当前页面
		headerName = (TextView) findViewById(R.id.main_dynamic_header_name);
		headerName.setText("设置");

		// One listener instance serves both buttons and the table rows.
		SettingMenuListener menuListener = new SettingMenuListener(this);

		// 登录按钮
		UIButton loginButton = (UIButton) findViewById(R.id.my_btn_login);
		loginButton.setClickListener(menuListener);	

		// 退出按钮
		UIButton logoutButton = (UIButton) findViewById(R.id.my_btn_exit);
		logoutButton.setClickListener(menuListener);

		tableView = (UITableView) findViewById(R.id.tableView);
		tableView.setClickListener(menuListener);
		tableView.addItem(R.drawable.setting_update, "检查版本", "");
		tableView.addItem(R.drawable.setting_guanyu, "帮助", "");
		tableView.addItem(R.drawable.setting_guanyu, "关于", "");
		tableView.commit();		
	}

	// 按两次返回键退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The first back press shows a toast and is consumed by returning false; a press within
		// 2000 ms of it reaches super. lastBackPressTime starts at 0, so the first press always
		// shows the toast.
		boolean exit = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Toast.makeText(this, "再按一下退出应用",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
				// 两秒之后刷新时间
				new Handler().postDelayed(new SettingBackPressResetRunnable(this), 2000);

			} else
				exit = true;

			if ( exit == false )
				return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The message gives the installed version name and says no update is needed; the single
	 * button's listener receives this activity.
	 */
	public final void showLatestVersionDialog() {
		String currentVersion = DataParser.getVersionName(getApplicationContext());
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("当前版本：");
		stringBuffer.append(currentVersion);
		stringBuffer.append("\n");

		stringBuffer.append("已是最新版本，无需更新");

		Dialog dialog = new AlertDialog.Builder(this).setTitle("软件更新")
				.setMessage(stringBuffer.toString())// 设置内容
				.setPositiveButton("确定", new SettingCancelClickListener(this)).create();// 创建

		// 显示对话框
		dialog.show();	
	}

	// 退出当前帐号dialog
	protected final void showLogoutDialog() {
		// Confirm hands the activity to LogoutClickListener; cancel goes to DismissClickListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认马上注销吗？");
		builder.setTitle("注销");
		builder.setPositiveButton("确认",
				new LogoutClickListener(this));

		builder.setNegativeButton("取消", new DismissClickListener(this));
		builder.create().show();
	}

	/**
	 * The message combines the installed version with updateVersion; url is passed only to the
	 * update button's listener.
	 */
	public final void showUpdateDialog(String updateVersion, final String url) {
		String currentVersion = DataParser.getVersionName(getApplicationContext());
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("当前版本：");
		stringBuffer.append(currentVersion);
		stringBuffer.append("，发现新版本：");
		stringBuffer.append(updateVersion);
		stringBuffer.append("，是否更新？");

		Dialog dialog = new AlertDialog.Builder(this).setTitle("人社通更新提示")
				.setMessage(stringBuffer.toString())
				.setPositiveButton("更新", new SettingDownloadClickListener(this, url)) // 设置确定按钮
				.setNegativeButton("暂不更新", new SettingNoOpClickListener(this)) // 设置取消按钮
				.create();

		// 显示对话框
		dialog.show();
	}

	@Override
	public void onPause() {	
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 下载APK文件
	 */
	public final void downloadApk(String url) {
		// Requires progressDialog to have been assigned by checkVersion; the download itself runs
		// on SettingDownloadThread.
		progressDialog.show(); // 显示进度对话框

		// 开启一个新的线程下载
		new SettingDownloadThread(this, url).start();
	}

	/**
	 * 安装APK文件
	 */
	public final void installApk() {
		// 隐藏进度对话框
		handler.post(new SettingDismissRunnable(this));

		// 安装APK文件
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// ACTION_VIEW with the package-archive MIME type opens the system installer for the file
		// named by apkFileName.
		intent.setDataAndType(
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(), apkFileName)),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}
}
