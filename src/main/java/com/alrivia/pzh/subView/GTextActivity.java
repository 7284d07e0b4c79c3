/*
 * Activity that shows one entry's title, time and content taken from its intent extras, with a
 * back button that finishes it.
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
 * 显示一条指南、公告或新闻的详细内容
 */
public class GTextActivity extends Activity implements OnClickListener {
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
		// The title bar must be dropped before setContentView, as the platform requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gtext);
		((TextView) findViewById(R.id.main_dynamic_header_sub_name)).setText("详细内容");
		((Button) findViewById(R.id.btn_back)).setOnClickListener(this);

		Intent intent = getIntent();
		((TextView) findViewById(R.id.gtext_title)).setText(intent.getStringExtra("title"));
		TextView timeView = (TextView) findViewById(R.id.gtext_time);
		String time = intent.getStringExtra("time");
		// Callers that pass no time extra get the time row hidden rather than shown empty.
		if (time == null) {
			timeView.setVisibility(View.GONE);
		} else {
			timeView.setText(time);
		}
		((TextView) findViewById(R.id.gtext_content)).setText(intent.getStringExtra("content"));
	}
}
