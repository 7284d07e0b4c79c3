/*
 * Fetches the job-information list from a servlet when the screen opens and shows it in a
 * ListView; tapping a row opens ObtainInformation with that row's map and the response's sort and
 * sortdesc strings. The request is fired in onCreate with an ObtainCallback built on this
 * activity. The static showResult fills items, sort and sortDesc and installs a ResultAdapter.
 * Until a response with code 1 has gone through showResult, onItemClick does nothing.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.adapter.ResultAdapter;
import com.alrivia.pzh.http.HttpRequest;
import com.alrivia.pzh.util.DataParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Obtain extends Activity implements OnClickListener, OnItemClickListener {
	/**
	 * ListView, 展示职位列表
	 */
	ListView listView;
	
	/**
	 * 最新岗位信息的数据集合
	 */
	ArrayList items;
	
	
	/**
	 * 返回数据中的sort和sortdesc字段
	 */
	String sort, sortDesc;
	ProgressDialog progressDialog;
	
	/**
	 * 解析返回的就业信息并显示到列表
	 */
	static void showResult(Obtain obtain, String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Any code other than 1 shows a toast and returns before items is set, so the list
			// stays empty and taps are ignored.
			if (jsonObject.getInt("code") != 1) {
				Toast.makeText(obtain, "暂无就业信息", Toast.LENGTH_LONG).show();
				return;
			}
			obtain.sort = jsonObject.getString("sort");
			obtain.sortDesc = jsonObject.getString("sortdesc");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Also reached when the header fields failed to parse; sort and sortDesc then stay null,
		// so the list is filled but onItemClick refuses to navigate.
		obtain.items = DataParser.parseList(result);
		ResultAdapter adapter = new ResultAdapter();
		adapter.setData(obtain, obtain.items);
		obtain.listView.setAdapter(adapter);
	}
	
	/**
	 * 按钮的点击事件传达过来, 进行处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Obtain的返回事件, 关闭当前Activity, 返回主界面
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature request comes after super.onCreate but still before setContentView, which is
		// the order Android requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.obtain);
		
		((TextView) Obtain.this.findViewById(R.id.main_dynamic_header_sub_name))
		.setText("就业信息"); // 显示页面标题

		((Button) Obtain.this.findViewById(R.id.btn_back)).setOnClickListener(this); // 返回按钮的点击事件

		listView = (ListView) findViewById(R.id.OE); // 绑定列表的ID
		listView.setOnItemClickListener(this); // 每一列投入的点击事件
	
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 进度条

		progressDialog.setMessage("正在加载中，请稍等...");
		progressDialog.show();
		
		/**
		 * 请求职位列表
		 */
		HttpRequest request = new HttpRequest();
		String url = "http://203.0.113.10:2180/sp/RstInfServlet?"
				+ "t=2&kind=APP&code=97&type=B";
		// ObtainCallback is given this activity, which is the first argument showResult needs.
		request.request(url, new ObtainCallback(Obtain.this));  // 请求数据
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// All three are set only after showResult has seen code 1. The position indexes items
		// directly, so the adapter must present rows in the same order as items.
		if(items != null && sort != null && sortDesc != null) {
			Intent intent = new Intent(Obtain.this, ObtainInformation.class); // 打开Activity
			// The key is spelled "soruce", and ObtainInformation reads the same spelling; changing
			// it on one side only breaks the detail screen.
			intent.putExtra("soruce", (Serializable)items.get(position)); // 我们点击的item(hashmap)，已经被放进数组,
																						// 不过我们从数据里去得到它
			intent.putExtra("sort", sort);
			intent.putExtra("sortdesc", sortDesc);
			startActivity(intent);
		}
	}
}
