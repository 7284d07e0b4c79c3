/*
 * Shows one of four static pages (help, about, forgotten password or registration), chosen by the
 * numeric "type" extra, and sets the header title to match. The back button closes the screen.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

/**
 * 显示帮助、关于、忘记密码、注册等说明页面
 * 
 */
public class ShowInfoActivity extends Activity implements OnClickListener {
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		Intent iReceive = getIntent(); // 解析自己的intent, figure out what to show
		String type = iReceive.getStringExtra("type");
		
		String title = "";
		// Callers must send a type from 1 to 4, because the layout holding the header and back
		// button is set only in these branches. Integer.valueOf also throws on a missing or
		// non-numeric extra.
		if(Integer.valueOf(type) == 1) {
			setContentView(R.layout.show_help);
			title = "帮助";
		} else if(Integer.valueOf(type) == 2) {
			setContentView(R.layout.show_guanyu);
			title = "关于";
		} else if(Integer.valueOf(type) == 3) {
			setContentView(R.layout.show_forget);
			title = "忘记密码";
		} else if(Integer.valueOf(type) == 4) {
			setContentView(R.layout.show_reg);
			title = "注册";
		}
		
		((TextView) ShowInfoActivity.this.findViewById(R.id.main_dynamic_header_sub_name))
		.setText(title);
		((Button) ShowInfoActivity.this.findViewById(R.id.btn_back))
		.setOnClickListener(this);
	}
}
