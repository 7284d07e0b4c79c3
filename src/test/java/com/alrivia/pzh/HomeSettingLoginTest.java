/*
 * Checks the home page, the settings page and the login page against RstServer: banner indicator
 * dots, the service grid with and without a signed-in user, the version check and update download
 * from both pages, and logging in and out. Helpers read the latest toast and alert dialog as plain
 * strings, press a dialog button, and open the info page an intent names to read its type and
 * header.
 */
package com.alrivia.pzh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.subView.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeSettingLoginTest extends AppTest {
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login_info", 0);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Title and message of the latest alert dialog. */
	static String dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Returns an empty string rather than null when no dialog exists yet, so waitFor
		// conditions can call equals on it.
		return d == null ? "" : shadowOf(d).getTitle() + "|" + shadowOf(d).getMessage();
	}

	static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs what the click posted to the main looper before the test reads its effects.
		idle();
	}

	/** Type and title of the ShowInfoActivity page the intent opens. */
	static String info(Intent it) {
		assertEquals(ShowInfoActivity.class.getName(), it.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(ShowInfoActivity.class, it).setup().get();
		// The type extra and the header text are joined, e.g. type "1" with header 帮助 gives "1帮助".
		return it.getStringExtra("type") + ((TextView) a.findViewById(R.id.main_dynamic_header_sub_name)).getText();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	@Test
	public void bannerDotFollowsSwipes() {
		NewHomePage h = start(NewHomePage.class);
		ViewGroup dots = h.findViewById(R.id.viewGroup);
		ViewPager vp = h.findViewById(R.id.viewPager);
		assertEquals(4, dots.getChildCount());
		for (int n = 0; n < 9; n++) {
			vp.setCurrentItem(vp.getCurrentItem() + 1);
			idle();
			for (int i = 0; i < 4; i++) {
				// The dot at currentItem % 4 must be the focused one and all others unfocused:
				// when the item is 6, dot 2 is focused and dots 0, 1 and 3 are not.
				assertEquals(vp.getCurrentItem() % 4 == i ? R.drawable.page_indicator_focused
						: R.drawable.page_indicator_unfocused,
						shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
			}
		}
		assertEquals(4, vp.getChildCount());
	}

	@Test
	public void serviceGridOpensEachServiceOrLogin() {
		NewHomePage h = start(NewHomePage.class);
		GridView g = h.findViewById(R.id.home);
		String[] t = { "个人参保基本信息", "个人账户余额", "社保卡消费明细", "社保缴费明细", "两定机构", "就业信息", "养老金领取信息", "失业金领取信息" };
		Class[] in = { SBCommonActivity.class, SBCommonActivity.class, XfDateActivity.class, YLBXJFActivity.class,
				Position.class, Obtain.class, TxDateActivity.class, XfDateActivity.class };
		String[] types = { "1", "2", "3", "6", null, null, "4", "14" };
		for (int p = 0; p < 2; p++) {
			for (int i = 0; i < 8; i++) {
				assertEquals(t[i], ((TextView) g.getChildAt(i).findViewById(R.id.textitem)).getText().toString());
				g.performItemClick(g.getChildAt(i), i, i);
				Intent it = nextStarted(h);
				// Before login only items 4 and 5 open their pages; the other six start
				// LoginActivity with no type extra. After login() at the end of the first pass all
				// eight open, e.g. item 2 reaches XfDateActivity with type "3".
				boolean open = p == 1 || i == 4 || i == 5;
				assertEquals((open ? in[i] : LoginActivity.class).getName(), it.getComponent().getClassName());
				assertEquals(open ? types[i] : null, it.getStringExtra("type"));
			}
			login();
		}
	}

	@Test
	public void versionCheckOnHomeAndSettings() throws Exception {
		String update = "人社通更新提示|当前版本：1.0，发现新版本：1.1，是否更新？";
		NewHomePage h = start(NewHomePage.class);
		waitFor(() -> dialog().equals(update));
		// Feeding the callback a code "0" answer directly shows the service-error toast without a
		// server round trip.
		new HomeVersionCallback(h).onSuccess("{\"code\":\"0\"}");
		assertEquals("对不起，服务异常!", toast());
		SettingActivity s = start(SettingActivity.class);
		s.tableView.getChildAt(0).performClick();
		waitFor(() -> dialog().equals(update));
		new SettingVersionCallback(s).onSuccess("{\"code\":\"0\"}");
		assertEquals("对不起，服务异常!", toast());
		// Code "1" with a listed version equal to the current 1.0 yields the up-to-date dialog
		// instead of the update offer.
		new SettingVersionCallback(s).onSuccess("{\"code\":\"1\",\"list\":[{\"version\":\"1.0\",\"url\":\"\"}]}");
		assertEquals("软件更新|当前版本：1.0\n已是最新版本，无需更新", dialog());
		noServer();
		s.tableView.getChildAt(0).performClick();
		waitFor(() -> "因网络原因，请重新点击!".equals(toast()));
		// Cleared so the next wait sees a toast raised by the new home page, not the one just
		// checked.
		ShadowToast.reset();
		start(NewHomePage.class);
		waitFor(() -> "因网络原因，请重新点击!".equals(toast()));
	}

	@Test
	public void updateDownloadsAndStartsInstall() throws Exception {
		byte[] apk = Files.readAllBytes(Paths.get("stubs/server/update.apk"));
		// Home page and settings save the download under different names, indexed by the loop
		// pass.
		String[] files = { "RST_ApkUpdateAndroid.apk", "PZH_RST.apk" };
		for (int i = 0; i < 2; i++) {
			Activity a = i == 0 ? start(NewHomePage.class) : start(SettingActivity.class);
			if (i == 1) {
				((SettingActivity) a).tableView.getChildAt(0).performClick();
			}
			waitFor(() -> dialog().startsWith("人社通更新提示"));
			press(Dialog.BUTTON_POSITIVE);
			// Kept before the download ends so the test can check afterwards that this progress
			// dialog was dismissed.
			Dialog pd = ShadowDialog.getLatestDialog();
			assertEquals("正在下载|请稍后...", dialog());
			waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
			// Idled once more so any dismissal still queued on the main looper runs before
			// isShowing is read.
			idle();
			assertFalse(pd.isShowing());
			Intent it = nextStarted(a);
			File f = new File(Environment.getExternalStorageDirectory(), files[i]);
			assertEquals(Intent.ACTION_VIEW, it.getAction());
			assertEquals(Uri.fromFile(f), it.getData());
			assertEquals("application/vnd.android.package-archive", it.getType());
			// The saved file must equal stubs/server/update.apk byte for byte.
			assertArrayEquals(apk, Files.readAllBytes(f.toPath()));
		}
	}

	@Test
	public void settingsMenuLoginAndLogout() {
		SettingActivity s = start(SettingActivity.class);
		String[] rows = { "检查版本", "帮助", "关于" };
		for (int i = 0; i < 3; i++) {
			assertEquals(rows[i], ((TextView) s.tableView.getChildAt(i).findViewById(R.id.listitem_title)).getText().toString());
		}
		s.tableView.getChildAt(1).performClick();
		assertEquals("1帮助", info(nextStarted(s)));
		s.tableView.getChildAt(2).performClick();
		assertEquals("2关于", info(nextStarted(s)));
		// Signed out: the login button opens LoginActivity and the logout button only toasts.
		click(s, R.id.my_btn_login);
		assertEquals(LoginActivity.class.getName(), nextStarted(s).getComponent().getClassName());
		click(s, R.id.my_btn_exit);
		assertEquals("请先登陆!", toast());
		login();
		// Signed in: the login button toasts instead of starting anything.
		click(s, R.id.my_btn_login);
		assertEquals("已登陆!", toast());
		assertNull(nextStarted(s));
		click(s, R.id.my_btn_exit);
		assertEquals("注销|确认马上注销吗？", dialog());
		press(Dialog.BUTTON_POSITIVE);
		// Confirming logout removes the sfz key, not merely blanks it.
		assertFalse(prefs().contains("sfz"));
		assertEquals("注销成功!", toast());
	}

	static LoginActivity signIn(String sfz, String pwd) {
		LoginActivity a = start(LoginActivity.class);
		((EditText) a.findViewById(R.id.login_sfz)).setText(sfz);
		((EditText) a.findViewById(R.id.login_pwd)).setText(pwd);
		click(a, R.id.login_button);
		return a;
	}

	@Test
	public void loginStoresIdOnlyWhenRight() throws Exception {
		// An empty password is rejected before any request: a toast and no dialog at all.
		signIn(ID, "");
		assertEquals("身份证号和密码不能为空!", toast());
		assertNull(ShadowDialog.getLatestDialog());
		LoginActivity a = signIn(ID, "654321");
		waitFor(() -> "身份证号或密码错误!".equals(toast()));
		// A wrong password leaves nothing stored and keeps the page open.
		assertFalse(prefs().contains("sfz") || a.isFinishing());
		click(a, R.id.login_forget);
		assertEquals("3忘记密码", info(nextStarted(a)));
		click(a, R.id.login_register);
		assertEquals("4注册", info(nextStarted(a)));
		noServer();
		signIn(ID, "123456");
		waitFor(() -> "因网络原因，请重新登录!".equals(toast()));
		assertFalse(prefs().contains("sfz"));
		// Restored mid-test so the last sign-in reaches the server; @After restores it again
		// afterwards.
		serverBack();
		LoginActivity b = signIn(ID, "123456");
		// Success is seen as the page finishing, after which the id is in the preferences.
		waitFor(b::isFinishing);
		assertEquals(ID, prefs().getString("sfz", null));
		assertEquals("登录成功!", toast());
	}
}
