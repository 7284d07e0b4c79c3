/*
 * Latest-notice list screen. onCreate reads the "n_id" extra and calls startNews, which shows a
 * spinner progressDialog and requests that news type's list with a BsznCallback. The callback
 * closes the dialog and calls showNews, which turns each JSON object's title, news_update_date and
 * content into a GuideItem and binds them to the ListView. Tapping a row opens GTextActivity with
 * that item's title, time and content.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.adapter.GuideItem;
import com.alrivia.pzh.adapter.GuideListAdapter;
import com.alrivia.pzh.http.HttpRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ZCFGActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	public TextView titleView;
	private ListView listView;
	private String newsId;
	private int pageNum;
	private GuideListAdapter adapter;
	/**
	 * Package-private so that BsznCallback can cancel it when the request ends.
	 */
	ProgressDialog progressDialog;
	private ArrayList newsList;

	@SuppressWarnings("unchecked")
	public final void showNews(JSONArray jsonarraylist) 
	{
		try 
		{
			// Each call replaces newsList, and onItemClick indexes that list by row position.
			newsList = new ArrayList();
			for (int i = 0; i < jsonarraylist.length(); i++) 
			{
				GuideItem guideItem = new GuideItem();
				// If any object lacks one of these keys, getString throws JSONException. The
				// adapter below is then not set, so the ListView keeps what it showed before.
				guideItem.setTitle(jsonarraylist.getJSONObject(i).getString("title"));
				guideItem.setDate(jsonarraylist.getJSONObject(i).getString("news_update_date"));
				guideItem.setContent(jsonarraylist.getJSONObject(i).getString("content"));
				newsList.add(guideItem);
			}
			adapter = new GuideListAdapter(ZCFGActivity.this, newsList);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(ZCFGActivity.this);
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}
	
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.btn_back:
			{
				this.finish();
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bszn);
		
		titleView = (TextView) findViewById(R.id.main_dynamic_header_sub_name);
		titleView.setText("最新公告");
 
		Button main_header_back_button = (Button) findViewById(R.id.btn_back);
		main_header_back_button.setOnClickListener(this);
		
		newsId = this.getIntent().getStringExtra("n_id");
		pageNum = 1;
		
		startNews(newsId, pageNum);
	}
	
	private void startNews(String newsId, int page) 
	{
		// listView is assigned here, before the request is sent, so showNews has a view to bind to
		// when the callback runs.
		listView = (ListView) this.findViewById(R.id.listView);
		progressDialog = new ProgressDialog(ZCFGActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("加载中...");
		progressDialog.show();
		// The type id is appended as given. The page parameter inside the string is 1.
		String url = "http://203.0.113.10:58081/news/news_type_list?type_id=" + newsId + "&page_num=1";
		new HttpRequest().request(url, new BsznCallback(this));
	}
	
	public void onItemClick(AdapterView<?> parentView, View view, int position, long id) 
	{
		Intent intent = new Intent();
		// position lines up with newsList because the adapter was built from that same list.
		intent.putExtra("title", ((GuideItem) newsList.get(position)).getTitle());
		intent.putExtra("time", ((GuideItem) newsList.get(position)).getDate());
		intent.putExtra("content", ((GuideItem) newsList.get(position)).getContent());
		intent.setClass(ZCFGActivity.this, GTextActivity.class);
		this.startActivity(intent);
	}
}
