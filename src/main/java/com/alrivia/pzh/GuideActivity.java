/*
 * Shows a paged list of entries in three categories picked by three buttons, fetching each page
 * over HTTP and turning the JSON reply into GuideItem rows. loadList builds the request from
 * category and that category's page counter, and parseList fills items from the reply, where page
 * 1 replaces the list, later pages append, and a reply whose last djs repeats the previous one is
 * skipped. onClick resets all paging state before reloading, and tapping a row opens
 * GTextActivity.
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
import android.view.View.OnClickListener;
import android.view.Window;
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
import zrc.widget.f;
import zrc.widget.g;
import zrc.widget.x;

public class GuideActivity extends Activity implements OnClickListener,x {
	ZrcListView listView;
	private GuideListAdapter adapter;
    private ArrayList items;
    
    private Button ksxxButton;
    private Button qzxxButton;
    private Button zpxxButton;
    
    public TextView titleView;
	
    int pageKsxx = 1;
    int pageQzxx = 1;
    int pageZpxx = 1;
    /**
     * Values 1, 2 and 3 choose both the type code and page counter in loadList and the counter
     * checked in parseList; onCreate starts it at 1.
     */
    int category;
    long lastBackPressTime;
	ProgressDialog loadingDialog;
	
	
	/**
	 * Mode 0 makes loadList show the spinner; in parseList, 1 and 2 choose which list view calls
	 * follow a load and any other value makes none. onClick sets it back to 0.
	 */
	int loadMode = 0;
	/**
	 * djs of the last entry in the previous non-empty reply, 0 before any; parseList compares
	 * against it to drop a repeated page.
	 */
	int lastDjs = 0;

	static void resetLastDjs(GuideActivity activity) {
		activity.lastDjs = 0;
	}

	static void resetBackPressTime(GuideActivity activity) {
		activity.lastBackPressTime = 0L;
	}
    
    /**
     * The page number comes from the current category's counter, e.g. category 2 with pageQzxx 3
     * appends type=021308&page=3; the reply goes to a GuideRequestCallback built with this
     * activity.
     */
    public final void loadList(){
		if(loadMode == 0){
	    	loadingDialog = new ProgressDialog(this);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.setMessage("正在加载中，请稍等...");
			loadingDialog.show();
		}
		
		HttpRequest request = new HttpRequest();
    	String httpUrl = "http://203.0.113.1:2180/sp/RstInfServlet?";
    	String params = null;
    	if(category == 1){
    		params = "t=2&kind=APP&code=99&type=021309&page="+pageKsxx;
    	}else if(category == 2){
    		params = "t=2&kind=APP&code=99&type=021308&page="+pageQzxx;
    	}else if(category == 3){
    		params = "t=2&kind=APP&code=99&type=021310&page="+pageZpxx;
    	}
    	httpUrl+=params;
    	request.request(httpUrl, new GuideRequestCallback(this));
    }
    
    /**
     * i indexes items directly, so it must lie in 0..items.size()-1 or get throws
     * IndexOutOfBoundsException; the detail screen receives that entry's content and title as
     * extras.
     */
    @Override
    public final void a(int i){ //打开详情页
    	Intent intent=new Intent();
		intent.putExtra("content", ((GuideItem)items.get(i)).getContent());
		intent.putExtra("title", ((GuideItem)items.get(i)).getTitle());
		intent.setClass(GuideActivity.this, GTextActivity.class);
		this.startActivity(intent);
    }
    
    /**
     * result must not be null: only JSONException is caught, so a NullPointerException from trim
     * leaves the method.
     */
    public final void parseList(String result){
    	try {  
    		result = result.trim();
    		JSONObject jsonobj = new JSONObject(result);
        	JSONArray jsonarray = jsonobj.getJSONArray("list");
        	Log.i("数组:", String.valueOf(jsonarray.length()));
        	// If the last entry's djs equals lastDjs, say 57 both times, nothing is added and the
        	// method returns after listView.k(). An empty list skips this check and leaves lastDjs
        	// unchanged.
        	if(jsonarray.length() > 0){
        		JSONObject obj = jsonarray.getJSONObject(jsonarray.length()-1);
        		int djs = obj.getInt("djs");
        		if(djs == lastDjs){
        			listView.k();
        			return;
        		}
        		lastDjs = djs;
        	}
        	// Page 1 of the current category replaces what is shown and later pages append, so an
        	// empty reply on page 1 empties a non-empty list.
        	if(items.size()>0){
        		if(category == 1){
        			if(pageKsxx==1)items.clear();
        		}else if(category == 2){
        			if(pageQzxx==1)items.clear();
        		}else{
        			if(pageZpxx==1)items.clear();
        		}
    		}
        	for (int i = 0;i<jsonarray.length();i++){
        		GuideItem item = new GuideItem();
        		JSONObject p2 = jsonarray.getJSONObject(i);  
        		item.setTitle(p2.getString("title")); //标题
        		item.setDjs(p2.getString("djs")); //时间
        		item.setContent(p2.getString("content")); //内容
        		items.add(item);
        	}
        	// Runs after every reply not dropped as a repeat, an empty one included.
        	adapter.notifyDataSetChanged();
        	if(loadMode == 1){
				listView.l();
				listView.i();
			}else if(loadMode == 2){
				listView.j();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if(loadMode == 1){
				listView.l();
				listView.i();
			}else if(loadMode == 2){
				listView.j();
			}
		}
    }
    
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
    	// requestWindowFeature must come before setContentView; here it also precedes
    	// super.onCreate.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide); 
      
        titleView = (TextView) findViewById(R.id.main_dynamic_header_name);
		titleView.setText("办事指南"); 
        
		ksxxButton = (Button) findViewById(R.id.btn_ksxx); 
        ksxxButton.setOnClickListener(this);
        ksxxButton.setSelected(true);
        ksxxButton.setTextColor(Color.rgb(16, 68, 130));
        // Set before loadList below, so the first request asks for category 1, page 1, with the
        // spinner, since loadMode starts at 0.
        category = 1;
        qzxxButton = (Button) findViewById(R.id.btn_qzxx); 
        qzxxButton.setOnClickListener(this);
        zpxxButton = (Button) findViewById(R.id.btn_zpxx); 
        zpxxButton.setOnClickListener(this);
        
        items = new ArrayList();
		listView = (ZrcListView) findViewById(R.id.listView);
        listView.i();
        listView.a(GuideActivity.this);
        adapter = new GuideListAdapter(GuideActivity.this,items);
        listView.a(adapter);
        loadList();
        
        float density = this.getResources().getDisplayMetrics().density;  //初始化控件
        // 50 density-independent pixels in pixels; at density 2.0 this passes 100.
        listView.f((int)(50*density));
        g headerView = new g(this);
        headerView.c();
        headerView.d();
        listView.a(headerView);
        
        f footerView =new f(this);
        footerView.b();
        listView.a(footerView);    
        listView.q();
        listView.r();
        listView.a(new GuideRefreshListener(this));
        listView.b(new GuideLoadMoreListener(this));
    }  
    
    /**
     * All three counters and lastDjs are reset, not only the tapped one's, so a category reopens
     * at page 1 and its first reply is not dropped for matching another category's last djs.
     */
    public void onClick(View v) {  
        listView.i();
        listView.j();
    	loadMode = 0;
    	pageKsxx = 1;
    	pageQzxx = 1;
    	pageZpxx = 1;
    	lastDjs = 0;
    	ksxxButton.setSelected(false);
    	qzxxButton.setSelected(false);
    	zpxxButton.setSelected(false);
    	v.setSelected(true);
    	
    	ksxxButton.setTextColor(Color.rgb(0, 0, 0));
    	qzxxButton.setTextColor(Color.rgb(0, 0, 0));
    	zpxxButton.setTextColor(Color.rgb(0, 0, 0));
    	((Button) v).setTextColor(Color.rgb(16, 68, 130));
        // Every tap loads the tapped category from its first page, the current one too.
        switch (v.getId()) {  
        case R.id.btn_ksxx:  
        	category = 1;
        	loadList();
            break;  
        case R.id.btn_qzxx: 
        	category = 2;
        	loadList();
            break;  
        case R.id.btn_zpxx:
        	category = 3;
        	loadList();
			// -----------------------------------招聘信息事件处理---------------------------------------------
        default:  
            break;  
        }  
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // A press more than 2000 ms after lastBackPressTime shows the toast, stores the time and
        // posts a GuideBackPressResetRunnable for 2000 ms later; with lastBackPressTime 0 the
        // first press always goes this way, and a press 1500 ms after it fails 1500 > 2000 and
        // reaches super. Other keys reach super too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long curTime = System.currentTimeMillis();
            result = curTime - lastBackPressTime > 2000;
            if (result) {
                Toast.makeText(this, "再按一下退出应用", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                new Handler().postDelayed(new GuideBackPressResetRunnable(this), 2000);
            }
        }
        // 第一次按返回键只提示，不退出
        if (result) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    

	
	

	public void onResume() {
		super.onResume();	
	}


	public void onPause() {
		super.onPause();
	}

	
}
