/*
 * Base for the Robolectric tests: RstServer is started once per test class, and the "rst.host"
 * system property is swapped to send requests nowhere or back to it. Tests build screens with
 * start, then poll with waitFor, which keeps running the main looper so results posted from
 * request threads get handled. login and rows let tests set the signed-in id and compare a whole
 * list as one string.
 */
package com.alrivia.pzh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alrivia.stub.RstServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the app's tests: the server stand-in, and waiting for answers on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final String ID = "510402198503150011";
	/**
	 * Read once at class load, before any test changes the property, so serverBack restores the
	 * configured host.
	 */
	static final String HOST = System.getProperty("rst.host");

	@BeforeClass
	public static void startServer() {
		RstServer.start();
	}

	/** Points the app's requests at an address where no server listens, until the test ends. */
	protected static void noServer() {
		System.setProperty("rst.host", "127.0.0.2");
	}

	@After
	public void serverBack() {
		System.setProperty("rst.host", HOST);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1000 && !condition.call(); i++) {
			idle();
			Thread.sleep(10);
		}
		// Checked once more after the loop, so a condition that never held fails here instead of
		// passing silently.
		assertTrue(condition.call());
	}

	protected static <T extends Activity> T start(Class<T> type, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		// Extras go in as key, value pairs: start(X.class, "type", "1") puts type=1.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static void login() {
		RuntimeEnvironment.getApplication().getSharedPreferences("login_info", 0).edit().putString("sfz", ID).commit();
	}

	protected static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The texts of a list's rows, a row's texts joined by spaces, the rows by "|". */
	protected static String rows(ListView list) {
		String s = "";
		for (int n = 0; n < list.getCount(); n++) {
			s += (n > 0 ? "|" : "") + text(list.getAdapter().getView(n, null, list)).trim();
		}
		return s;
	}

	static String text(View view) {
		if (!(view instanceof ViewGroup)) {
			// Each label adds its text and a space, so a row of "a" and "b" becomes "a b " before
			// rows trims it.
			return view instanceof TextView ? ((TextView) view).getText() + " " : "";
		}
		String s = "";
		for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
			s += text(((ViewGroup) view).getChildAt(n));
		}
		return s;
	}
}
