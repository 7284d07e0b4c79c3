/*
 * Covers the launch flow and the main tab frame: Welcome must start MainActivity no sooner than a
 * second, the radio buttons switch tabs by tag, and every tab page asks for a second BACK press
 * before exiting.
 */
package com.alrivia.pzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.alrivia.panzhihua.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTest {

	@Test
	public void welcomeStartsMainAfterOneSecond() throws Exception {
		long begin = System.currentTimeMillis();
		Robolectric.buildActivity(Welcome.class).setup();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		// Measured in wall-clock time, which waitFor's 10 ms sleeps let pass.
		assertTrue(System.currentTimeMillis() - begin >= 1000);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void radioButtonsSelectTabsByTag() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("tab_tag_home", main.getTabHost().getCurrentTabTag());
		int[] buttons = { R.id.notice_button, R.id.guide_button, R.id.setting_button, R.id.home_button };
		String[] tags = { "tab_tag_notice", "tab_tag_guide", "tab_tag_setting", "tab_tag_home" };
		// Checking a button alone, with no click, must switch the tab.
		for (int i = 0; i < buttons.length; i++) {
			((RadioButton) main.findViewById(buttons[i])).setChecked(true);
			assertEquals(tags[i], main.getTabHost().getCurrentTabTag());
		}
	}

	@Test
	public void backTwiceWithinTwoSecondsOnEveryTabPage() {
		Class[] pages = { MainActivity.class, NewHomePage.class, NoticeActivity.class, GuideActivity.class,
				SettingActivity.class };
		for (Class page : pages) {
			Activity activity = (Activity) Robolectric.buildActivity(page).setup().get();
			KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			// The first BACK returns false with the toast; a second within the window returns
			// true.
			assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
			assertEquals("再按一下退出应用", ShadowToast.getTextOfLatestToast());
			assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
			// Advancing the looper clock by 2000 ms lets the window expire, so the next BACK acts
			// as a first press again.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
			// Reset so the toast checked next is one raised by that press.
			ShadowToast.reset();
			// The page's name labels the assertion, telling which page failed.
			assertFalse(page.getSimpleName(), activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
			assertEquals("再按一下退出应用", ShadowToast.getTextOfLatestToast());
		}
	}
}
