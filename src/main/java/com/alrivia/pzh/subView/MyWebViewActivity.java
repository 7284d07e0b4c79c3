/*
 * Shows a fixed web page in an embedded WebView, with a spinner dialog shown before the load
 * starts and a header back button that closes the screen. The hardware back key first walks back
 * through the WebView's own history and leaves the activity only once there is no earlier page.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

public class MyWebViewActivity extends Activity implements OnClickListener{
	ProgressDialog progressDialog;
	private WebView webView;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// 关闭加载提示框
			if(progressDialog!=null&&progressDialog.isShowing()){
				progressDialog.cancel();
			}
			this.finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView adds content, or Android
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		
		((TextView) MyWebViewActivity.this.findViewById(R.id.main_dynamic_header_sub_name))
		.setText("新浪微博");  // 设置页面标题
		
		((Button) MyWebViewActivity.this.findViewById(R.id.btn_back))
		.setOnClickListener(this);
		
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true); // 启用JavaScript
		webView.setWebViewClient(new MyWebViewClient(this));
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("数据载入中，请稍候！");
		progressDialog.show();
		
		webView.loadUrl("http://weibo.com/exampleaccount");
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key so the activity stays open; with no history left, the
		// default handling finishes it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
