/*
 * Exercises the two tabbed news pages, the policy news list and the web page. The tabbed pages
 * share one scenario in tab: their list holds a header row at position 0 and a footer row last,
 * which dataRows, title and toEnd account for, and every step waits on the main looper for
 * RstServer's answer. Other tests cover a failed load-more, an unknown news type and the web
 * view's link, dialog and back-key handling.
 */
package com.alrivia.pzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.adapter.GuideItem;
import com.alrivia.pzh.subView.GTextActivity;
import com.alrivia.pzh.subView.MyWebViewActivity;
import com.alrivia.pzh.subView.ZCFGActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class InfoPagesTest extends AppTest {
	static final String NET = "因网络原因，请重新点击!";

	static ListView list(Activity a) {
		return a.findViewById(R.id.listView);
	}

	static int dataRows(ListView l) {
		// Subtracts the header and the footer row, so 12 items show as a count of 14.
		return l.getCount() - 2;
	}

	static String title(ListView l, int i) {
		// Offset by one to skip the header row.
		return ((GuideItem) l.getItemAtPosition(i + 1)).getTitle();
	}

	static String text(ListView l, int position) {
		return ((TextView) l.getAdapter().getView(position, null, l)).getText().toString();
	}

	static void toEnd(ListView l) {
		// getCount() - 2 is the last data row; selecting it is what these tests use to load the
		// next page.
		l.setSelection(l.getCount() - 2);
	}

	/** Start, more, repeat stop, pull refresh, categories (paging reset), row tap, on one tab page. */
	static void tab(Class<? extends Activity> type, int[] buttons, String... names) throws Exception {
		Activity a = start(type);
		ListView l = list(a);
		waitFor(() -> dataRows(l) == 10);
		assertEquals(names[0] + "1", title(l, 0));
		for (int act : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			// A press at y 10, dragged and released at y 300, is a pull-down of 290 pixels;
			// afterwards the header label must be back to its idle text and the first page must
			// still hold 10 rows.
			l.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, 10, act == 0 ? 10 : 300, 0));
		}
		waitFor(() -> text(l, 0).equals("下拉刷新"));
		assertEquals(10, dataRows(l));
		toEnd(l);
		// The second page adds two rows, 10 to 12; a further load finds none and the footer shows
		// its no-more text.
		waitFor(() -> dataRows(l) == 12);
		assertEquals(names[0] + "12", title(l, 11));
		toEnd(l);
		waitFor(() -> text(l, l.getCount() - 1).equals("没有更多了"));
		assertEquals(12, dataRows(l));
		for (int i : new int[] { 1, 2, 0 }) {
			a.findViewById(buttons[i]).performClick();
			// Categories 1 and 2 end with the no-more footer while category 0 ends with the
			// loading footer, and the count back at 10 afterwards confirms paging restarted.
			waitFor(() -> title(l, 0).equals(names[i] + "1") && text(l, l.getCount() - 1).equals(i > 0 ? "没有更多了" : "加载中..."));
		}
		assertEquals(10, dataRows(l));
		// Position 2 is the second data row because of the header, so the text page gets the
		// second item's title and content.
		l.performItemClick(null, 2, 0);
		Intent started = nextStarted(a);
		assertEquals(GTextActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(names[0] + "2", started.getStringExtra("title"));
		assertEquals(names[0] + "2的正文。", started.getStringExtra("content"));
	}

	@Test
	public void guideTab() throws Exception {
		tab(GuideActivity.class, new int[] { R.id.btn_ksxx, R.id.btn_qzxx, R.id.btn_zpxx }, "考试信息", "求职信息", "招聘信息");
	}

	@Test
	public void noticeTab() throws Exception {
		tab(NoticeActivity.class, new int[] { R.id.btn_dtxx, R.id.btn_tzgg, R.id.btn_zcfg }, "动态信息", "通知公告", "政策法规");
	}

	// Load-more with no server: toast, and each tab's page counter back to 1.
	@Test
	public void noServerPutsPageBackAndToasts() throws Exception {
		GuideActivity g = start(GuideActivity.class);
		NoticeActivity n = start(NoticeActivity.class);
		waitFor(() -> dataRows(list(g)) == 10 && dataRows(list(n)) == 10);
		// From here each tab's load-more fails; the toast is reset and waited for per activity so
		// the first toast cannot satisfy the second wait.
		noServer();
		for (Activity a : new Activity[] { g, n }) {
			ShadowToast.reset();
			toEnd(list(a));
			waitFor(() -> NET.equals(ShadowToast.getTextOfLatestToast()));
		}
		assertEquals(1, g.pageKsxx);
		assertEquals(1, n.dynamicInfoPage);
		// A tab whose load failed loads when tapped again.
		int[] tabs = { R.id.btn_qzxx, R.id.btn_tzgg };
		String[] firsts = { "求职信息1", "通知公告1" };
		for (int i = 0; i < 2; i++) {
			Activity a = i == 0 ? g : n;
			String first = firsts[i];
			ShadowToast.reset();
			a.findViewById(tabs[i]).performClick();
			// The first tap fails with the toast, and the same tap after the server is back loads
			// that category's first item.
			waitFor(() -> NET.equals(ShadowToast.getTextOfLatestToast()));
			serverBack();
			a.findViewById(tabs[i]).performClick();
			waitFor(() -> title(list(a), 0).equals(first));
			noServer();
		}
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void policyNewsListAndTap() throws Exception {
		Activity a = start(ZCFGActivity.class, "n_id", "1");
		ListView l = list(a);
		waitFor(() -> l.getCount() == 2);
		// The dialog shown while loading must be dismissed once the list arrives.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		View row = l.getAdapter().getView(1, null, l);
		assertEquals("养老金上调", ((TextView) row.findViewById(R.id.listitem_title)).getText());
		assertEquals("2024-02-15", ((TextView) row.findViewById(R.id.listitem_content)).getText());
		l.performItemClick(row, 1, 1);
		Activity t = Robolectric.buildActivity(GTextActivity.class, nextStarted(a)).setup().get();
		assertEquals("养老金上调", text(t, R.id.gtext_title));
		assertEquals("2024-02-15", text(t, R.id.gtext_time));
		assertEquals("退休人员基本养老金上调3%。", text(t, R.id.gtext_content));
	}

	// An unknown news type lists nothing; with no server a toast, the dialog closed.
	@Test
	public void policyNewsUnknownTypeAndNoServer() throws Exception {
		Activity a = start(ZCFGActivity.class, "n_id", "9");
		waitFor(() -> list(a).getAdapter() != null);
		// An unknown n_id still sets an adapter, just an empty one.
		assertEquals(0, list(a).getCount());
		noServer();
		start(ZCFGActivity.class, "n_id", "1");
		waitFor(() -> NET.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	// URL with dialog, closed on finish; links stay inside; BACK walks history, then leaves; back button.
	@Test
	public void webPage() {
		Activity a = start(MyWebViewActivity.class);
		WebView w = a.findViewById(R.id.webView);
		ShadowWebView s = shadowOf(w);
		assertEquals("http://weibo.com/exampleaccount", s.getLastLoadedUrl());
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		WebViewClient c = s.getWebViewClient();
		// The client reports the link as handled and loads it in the same view.
		assertTrue(c.shouldOverrideUrlLoading(w, "http://weibo.com/x"));
		assertEquals("http://weibo.com/x", s.getLastLoadedUrl());
		c.onPageFinished(w, "http://weibo.com/x");
		assertFalse(d.isShowing());
		s.setCanGoBack(true);
		back(a);
		// With history, BACK calls goBack once and keeps the page; without it, BACK finishes the
		// page.
		assertEquals(1, s.getGoBackInvocations());
		assertFalse(a.isFinishing());
		s.setCanGoBack(false);
		back(a);
		assertTrue(a.isFinishing());
		Activity b = start(MyWebViewActivity.class);
		b.findViewById(R.id.btn_back).performClick();
		assertTrue(b.isFinishing());
		// Leaving by the back button also dismisses the loading dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
