package com.alrivia.pzh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
	static final String HOST = System.getProperty("rst.host");

	@BeforeClass
	public static void startServer() {
		RstServer.start();
	}

	/** Points the app's requests at an address where no server listens, until the test ends. */
	static void noServer() {
		System.setProperty("rst.host", "127.0.0.2");
	}

	@After
	public void serverBack() {
		System.setProperty("rst.host", HOST);
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1000 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.call());
	}

	static <T extends Activity> T start(Class<T> type, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void login() {
		RuntimeEnvironment.getApplication().getSharedPreferences("login_info", 0).edit().putString("sfz", ID).commit();
	}

	static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
