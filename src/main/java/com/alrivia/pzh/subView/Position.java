/*
 * FragmentActivity that pages between the hospital and pharmacy lists through PositionPagerAdapter
 * on a ViewPager, with a back button that finishes it. The support fragment manager is used
 * because the pages are support-library fragments, as HospitalFragment is.
 */
package com.alrivia.pzh.subView;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

/**
 * 两定机构: 定点医院和定点药房两页
 */
public class Position extends FragmentActivity implements OnClickListener {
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
		setContentView(R.layout.position);
		((TextView) findViewById(R.id.main_dynamic_header_sub_name)).setText("两定机构");
		((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
		((ViewPager) findViewById(R.id.pager)).setAdapter(new PositionPagerAdapter(this, getSupportFragmentManager()));
	}
}
