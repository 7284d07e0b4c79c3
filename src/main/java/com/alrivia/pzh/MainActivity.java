/*
 * Hosts four screens as tabs of a TabActivity and switches them from a RadioGroup. onCreate builds
 * one Intent per screen, adds the tabs through buildTab under fixed tag strings and checks the
 * group's first button; onCheckedChanged maps each radio id to its tag. The back key needs two
 * presses within two seconds.
 */
package com.alrivia.pzh;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.alrivia.panzhihua.R;

/**
 * 主功能模块，使用TabActivity
 * 
 */
public class MainActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener{
	private RadioGroup tabGroup;
	private TabHost tabHost;
	private Intent homeIntent;		// 主页的Intent
	private Intent noticeIntent;
	private Intent guideIntent;
	private Intent settingIntent;
	long lastBackPressTime;

	// 两秒之后重置按键时间
	static void resetBackPressTime(MainActivity activity) {
		activity.lastBackPressTime = 0L;
	}

	/**
	 * 生成tabSpec，用来设置选项卡的标识
	 * 
	 * @param tag 标识
	 * @param resLabel 文字
	 * @param resIcon 图标
	 * @param content 跳转的Intent对象
	 * @return 选项卡
	 */
	private TabHost.TabSpec buildTab(String tag, int resLabel, int resIcon, Intent content) {
		// Giving setContent an Intent makes the tab start that activity inside the TabHost; the
		// tag given here is what onCheckedChanged looks up.
		return tabHost.newTabSpec(tag).setIndicator(getString(resLabel), getResources().getDrawable(resIcon)).setContent(content);

		//返回的是TabSpec类型，用来设置标签和内容
	}

	/**
	 * 监听导航栏RadioButton的选中事件
	 * @param group 接收事件的RadioGroup
	 * @param checkedId 选中的id
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Tags must match those passed to buildTab exactly; an id with no case leaves the current
		// tab unchanged.
		switch (checkedId) {
			case R.id.home_button:			// 首页
				tabHost.setCurrentTabByTag("tab_tag_home");
				break;
			case R.id.notice_button:
				tabHost.setCurrentTabByTag("tab_tag_notice");
				break;
			case R.id.guide_button:
				tabHost.setCurrentTabByTag("tab_tag_guide");
				break;
			case R.id.setting_button:
				tabHost.setCurrentTabByTag("tab_tag_setting");
				break;
		}
	}


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView; following super.onCreate is allowed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//设置窗口不显示标题
		setContentView(R.layout.activity_main);

		tabGroup = (RadioGroup) findViewById(R.id.main_tab);//找到相应布局里面的某控件
		tabGroup.setOnCheckedChangeListener(this);//设置某个控件的监听器

		//初始化每个Activity的Intent
		homeIntent = new Intent(this, NewHomePage.class);
		noticeIntent = new Intent(this, NoticeActivity.class);
		guideIntent = new Intent(this, GuideActivity.class);
		settingIntent = new Intent(this, SettingActivity.class);

		tabHost = getTabHost();//引用当前标签选项卡
		//添加标签
		tabHost.addTab(buildTab("tab_tag_home", R.string.main_home, R.drawable.icon_1_n, homeIntent));
		//添加新标签
		tabHost.addTab(buildTab("tab_tag_guide", R.string.main_guide, R.drawable.icon_3_n, guideIntent));

		tabHost.addTab(buildTab("tab_tag_notice", R.string.main_notice, R.drawable.icon_2_n, noticeIntent));

		tabHost.addTab(buildTab("tab_tag_setting", R.string.menu_setting, R.drawable.icon_4_n, settingIntent));

		//默认选中第一个标签
		RadioButton radioButton = (RadioButton) tabGroup.getChildAt(0);
		radioButton.setChecked(true);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press more than 2000 ms after lastBackPressTime shows the toast, stores the time
		// and posts a MainBackPressResetRunnable for 2000 ms later; other keys, and a second press
		// within the window, reach super.
		boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long curTime = System.currentTimeMillis();
            result = curTime - lastBackPressTime > 2000;
            if (result) {
                Toast.makeText(this, "再按一下退出应用", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                new Handler().postDelayed(new MainBackPressResetRunnable(this), 2000);
            }
        }
        // 第一次按返回键只提示，不退出
        if (result) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
	}
	
}
