/*
 * Builds the home screen: a looping banner pager with dot indicators, a grid of eight service
 * tiles and an update check. onCreate fills the grid, then calls initViewPager, then sends the
 * version request to HomeVersionCallback, which is handed this activity. showUpdateDialog offers
 * an update whose button leads to downloadApk; that starts HomeDownloadThread, and installApk
 * hides the progress dialog and opens the downloaded APK. Tile clicks are routed by grid position,
 * and record tiles send the user to login when LoginChecker reports no login. Back must be pressed
 * twice within two seconds to leave.
 */
package com.alrivia.pzh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.http.HttpRequest;
import com.alrivia.pzh.util.DataParser;
import com.alrivia.pzh.util.LoginChecker;
import com.alrivia.pzh.subView.LoginActivity;
import com.alrivia.pzh.subView.Obtain;
import com.alrivia.pzh.subView.Position;
import com.alrivia.pzh.subView.SBCommonActivity;
import com.alrivia.pzh.subView.TxDateActivity;
import com.alrivia.pzh.subView.XfDateActivity;
import com.alrivia.pzh.subView.YLBXJFActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class NewHomePage extends Activity implements ViewPager.OnPageChangeListener,
		AdapterView.OnItemClickListener {

	/**
	 * File name under the external storage root that installApk hands to the package installer.
	 */
	String apkFileName = "RST_ApkUpdateAndroid.apk";

	/**
	 * Created together with the activity, so its posts run on the activity's main thread whichever
	 * thread calls installApk.
	 */
	private Handler handler = new Handler();
	/**
	 * downloadApk calls show() on this, so it must be assigned before downloadApk runs or a
	 * NullPointerException follows.
	 */
	public ProgressDialog progressDialog;

	// 广告
	private int[] imageIds;
	private ViewPager viewPager;// android-support-v4中的滑动组件
	/**
	 * One banner view per entry of imageIds; its length is also the modulus onPageSelected uses to
	 * map pager positions back to a banner.
	 */
	ImageView[] pageViews;// 引导效果用到images
	private ImageView[] indicatorViews;// 引导图片标识符
	private ViewGroup indicatorContainer;

	// Gridview
	private GridView gridView;
	/**
	 * Each entry maps "image" to a drawable id and "title" to a label, the two keys the
	 * SimpleAdapter below binds to the item views.
	 */
	ArrayList arrayList;

	// 退出键
	long lastBackPressTime;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newhomepage);

		TextView headerName = (TextView) findViewById(R.id.main_dynamic_header_name);
		headerName.setText("我的社保");

		// 广告
		indicatorContainer = (ViewGroup) findViewById(R.id.viewGroup);
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		// 个人业务办理
		gridView = (GridView) findViewById(R.id.home);
		arrayList = new ArrayList<HashMap<String, Object>>(); // 添加的内容
		// images and text are parallel arrays, and their order fixes the grid positions that
		// onItemClick switches on, so both must be reordered together with that switch.
		int[] images = new int[] { R.drawable.mysocialsecurity_personinformation, // 个人社保信息查询
				R.drawable.mysocialsecurity_accout, // 个人账户余额
				R.drawable.mysocialsecurity_consumption, // 社保卡消费明细
				R.drawable.mysocialsecurity_pay, // 社保缴费明细
				R.drawable.mysocialsecurity_map, // 两定机构地图导航
				R.drawable.mysocialsecurity_job, // 就业信息
				R.drawable.mysocialsecurity_search, // 养老金领取信息
				R.drawable.mysocialsecurity_unemployment }; // 失业金领取信息
		String[] text = new String[] { "个人参保基本信息", "个人账户余额", "社保卡消费明细",
				"社保缴费明细", "两定机构", "就业信息", "养老金领取信息", "失业金领取信息" };
		// The loop runs over images.length, so text must hold at least as many labels or text[i]
		// throws.
		for (int i = 0; i < images.length; i++) {
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("image", images[i]);
			hashMap.put("title", text[i]);
			arrayList.add(hashMap);
		}

		String[] str = new String[] { "image", "title" }; // 与hashMap相对应的键
		int[] id = new int[] { R.id.imageitem, R.id.textitem }; // 内容区域如所示
		SimpleAdapter adapter = new SimpleAdapter(NewHomePage.this, arrayList,
				R.layout.home_gridview_item, str, id);
		gridView.setAdapter(adapter);// 设置Adapter

		gridView.setOnItemClickListener(this);

		// 初始化广告
		initViewPager();

		// 检查更新
		new HttpRequest()
				.request("http://203.0.113.10:2180/sp/RstInfServlet?t=2&kind=APP&type=ANDROID&code=00",
						new HomeVersionCallback(this));
	}

	// 初始化广告
	private void initViewPager() {
		// Four banners; the pager later starts at 4 × 100 = 400, and 400 % 4 = 0 matches the first
		// dot focused below while leaving room to swipe backwards.
		imageIds = new int[] { R.drawable.img1, R.drawable.img2,
				R.drawable.img3, R.drawable.img4 };

		// 广告数量
		indicatorViews = new ImageView[imageIds.length];
		ImageView imageView;
		// 循环加入指示图标
		for (int i = 0; i < indicatorViews.length; i++) {
			imageView = new ImageView(this);

			indicatorViews[i] = imageView;
			if (i == 0) {// 初始first img
				indicatorViews[i]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				indicatorViews[i]
						.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
			indicatorContainer.addView(imageView);
		}

		// 广告图片
		pageViews = new ImageView[imageIds.length];
		for (int i = 0; i < pageViews.length; i++) {
			imageView = new ImageView(this);
			pageViews[i] = imageView;
			imageView.setBackgroundResource(imageIds[i]);
		}

		// 设置Adapter
		viewPager.setAdapter(new HomeBannerPagerAdapter(this));
		// 设置监听，主要是设置点点的背景
		viewPager.setOnPageChangeListener(this);
		// 设置ViewPager的最开始位置
		viewPager.setCurrentItem(pageViews.length * 100);
	}

	// 两秒之后重置按键时间
	static void resetBackPressTime(NewHomePage page) {
		// Zeroing the time makes the next back press count as a first press again.
		page.lastBackPressTime = 0L;
	}

	// 检查是否需要更新的回调函数
	public final void showUpdateDialog(String updateVersion, final String url) {
		// The message combines the installed version name with updateVersion; url goes only to the
		// listener of the update button.
		String currentVersion = DataParser.getVersionName(getApplicationContext());

		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("当前版本：");
		stringBuffer.append(currentVersion);
		stringBuffer.append("，发现新版本：");
		stringBuffer.append(updateVersion);
		stringBuffer.append("，是否更新？");
		Dialog dialog = new AlertDialog.Builder(this).setTitle("人社通更新提示")
				.setMessage(stringBuffer.toString())
				.setPositiveButton("更新", new HomeDownloadClickListener(this, url)) // 设置确定按钮
				.setNegativeButton("暂不更新", new HomeCancelClickListener(this)) // 设置取消按钮
				.create();

		// 显示对话框
		dialog.show();
	}

	/**
	 * 下载APK文件
	 */
	public final void downloadApk(String url) {
		// The dialog is shown before the thread starts, so it is already visible while the
		// download runs in the background.
		progressDialog.show(); // 显示进度对话框

		// 开启一个新的线程下载
		new HomeDownloadThread(this, url).start();
	}

	/**
	 * 安装APK文件
	 */
	public final void installApk() {
		// 隐藏进度对话框
		handler.post(new HomeDismissRunnable(this));

		// 安装APK文件
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// ACTION_VIEW with the package-archive MIME type asks the system installer to open the
		// file named by apkFileName.
		intent.setDataAndType(
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(), apkFileName)),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	// 依据viewPage的位置来改变indicator图标
	@Override
	public final void onPageSelected(int position) {
		// Pager positions run far past the banner count, so the remainder picks the dot: position
		// 401 with 4 banners gives 1, the second dot.
		int newPosition = position % pageViews.length;// 余数
		for (int i = 0; i < indicatorViews.length; i++) {
			if (i == (newPosition)) {
				indicatorViews[i]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				indicatorViews[i]
						.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Tiles 4 and 5 (institution map and job information) open without any login check.
		if (position == 4 || position == 5) {// 两定机构地图导航、就业信息
			Intent intent = new Intent();
			switch (position) {
			case 4:// 两定机构地图导航
				intent.setClass(NewHomePage.this, Position.class);
				startActivity(intent);
				break;
			default:
				intent.setClass(NewHomePage.this, Obtain.class);
				startActivity(intent);
			}
		} else {
			// Every other tile needs a login; each record screen receives its type code as the
			// "type" extra.
			if (LoginChecker.isLoggedIn(getApplicationContext())) {
				Intent intent = new Intent();
				switch (position) {
				case 0:// 个人参保基本信息查询
					intent.putExtra("type", "1");
					intent.setClass(NewHomePage.this, SBCommonActivity.class);
					startActivity(intent);
					break;
				case 1:// 个人账户余额查询
					intent.putExtra("type", "2");
					intent.setClass(NewHomePage.this, SBCommonActivity.class);
					startActivity(intent);
					break;
				case 2:// 社保卡消费明细
					intent.putExtra("type", "3");
					intent.setClass(NewHomePage.this, XfDateActivity.class);
					startActivity(intent);
					break;
				case 3:// 社保缴费情况查询
					intent.putExtra("type", "6");
					intent.setClass(NewHomePage.this, YLBXJFActivity.class);
					startActivity(intent);
					break;
				case 6:// 养老金领取信息
					intent.putExtra("type", "4");
					intent.setClass(NewHomePage.this, TxDateActivity.class);
					startActivity(intent);
					break;
				// Only position 7 can reach this branch, since the grid has eight tiles and
				// positions 4 and 5 were handled above.
				default:// 失业金领取信息
					intent.putExtra("type", "14");
					intent.setClass(NewHomePage.this, XfDateActivity.class);
					startActivity(intent);
					break;
				}
			} else {
				startActivity(new Intent(NewHomePage.this,
						LoginActivity.class));
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press shows a toast and is consumed by returning false; a second press
		// within 2000 ms goes to super for normal back handling. Presses 1500 ms apart exit, while
		// presses 2500 ms apart only repeat the toast.
		boolean exit = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Toast.makeText(this, "再按一下退出应用",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
				// 两秒之后刷新时间
				new Handler().postDelayed(new HomeBackPressResetRunnable(this), 2000);
			} else {
				exit = true;
			}
			if (exit == false) {
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
