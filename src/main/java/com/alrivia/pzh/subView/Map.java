/*
 * Activity that shows an institution's title, content and coordinates from intent extras and
 * offers navigation through a dialog handled by MapNavigationListener. onCreate stores the
 * application context in the static field, which isAppInstalled uses to ask the package manager
 * whether a given package exists, so that check relies on onCreate having run first.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

/**
 * 两定机构的位置, 可调用百度地图导航
 */
public class Map extends Activity implements OnClickListener {
	private static Context context;
	String latitude, longitude, title, content;

	/**
	 * 是否安装了指定包名的应用
	 */
	static boolean isAppInstalled(String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for an absent package, which becomes
			// false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.map_navigate:
			new AlertDialog.Builder(this).setTitle("导航")
					.setItems(new String[] { "百度地图导航" }, new MapNavigationListener(this)).show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map);
		// The application context outlives this activity, so keeping it in a static field does not
		// hold the screen itself.
		context = getApplicationContext();
		((TextView) findViewById(R.id.main_dynamic_header_sub_name)).setText("地图导航");
		((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
		((Button) findViewById(R.id.map_navigate)).setOnClickListener(this);

		Intent intent = getIntent();
		latitude = intent.getStringExtra("latitude");
		longitude = intent.getStringExtra("longitude");
		title = intent.getStringExtra("title");
		content = intent.getStringExtra("content");
		((TextView) findViewById(R.id.map_title)).setText(title);
		((TextView) findViewById(R.id.map_content)).setText(content);
		((TextView) findViewById(R.id.map_position)).setText("经度：" + longitude + "  纬度：" + latitude);
	}
}
