/*
 * Shows a fixed two-row pension payment table. Each row is a map from column key to text.
 * TableListAdapter is given parallel arrays of keys, view ids and header texts, builds the header
 * row that goes into title_layout, and supplies the list rows.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.adapter.TableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YLBXJFDetailActivity extends Activity{
	
	List dataList;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_lstview);
		
		// The two rows are built here in memory, for months 5 and 6 with identical amounts, and no
		// data is loaded from outside.
		dataList = new ArrayList();  
		java.util.Map<String, String> map = new HashMap<String, String>();  
		map.put("yf", "5");  
		map.put("dwsj", "2000");  
		map.put("grsj", "200");  
		map.put("hrzh", "3000");  
		map.put("ljyf","30"); 
		dataList.add(map); 
		map = new HashMap<String, String>();  
		map.put("yf", "6");  
		map.put("dwsj", "2000");  
		map.put("grsj", "200");  
		map.put("hrzh", "3000");  
		map.put("ljyf","30");  
		dataList.add(map);
		
		// The three arrays below are parallel, so index i pairs a header text, a map key and a
		// view id. For example, index 0 pairs "月份" with "yf" and R.id.yf. They must stay the same
		// length and order.
		String columnHeadTexts[] = { "月份","单位实缴",  
	            "个人实缴", "划入金额", "累计月份" };  
		String columnHeadsName[] = { "yf", "dwsj","grsj","hrzh", "ljyf" };  
		int ids[] = {R.id.yf,R.id.dwsj, R.id.grsj, R.id.hrzh,R.id.ljyf};
		
		LinearLayout titleLayout = (LinearLayout)this.findViewById(R.id.title_layout);
		listView = (ListView) this.findViewById(R.id.my_table_listView);  
		TableListAdapter ad = new TableListAdapter(YLBXJFDetailActivity.this, dataList, columnHeadsName, ids, columnHeadTexts);  
		// The header view comes from the adapter, so its columns match the rows the list shows.
		titleLayout.addView(ad.createHeaderView());
		listView.setAdapter(ad);  
	}
}
