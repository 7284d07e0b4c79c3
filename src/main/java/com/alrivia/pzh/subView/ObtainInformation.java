/*
 * Shows one job's details. It reads the map, sort and sortdesc extras that Obtain sends and hands
 * them to DataParser.parse to build the rows. The rows are then bound to a ListView through an
 * InformationAdapter.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.adapter.InformationAdapter;
import com.alrivia.pzh.util.DataParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 岗位的详细信息
 * 
 *
 */
public class ObtainInformation extends Activity implements OnClickListener  {
	private ListView listView;
	ArrayList items;
	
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
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置页面的显示样式(在此设置为去掉标题栏)
		setContentView(R.layout.obtaininformation);
		Intent i = getIntent();
		// The key must match the "soruce" key written by Obtain.onItemClick; if the extra is
		// missing, null is passed straight to DataParser.parse.
		HashMap source  = (HashMap) i.getSerializableExtra("soruce");
		String sort = i.getStringExtra("sort");
		String sortdesc = i.getStringExtra("sortdesc");
		// Parsing runs before the views are looked up, so items is ready when the adapter is
		// created below.
		items = DataParser.parse(source, sort, sortdesc); // 首先要进行解析
		
		((TextView) ObtainInformation.this.findViewById(R.id.main_dynamic_header_sub_name))
		.setText("就业详细信息");
		((Button) ObtainInformation.this.findViewById(R.id.btn_back)).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.obtainInfor); // 引入布局
		InformationAdapter adapter = new InformationAdapter();
		adapter.setData(items, this);
		listView.setAdapter(adapter); // 绑定数据
	}

}
