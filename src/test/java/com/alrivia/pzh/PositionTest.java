/*
 * Checks the hospital and pharmacy lists and the map page a row opens. The pager's child 0 holds
 * the two tab labels, and each list sits as first child of pager child page + 1, which list(p,
 * page) follows.
 */
package com.alrivia.pzh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.subView.Map;
import com.alrivia.pzh.subView.Position;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PositionTest extends AppTest {

	@Test
	public void hospitalsAndPharmaciesPages() throws Exception {
		Position p = start(Position.class);
		ViewGroup v = p.findViewById(R.id.pager), s = (ViewGroup) v.getChildAt(0);
		assertEquals("定点医院定点药房", label(s.getChildAt(1)) + label(s.getChildAt(2)));
		// Both lists load independently, so the wait requires rows in each.
		waitFor(() -> list(p, 1).getCount() > 0 && list(p, 0).getCount() > 0);
		assertEquals("市中心医院 东区江南三路34号|市第二人民医院 东区炳草岗大街18号|西区人民医院 西区清香坪街道5号", rows(list(p, 0)));
		assertEquals("康德大药房 东区人民街62号|仁和药店 仁和区仁和街9号", rows(list(p, 1)));
		noServer();
		start(Position.class);
		waitFor(() -> "因网络原因，请重新点击!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void rowOpensMap() throws Exception {
		Map m = map();
		assertEquals("市第二人民医院 东区炳草岗大街18号 经度：101.7180  纬度：26.5851",
				label(m.findViewById(R.id.map_title)) + " " + label(m.findViewById(R.id.map_content)) + " "
				+ label(m.findViewById(R.id.map_position)));
	}

	@Test
	public void navigationStartsBaiduMapWhenInstalled() throws Exception {
		Map m = map();
		m.findViewById(R.id.map_navigate).performClick();
		// Item 0 of the navigation dialog is chosen; with the package checked below not installed,
		// only a toast results.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("你没有安装百度地图客户端", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted(m));
		PackageInfo pi = new PackageInfo();
		pi.packageName = "com.baidu.BaiduMap";
		// Registering a package under that name is enough for the page to treat the app as
		// installed.
		shadowOf(m.getPackageManager()).installPackage(pi);
		m.findViewById(R.id.map_navigate).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent i = nextStarted(m);
		assertEquals("com.baidu.BaiduMap", i.getPackage());
		// The location puts latitude first, 26.5851 then 101.7180, the reverse of the page's
		// longitude-then-latitude label.
		assertTrue(i.getDataString(), i.getDataString().contains("location=26.5851,101.7180&title=市第二人民医院&"));
	}

	static Map map() throws Exception {
		Position p = start(Position.class);
		waitFor(() -> list(p, 0).getCount() > 0);
		// Position 1 is the second hospital, the one the map assertions expect.
		shadowOf(list(p, 0)).performItemClick(1);
		return Robolectric.buildActivity(Map.class, nextStarted(p)).setup().get();
	}

	static ListView list(Position p, int page) {
		// Page 0 is the hospital list and page 1 the pharmacy list.
		return (ListView) ((ViewGroup) ((ViewGroup) p.findViewById(R.id.pager)).getChildAt(page + 1)).getChildAt(0);
	}

	static String label(View v) {
		return ((TextView) v).getText().toString();
	}
}
