/*
 * Activity that requests one of several record lists for the saved sfz and shows it as an
 * expandable list. onCreate picks the title and URL from the type extra and shows a progress
 * dialog before the request, whose answer goes to ExpandableListCallback. loadData turns a body
 * into groups, childTitles and childContents and only then sets ExpandableGroupAdapter over this
 * activity.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.http.HttpRequest;
import com.alrivia.pzh.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消费明细、养老金领取、缴费明细的分组列表, 每条记录一组
 */
public class ExpandableList extends Activity implements OnClickListener {
	ProgressDialog progressDialog;
	ExpandableListView expandableListView;
	List<String> groups = new ArrayList<String>();
	/**
	 * The three lists run in parallel: index i of each belongs to the i-th record.
	 */
	List<List<String>> childTitles = new ArrayList<List<String>>();
	List<List<String>> childContents = new ArrayList<List<String>>();

	/**
	 * 解析返回数据: 每个元素一组, 组名为第一个sort字段的值, 其余字段为子项
	 */
	final void loadData(String result) throws Exception {
		JSONObject jsonObject = new JSONObject(result.trim());
		if (jsonObject.getInt("code") != 1) {
			Toast.makeText(this, "没有查询到相关数据", Toast.LENGTH_LONG).show();
			return;
		}
		// sort and sortdesc are comma lists matched by position, so sortdesc needs at least as
		// many entries as sort. For sort a,b,c and sortdesc A,B,C a record becomes a group named
		// by its a value, with children titled B and C holding its b and c values.
		String[] sort = jsonObject.getString("sort").split(",");
		String[] sortDesc = jsonObject.getString("sortdesc").split(",");
		JSONArray list = jsonObject.getJSONArray("list");
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			groups.add(item.getString(sort[0]));
			List<String> titles = new ArrayList<String>();
			List<String> contents = new ArrayList<String>();
			for (int j = 1; j < sort.length; j++) {
				titles.add(sortDesc[j]);
				contents.add(item.getString(sort[j]));
			}
			childTitles.add(titles);
			childContents.add(contents);
		}
		expandableListView.setAdapter(new ExpandableGroupAdapter(this));
	}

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
		setContentView(R.layout.expandable_list);
		((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
		expandableListView = (ExpandableListView) findViewById(R.id.expandable_list);

		Intent intent = getIntent();
		String type = intent.getStringExtra("type");
		String title = "社保卡消费明细";
		// The type extra must be present: it is appended right after code=2 and compared below.
		String url = "http://203.0.113.10:2180/sp/RstInfServlet?t=2&kind=APP&type=B&code=2" + type
				+ "&aac001=" + SharedPrefsUtil.getString(getApplicationContext(), "login_info", "sfz", "")
				+ "&aae002=" + intent.getStringExtra("qihao");
		if (type.equals("4")) {
			title = "养老金领取信息";
		} else if (type.equals("6")) {
			title = "社保缴费明细";
			// Only type 6 adds the xz parameter, URL-encoded from typeName; a type other than 4 or
			// 6 keeps the default title.
			url += "&xz=" + Uri.encode(intent.getStringExtra("typeName"));
		}
		((TextView) findViewById(R.id.main_dynamic_header_sub_name)).setText(title);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("加载中...");
		progressDialog.show();
		new HttpRequest().request(url, new ExpandableListCallback(this));
	}
}
