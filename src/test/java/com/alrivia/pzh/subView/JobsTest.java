/*
 * Checks the job list, a job's detail page and the job search form against RstServer. Clicking a
 * list row carries that job's record as a HashMap plus the list's sort settings to the detail
 * page, which shows the fields in its own order; the search form passes its fields as extras to
 * JYSearchInfoActivity.
 */
package com.alrivia.pzh.subView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.AppTest;
import com.alrivia.pzh.JYActivity;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class JobsTest extends AppTest {
	static final String NET = "因网络原因，请重新点击!";

	@Test
	public void jobsListOpensJob() throws Exception {
		Obtain o = obtain();
		assertEquals("销售代表 攀枝花商贸有限公司|会计 攀枝花钢铁建设公司|货车司机 攀西物流公司|厨师 金沙江酒店", rows(o.listView));
		// Position 2 is the third job, whose record carries the contact checked below.
		shadowOf(o.listView).performItemClick(2);
		Intent i = shadowOf(o).getNextStartedActivity();
		assertEquals(ObtainInformation.class.getName(), i.getComponent().getClassName());
		assertEquals("陈先生", ((HashMap) i.getSerializableExtra("soruce")).get("lxr"));
		assertEquals(o.sort, i.getStringExtra("sort"));
		assertEquals(o.sortDesc, i.getStringExtra("sortdesc"));
		// A code 0 answer fed straight to showResult yields the no-jobs toast.
		Obtain.showResult(o, "{\"code\":0}");
		assertEquals("暂无就业信息", ShadowToast.getTextOfLatestToast());
		noServer();
		Robolectric.buildActivity(Obtain.class).setup();
		waitFor(() -> NET.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void jobDetailInSortOrder() throws Exception {
		Obtain o = obtain();
		shadowOf(o.listView).performItemClick(2);
		ObtainInformation d = Robolectric.buildActivity(ObtainInformation.class, shadowOf(o).getNextStartedActivity()).setup().get();
		assertEquals("岗位名称 货车司机|单位名称 攀西物流公司|工种 驾驶员|学历 初中|年龄 25-50|性别 男|待遇 5000-7000|联系人 陈先生|联系电话 0812-3330003",
				rows(d.findViewById(R.id.obtainInfor)));
	}

	@Test
	public void searchFormTypesAndSearch() throws Exception {
		JYActivity f = Robolectric.buildActivity(JYActivity.class).setup().get();
		f.findViewById(R.id.select_type).performClick();
		JYSelTypeActivity s = Robolectric.buildActivity(JYSelTypeActivity.class, shadowOf(f).getNextStartedActivity()).setup().get();
		ListView t = s.findViewById(R.id.jy_type_list);
		assertTrue(rows(t).startsWith("计算机/互联网|销售/客服|财务/会计|"));
		for (int k : new int[] { 3, 5 }) {
			radio(t, k).performClick();
			// After each tap only the tapped row's radio is checked: tapping 3 then 5 leaves 5
			// alone checked.
			for (int n = 0; n < t.getCount(); n++) assertEquals(n == k, radio(t, n).isChecked());
		}
		f.findViewById(R.id.btn_search).performClick();
		Intent i = shadowOf(f).getNextStartedActivity();
		// An untouched form sends all four fields as empty strings rather than leaving them out.
		for (String k : new String[] { "type", "gsmc", "xwgz", "nv" }) assertEquals("", i.getStringExtra(k));
		// Filling gsmc on the same intent narrows the result to the one matching job.
		JYSearchInfoActivity r = Robolectric.buildActivity(JYSearchInfoActivity.class, i.putExtra("gsmc", "酒店")).setup().get();
		waitFor(() -> r.listView.getAdapter() != null);
		assertEquals("厨师 金沙江酒店", rows(r.listView));
		noServer();
		Robolectric.buildActivity(JYSearchInfoActivity.class, i).setup();
		waitFor(() -> NET.equals(ShadowToast.getTextOfLatestToast()));
	}

	static Obtain obtain() throws Exception {
		Obtain o = Robolectric.buildActivity(Obtain.class).setup().get();
		// Returned only after the list has an adapter, so callers can read rows at once.
		waitFor(() -> o.listView.getAdapter() != null);
		return o;
	}

	static RadioButton radio(ListView l, int n) {
		return l.getAdapter().getView(n, null, l).findViewById(R.id.radio_btn);
	}
}
