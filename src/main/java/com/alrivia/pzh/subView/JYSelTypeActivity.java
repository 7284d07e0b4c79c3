/*
 * Activity that lists the jy_types string array through JYSearchAdapter for a type choice, with a
 * back button that finishes it. The array is wrapped by Arrays.asList, a fixed-size list on which
 * adding or removing throws.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

import java.util.Arrays;

/**
 * 选择工作类型
 */
public class JYSelTypeActivity extends Activity implements OnClickListener {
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
		setContentView(R.layout.jy_sel_type);
		((TextView) findViewById(R.id.main_dynamic_header_sub_name)).setText("选择类型");
		((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
		((ListView) findViewById(R.id.jy_type_list)).setAdapter(new JYSearchAdapter(this,
				Arrays.asList(getResources().getStringArray(R.array.jy_types))));
	}
}
