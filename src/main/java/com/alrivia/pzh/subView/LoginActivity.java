/*
 * Login screen: the button checks that sfz and password are filled, shows a progress dialog and
 * sends both URL-encoded through HttpRequest with LoginCallback. login then reads the code field;
 * on 1 it saves the trimmed sfz under login_info, which LoginChecker and ExpandableList read, and
 * closes. The forget and register links both open ShowInfoActivity, told apart by the type extra.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.http.HttpRequest;

import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends Activity implements OnClickListener {
	EditText sfzInput;
	EditText pwdInput;
	ProgressDialog progressDialog;

	/**
	 * 解析登录结果, 成功则保存身份证号
	 */
	final void login(String result) throws Exception {
		JSONObject jsonObject = new JSONObject(result.trim());
		if (jsonObject.getInt("code") == 1) {
			// commit writes synchronously, so the saved sfz is in place before finish returns to
			// the previous screen.
			getSharedPreferences("login_info", Context.MODE_PRIVATE).edit()
					.putString("sfz", sfzInput.getText().toString().trim()).commit();
			Toast.makeText(this, "登录成功!", Toast.LENGTH_LONG).show();
			finish();
		} else {
			// Any code other than 1 keeps the screen open for another try.
			Toast.makeText(this, "身份证号或密码错误!", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.login_forget:
		case R.id.login_register:
			Intent intent = new Intent(this, ShowInfoActivity.class);
			// forget sends type 3 and register sends type 4.
			intent.putExtra("type", v.getId() == R.id.login_forget ? "3" : "4");
			startActivity(intent);
			break;
		case R.id.login_button:
			String sfz = sfzInput.getText().toString().trim();
			// The password is not trimmed, unlike sfz, so surrounding spaces count.
			String pwd = pwdInput.getText().toString();
			// Blank input stops here before any dialog or request.
			if (sfz.equals("") || pwd.equals("")) {
				Toast.makeText(this, "身份证号和密码不能为空!", Toast.LENGTH_LONG).show();
				return;
			}
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("正在登录，请稍等...");
			progressDialog.show();
			String url = "http://203.0.113.10:2180/sp/RstInfServlet?"
					+ "t=2&kind=APP&type=B&code=01&aac001=" + Uri.encode(sfz) + "&pwd=" + Uri.encode(pwd);
			new HttpRequest().request(url, new LoginCallback(this));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		((TextView) findViewById(R.id.main_dynamic_header_sub_name)).setText("用户登录");
		((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
		((Button) findViewById(R.id.login_button)).setOnClickListener(this);
		findViewById(R.id.login_forget).setOnClickListener(this);
		findViewById(R.id.login_register).setOnClickListener(this);
		sfzInput = (EditText) findViewById(R.id.login_sfz);
		pwdInput = (EditText) findViewById(R.id.login_pwd);
	}
}
