/*
 * Activity that sends the search fields from its intent as a query, shows a spinner while waiting,
 * and lists the matching entries. The request goes through HttpRequest with JYSearchInfoCallback;
 * loadData reads the code field and, when it is 1, lists the parsed entries with ResultAdapter,
 * each row showing an entry's first two fields.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.adapter.ResultAdapter;
import com.alrivia.pzh.http.HttpRequest;
import com.alrivia.pzh.util.DataParser;

import org.json.JSONObject;

/**
 * 按条件搜索就业信息
 */
public class JYSearchInfoActivity extends Activity implements OnClickListener {
	ListView listView;
	ProgressDialog progressDialog;

	/**
	 * 解析搜索到的岗位并显示到列表
	 */
	final void loadData(String result) throws Exception {
		// The body is parsed twice: once here for code, once in parseList for list.
		if (new JSONObject(result.trim()).getInt("code") != 1) {
			Toast.makeText(this, "暂无就业信息", Toast.LENGTH_LONG).show();
			return;
		}
		ResultAdapter adapter = new ResultAdapter();
		// A code of 1 with no list array gives parseList's empty result, so the list shows no
		// rows.
		adapter.setData(this, DataParser.parseList(result.trim()));
		listView.setAdapter(adapter);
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
		setContentView(R.layout.obtain);
		((TextView) findViewById(R.id.main_dynamic_header_sub_name)).setText("就业信息");
		((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.OE);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在加载中，请稍等...");
		progressDialog.show();

		Intent intent = getIntent();
		// Each extra is passed through Uri.encode, so spaces and non-ASCII text survive in the
		// query.
		String url = "http://203.0.113.10:2180/sp/RstInfServlet?t=2&kind=APP&type=B&code=96"
				+ "&gz=" + Uri.encode(intent.getStringExtra("type"))
				+ "&gsmc=" + Uri.encode(intent.getStringExtra("gsmc"))
				+ "&xwgz=" + Uri.encode(intent.getStringExtra("xwgz"))
				+ "&nv=" + Uri.encode(intent.getStringExtra("nv"));
		new HttpRequest().request(url, new JYSearchInfoCallback(this));
	}
}
