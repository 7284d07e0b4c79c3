/*
 * Shows a paged list of announcements in three tabs: dynamic info, notices and policies.
 * loadNotices builds the request from currentType and that tab's page counter and hands
 * NoticeCallback this activity. parseNotices turns the JSON "list" into GuideItem rows and closes
 * the list state chosen by loadState. The refresh and load-more listeners, the tab buttons and
 * parseNotices all share the page counters, lastDjs and loadState. loadState 0 shows a spinner
 * dialog, while 1 and 2 choose which list state is closed after parsing.
 */
package com.alrivia.pzh;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.http.HttpRequest;
import com.alrivia.pzh.adapter.GuideItem;
import com.alrivia.pzh.adapter.GuideListAdapter;
import com.alrivia.pzh.subView.GTextActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.ZrcListView;

/**
 * 公告Activity
 * 
 */
public class NoticeActivity extends Activity implements View.OnClickListener,
		AbsListView.OnScrollListener, zrc.widget.x {

	private Button noticeButton;
	private Button dynamicInfoButton;
	public TextView headerName;
	private Button policyButton;
	/**
	 * Rows backing adapter; they are cleared when a tab's first page arrives and appended to for
	 * later pages.
	 */
	private ArrayList notices;
	ZrcListView listView;
	private GuideListAdapter adapter;
	long lastBackPressTime;
	
	// 记录公告页数
	int dynamicInfoPage = 1;
	int noticePage = 1;
	int policyPage = 1;
	// 上次加载的最后一条数据的djs
	int lastDjs = 0;
	// 判断是哪种加载
	int loadState;

	/**
	 * Created only when loadState is 0, and replaced by a new dialog on each such load.
	 */
	ProgressDialog progressDialog;
	
	/**
	 * 1 is dynamic info and 2 is notices; any other value is treated as policies by both
	 * loadNotices and parseNotices.
	 */
	int currentType; // 当前要加载的类型

	// 重置上次加载的djs
	static void resetLastDjs(NoticeActivity activity) {
		// Clearing it lets parseNotices accept the next batch even when its last djs equals the
		// previous batch's.
		activity.lastDjs = 0;
	}

	// 两秒之后重置按键时间
	static void resetBackPressTime(NoticeActivity activity) {
		activity.lastBackPressTime = 0L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice);

		// 显示当前页
		headerName = (TextView) findViewById(R.id.main_dynamic_header_name);
		headerName.setText("最新公告");

		// 动态信息(默认)
		dynamicInfoButton = (Button) findViewById(R.id.btn_dtxx);
		dynamicInfoButton.setOnClickListener(this);
		dynamicInfoButton.setSelected(true);
		dynamicInfoButton.setTextColor(Color.rgb(16, 68, 130));

		currentType = 1;
		// 通知公告
		noticeButton = (Button) findViewById(R.id.btn_tzgg);
		noticeButton.setOnClickListener(this);

		// 政策法规
		policyButton = (Button) findViewById(R.id.btn_zcfg);
		policyButton.setOnClickListener(this);

		notices = new ArrayList<GuideItem>();
		listView = (ZrcListView) findViewById(R.id.listView);

		adapter = new GuideListAdapter(this, notices);
		listView.a(adapter);
		listView.i();
		listView.a(this);

		// 获取新闻内容
		loadNotices();

		// 设置下拉高度
		float density = getResources().getDisplayMetrics().density;
		listView.f((int) (50 * density));
		// 设置headerView
		zrc.widget.g headerView = new zrc.widget.g(this);
		headerView.c();
		headerView.d();
		listView.a(headerView);

		zrc.widget.f footerView = new zrc.widget.f(this);
		footerView.b();
		listView.a(footerView);

		// 设置内容到达偏移
		listView.q();
		listView.r();

		// 设置下拉刷新的监听
		listView.a(new NoticeRefreshListener(this));
		listView.b(new NoticeLoadMoreListener(this));
	}

	// 加载最新动态
	public final void loadNotices() {
		String url = "";
		// Only the first load or a tab switch (loadState 0) shows the blocking spinner; refresh
		// and load more do not.
		if (loadState == 0) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
			progressDialog.setMessage("正在加载中，请稍等...");
			progressDialog.show();
		}
		// The tab picks both the type code and the page counter that is sent, e.g. the notice tab
		// on page 3 sends type=021305&page=3.
		if (currentType == 1) {
			url = "t=2&kind=APP&code=99&type=020101&page=" + dynamicInfoPage;
		} else if (currentType == 2) {
			url = "t=2&kind=APP&code=99&type=021305&page=" + noticePage;
		} else {
			url = "t=2&kind=APP&code=99&type=020102&page=" + policyPage;
		}
		// 请求数据
		new HttpRequest().request("http://203.0.113.10:2180/sp/RstInfServlet?" + url,
				new NoticeCallback(this));
	}

	// 解析数据并且显示
	public final void parseNotices(String str) {
		try {
			JSONObject jsonObject = new JSONObject(str.trim());
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			Log.i("数组:", String.valueOf(jsonArray.length()));

			// 当前的大小听当前数量是否相等判断，是否还有，下拉加载更多
			if (jsonArray.length() > 0) {
				// If the last row's djs equals the last batch's, the same page came back again;
				// listView.k() is called and no rows are added. An empty array skips this check.
				int djs = jsonArray.getJSONObject(jsonArray.length() - 1).getInt("djs");
				if (djs == lastDjs) {
					listView.k();
					return;
				}
				lastDjs = djs;
			}

			// Page 1 of the current tab replaces the old rows; any later page is appended to them.
			if (notices.size() > 0) {
				if (currentType == 1) {
					if (dynamicInfoPage == 1)
						notices.clear();
				} else if (currentType == 2) {
					if (noticePage == 1)
						notices.clear();
				} else {
					if (policyPage == 1)
						notices.clear();
				}
			}

			for (int i = 0; i < jsonArray.length(); i++) {
				GuideItem noticeElement = new GuideItem();
				JSONObject childJsonObject = jsonArray.getJSONObject(i);

				// A row lacking title, djs or content throws JSONException, which is handled by
				// the catch below.
				noticeElement.setTitle(childJsonObject.getString("title"));
				noticeElement.setDjs(childJsonObject.getString("djs"));
				noticeElement.setContent(childJsonObject.getString("content"));

				notices.add(noticeElement);
			}

			adapter.notifyDataSetChanged();
			// loadState 1 ends with l() and i(), and 2 ends with j(); loadState 0 calls neither.
			if (loadState == 1) {
				listView.l();
				listView.i();
			} else if (loadState == 2) {
				listView.j();
			}
		} catch (JSONException e) {
			// Malformed JSON runs the same list calls as a success, chosen by loadState.
			e.printStackTrace();
			if (loadState == 1) {
				listView.l();
				listView.i();
			} else if (loadState == 2) {
				listView.j();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key needs two presses within 2000 ms; the first shows a toast and returns
		// false, the second goes to super.
		boolean exit = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Toast.makeText(this, "再按一下退出应用",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
				// 两秒之后刷新时间
				new Handler()
						.postDelayed(new NoticeBackPressResetRunnable(this), 2000);

			} else {
				exit = true;
			}
			if (exit == false) {
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void a(int position) {
		// Item click from ZrcListView; position indexes notices directly and opens GTextActivity
		// with that row's content and title.
		Intent intent = new Intent();
		intent.putExtra("content", ((GuideItem) notices.get(position)).getContent());
		intent.putExtra("title", ((GuideItem) notices.get(position)).getTitle());
		intent.setClass(this, GTextActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// 重置相关变量
		listView.i();
		listView.j();
		loadState = 0;

		dynamicInfoPage = 1;
		noticePage = 1;
		policyPage = 1;
		lastDjs = 0;
		// 设置Button的选择状态
		dynamicInfoButton.setSelected(false);
		noticeButton.setSelected(false);
		policyButton.setSelected(false);
		// 设置选中
		v.setSelected(true);
		// 设置Button的文本颜色
		dynamicInfoButton.setTextColor(Color.rgb(0, 0, 0));
		noticeButton.setTextColor(Color.rgb(0, 0, 0));
		policyButton.setTextColor(Color.rgb(0, 0, 0));
		((Button) v).setTextColor(Color.rgb(16, 68, 130));

		// 选择
		switch (v.getId()) {
		case R.id.btn_dtxx: // 动态信息
			currentType = 1;
			loadNotices();
			break;
		case R.id.btn_tzgg: // 通知公告
			currentType = 2;
			loadNotices();
			break;
		case R.id.btn_zcfg: // 政策法规
			currentType = 3;
			loadNotices();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
