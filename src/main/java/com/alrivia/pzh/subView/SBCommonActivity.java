/*
 * Queries social-insurance data for the logged-in user and shows it in a list. onCreate reads the
 * "type" extra and builds the servlet query from that type and the ID number saved in shared
 * preferences, plus the "qihao" period for type 14. It then fires an HttpRequest with
 * SBCommonCallback, and loadData parses the JSON reply according to the same type. Type 3 becomes
 * spending records, types 1, 2 and 14 become label/value rows ordered by the reply's sort field,
 * and type 4 lists the keys of the first list entry, with getFieldLabel deciding which keys
 * appear.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.adapter.ListAdapter;
import com.alrivia.pzh.adapter.ListItem;
import com.alrivia.pzh.http.HttpRequest;
import com.alrivia.pzh.util.KeyIterator;
import com.alrivia.pzh.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 社保信息查询结果显示界面
 */
public class SBCommonActivity extends Activity implements OnClickListener {
	ListView listView;
	
	ProgressDialog progressDialog;
	
	/**
	 * 查询类型
	 */
	private int type;
	
	/**
	 * 空数据处理提示
	 */
	TextView emptyView;
	
	/**
	 * 从登录信息中获取身份证号
	 * 
	 * @return String
	 */
	private String getSfz() {
		// The value is concatenated as-is into the query string built in onCreate.
		return SharedPrefsUtil.getString(getApplicationContext(), "login_info", "sfz", "");
	}
	
	/**
	 * 得到相关字段意义
	 * @param keyStr
	 * @return 字段的中文名称
	 */
	private String getFieldLabel(String keyStr) {
		// An empty result means the field is hidden, because loadData skips every key whose label
		// is "".
		String title = "";
		// For types 1, 2 and 14 only the listed keys get labels, matched case-insensitively after
		// trimming: " XM " gives 姓名, while an unlisted key such as "aac001" gives "" and is
		// dropped. Type 4 and any other type fall to the last branch and show every key under its
		// raw name.
		if (type == 1) {
			if (keyStr.trim().equalsIgnoreCase("xm")) { // 姓名
				title = "姓名";
			} else if (keyStr.trim().equalsIgnoreCase("xb")) { // 性别
				title = "性别";
			} else if (keyStr.trim().equalsIgnoreCase("sfzh")) { // 身份证号
				title = "身份证号";
			} else if (keyStr.trim().equalsIgnoreCase("grbm")) { // 个人编码
				title = "个人编码";
			} else if (keyStr.trim().equalsIgnoreCase("dwbm")) { // 单位编号
				title = "单位编码";
			} else if (keyStr.trim().equalsIgnoreCase("dwmc")) { // 单位名称
				title = "单位名称";
			} else if (keyStr.trim().equalsIgnoreCase("cgsj")) { // 参工时间
				title = "参工时间";
			} else if (keyStr.trim().equalsIgnoreCase("grzt")) { // 个人状态
				title = "个人状态";
			} else if (keyStr.trim().equalsIgnoreCase("jfzt")) { // 缴费状态
				title = "缴费状态";
			} else if (keyStr.trim().equalsIgnoreCase("jbyla")) { // 基本养老保险
				title = "基本养老保险";
			} else if (keyStr.trim().equalsIgnoreCase("gs")) { // 工伤保险
				title = "工伤保险";
			} else if (keyStr.trim().equalsIgnoreCase("syb")) { // 失业保险
				title = "失业保险";
			} else if (keyStr.trim().equalsIgnoreCase("sya")) { // 生育保险
				title = "生育保险";
			} else if (keyStr.trim().equalsIgnoreCase("jbylb")) { // 基本医疗保险
				title = "基本医疗保险";
			} else if (keyStr.trim().equalsIgnoreCase("dbyl")) { // 大病医疗保险
				title = "大病医疗保险";
			}
		}else if (type == 2) {
			if (keyStr.trim().equalsIgnoreCase("xm")) { // 姓名
				title = "姓名";
			} else if (keyStr.trim().equalsIgnoreCase("dwmc")) { // 单位名称
				title = "单位名称";
			} else if (keyStr.trim().equalsIgnoreCase("ylabxzhye")) { // 养老保险账户余额
				title = "养老账户余额";
			} else if (keyStr.trim().equalsIgnoreCase("ylbbxzhye")) { // 医疗保险账户余额
				title = "医疗账户余额";
			} 
		}else if (type == 14) {
			if (keyStr.trim().equalsIgnoreCase("xm")) { // 姓名
				title = "姓名";
			} else if (keyStr.trim().equalsIgnoreCase("sfzh")) { // 身份证号
				title = "身份证号";
			} else if (keyStr.trim().equalsIgnoreCase("grbm")) { // 个人编码
				title = "个人编码";
			} else if (keyStr.trim().equalsIgnoreCase("ksny")) { // 开始年月
				title = "开始年月";
			} else if (keyStr.trim().equalsIgnoreCase("sydyje")) { // 失业待遇金额
				title = "失业待遇金额";
			}  
		} else {
			// 其他类型直接使用字段名
			title = keyStr;
		}
		return title;
	}

	/**
	 * 进行数据的解析过程,并载入Adapter
	 * @param rawData
	 */
	public final void loadData(String rawData) {
		try {
			// rawData is trimmed before any check, so a null reply throws here and ends in the
			// catch, which shows the empty message.
			String resultStr = rawData.trim();
			// The literal text "null", a blank reply or an empty array counts as no data and shows
			// the empty view without parsing.
			if (resultStr.equals("null") || resultStr.equals("")
					|| resultStr.equals(null) || resultStr.equals("[]")) {
				emptyView.setVisibility(View.VISIBLE);
				emptyView.setText("对不起，未查到数据");
			} else {
				JSONObject jsonObject = new JSONObject(resultStr); // 得到jsonobject对象
				// 如果状态码为0
				if (jsonObject.getInt("code") == 0) { 
					// 提示没有数据
					Toast.makeText(SBCommonActivity.this, "没有查询到相关数据", Toast.LENGTH_LONG).show();
				} else { 
					// 获取列表控件，来填充我们的数据
					listView = (ListView) this.findViewById(R.id.listview);

					// 如果为个人支付信息查询
					if (type == 3) {
						// Every record must carry all five keys; if one is missing, getString
						// throws and the catch shows the empty message instead of the list.
						JSONArray jsonArray = new JSONArray(new JSONObject(resultStr).getString("list"));
						List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
						for (int i = 0; i < jsonArray.length(); i++) {
							String AKB021 = ((JSONObject) jsonArray.get(i)).getString("AKB021"); // 消费地点
							String AAC001 = ((JSONObject) jsonArray.get(i)).getString("AAC001"); // 社会保障卡号
							String AAE019 = ((JSONObject) jsonArray.get(i)).getString("AAE019"); // 支出费用
							String AKC831 = ((JSONObject) jsonArray.get(i)).getString("AKC831"); // 时间
							String AAE240 = ((JSONObject) jsonArray.get(i)).getString("AAE240"); // 帐户余额
							Map<String, Object> item = new HashMap<String, Object>();
							item.put("title", AKC831);
							// Each row's title is the time field, and its content is one sentence
							// combining the card number, time, place, amount spent and balance.
							item.put("content", "您的社会保障卡" + AAC001 + "于" + AKC831 
							+ "在" + AKB021 + "支出:" + AAE019 + "元,余额："+ AAE240 + "元");
							items.add(item);
						}
						// The key array and the id array are paired by position: "title" fills
						// listitem_title and "content" fills listitem_content in the sbxfmx row
						// layout.
						SimpleAdapter adapter = new SimpleAdapter(SBCommonActivity.this, 
								items, R.layout.sbxfmx, 
								new String[] { "title", "content" }, 
								new int[] {R.id.listitem_title, R.id.listitem_content });
						listView.setAdapter(adapter);
					// 按sort字段的顺序显示各项信息
					} else if (type == 1 || type == 2 || type == 14) {
						ListAdapter listAdapter = new ListAdapter(SBCommonActivity.this);
						// The adapter is attached while still empty and filled afterwards;
						// notifyDataSetChanged after each add makes the list redraw.
						listView.setAdapter(listAdapter);
						JSONObject jsonList = new JSONObject(resultStr).getJSONObject("list");
						String sortStr = new JSONObject(resultStr).getString("sort");
						// sort is a comma-separated key list that fixes the display order:
						// "xm,dwmc,ylabxzhye" with type 2 yields rows 姓名, 单位名称 and 养老账户余额 in that
						// order. split returns at least one element for any string, so this check
						// always passes.
						String[] keys = sortStr.split(",");
						if (keys.length > 0) {
							for (int i = 0; i < keys.length; i++) {
								String key = keys[i];
								ListItem item = new ListItem();
								if (!getFieldLabel(key).equals("")) {
									item.setTitle(getFieldLabel(key) + "：");
									// A key named in sort but missing from list makes getString
									// throw, which aborts the loop and shows the empty message; a
									// value that is present but blank is shown as 无.
									if (jsonList.getString(key).trim().length() > 0) {
										item.setContent(jsonList.getString(key));
									} else {
										item.setContent("无");
									}
									listAdapter.addItem(item);
									listAdapter.notifyDataSetChanged();
								}
							}
						}
					} else if(type == 4) {
						JSONArray jsonArray = new JSONArray(new JSONObject(resultStr).getString("list"));
						ListAdapter listAdapter = new ListAdapter(SBCommonActivity.this);
						listView.setAdapter(listAdapter);
						// The loop body runs once and reads only element 0, so only the first
						// entry of list is displayed; an empty array throws and ends in the catch.
						for (int i = 0; i <= 0; i++) {
							JSONObject item = (JSONObject) jsonArray.get(0);
							// 使用json的Iterator进行keys的获取
							List<String> keys = KeyIterator.toList(item.keys());
							for (int j = 0; j < keys.size(); j++) {
								String key = keys.get(j);
								ListItem listItem = new ListItem();
								String itemTitle = getFieldLabel(key);
								if (!itemTitle.equals("")) {
									listItem.setTitle(itemTitle + "：");
									String itemContent = item.getString(key);
									listItem.setContent(itemContent);
									Log.i("title:", key + "||" + itemContent + "||" + itemTitle);
									listAdapter.addItem(listItem);
									listAdapter.notifyDataSetChanged();
								}
							}
						}
					}else if(type == 2) {
						JSONObject jsonObject1 = new JSONObject(resultStr).getJSONObject("list").getJSONObject("data");
						String xz = jsonObject1.getString("xz");
						String[] xzs = xz.split(",");
						ListAdapter listAdapter = new ListAdapter(SBCommonActivity.this);
						listView.setAdapter(listAdapter);
						for (int i = 0; i < xzs.length; i++) {
							ListItem item = new ListItem();
							item.setTitle(xzs[i] + ":");
							item.setContent("正在参保");
							listAdapter.addItem(item);
							listAdapter.notifyDataSetChanged();
						}
					}
				}
			}
		} catch (Exception e) {
			// Any JSON or null failure in any branch ends here, and the empty message is shown
			// over whatever rows were already added.
			e.printStackTrace();
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText("对不起，未查到数据");
		}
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
		setContentView(R.layout.data_table);
		Intent intent = getIntent();
		// Integer.valueOf throws if the extra is missing or not numeric, so every caller must send
		// "type" as a numeric string, such as "14" from XfDateActivity.
		type = Integer.valueOf(intent.getStringExtra("type"));
		
		emptyView = (TextView) findViewById(android.R.id.empty);
		// The empty view starts hidden and is revealed only by loadData, on no data or on failure.
		emptyView.setVisibility(View.GONE);
		
		((Button) SBCommonActivity.this.findViewById(R.id.btn_back))
		.setOnClickListener(this);
		TextView title = (TextView) SBCommonActivity.this.findViewById(R.id.main_dynamic_header_sub_name);
		// The header starts blank; only types 1 and 2 set a title below, so other types keep it
		// blank.
		title.setText("");
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("加载中...");
		progressDialog.show();
		
		// Each type maps to a servlet code: 1 to 02, 2 to 03, 4 to 04 and 14 to 14. Type 14 also
		// appends the qihao period picked in XfDateActivity as aae002.
		String url = "";
		if (type == 1) {
			url = "http://203.0.113.10:2180/sp/RstInfServlet?"
					+ "t=2&kind=APP&type=B&code=02&aac001="
					+ getSfz();
			title.setText("个人基本信息");
		} else if (type == 2) {
			url = "http://203.0.113.10:2180/sp/RstInfServlet?"
					+ "t=2&kind=APP&type=B&code=03&aac001="
					+ getSfz();
			title.setText("个人账户余额查询");
		} else if(type == 4) { 
			url = "http://203.0.113.10:2180/sp/RstInfServlet?"
					+ "t=2&kind=APP&type=B&code=04&aac001="
					+ getSfz();
		} else if(type == 14) {
			Intent iReceive = getIntent();
			String qihao = iReceive.getStringExtra("qihao");
			url = "http://203.0.113.10:2180/sp/RstInfServlet?"
					+ "t=2&kind=APP&type=B&code=14&aac001="
					+ getSfz() + "&aae002=" + qihao;
		}
		// 地址中含身份证号，不写入日志
		Log.i("type:", String.valueOf(type));
		// 提交请求, 并进行回调
		HttpRequest request = new HttpRequest();
		// loadData is public, so code outside this class, such as the callback, can pass the reply
		// text in.
		request.request(url, new SBCommonCallback(SBCommonActivity.this));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
}
