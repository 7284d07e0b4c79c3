/*
 * Besides the main screen, also builds the home page on its own, prints its texts, and waits for
 * the first dialog it opens to print that message; print walks each view tree depth-first.
 */
package com.alrivia.pzh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): does the launcher's part with the server stand-in running, launches
 * Welcome, follows the intent it starts to MainActivity and prints the texts the screen shows.
 */
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(Welcome.class).setup();
		// Welcome starts MainActivity after a delay, so the intent is polled for instead of read
		// at once.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		System.out.println("Started " + main.getComponent().getClassName() + ", showing tabs:");
		print(activity.getWindow().getDecorView());
		NewHomePage home = Robolectric.buildActivity(NewHomePage.class).setup().get();
		System.out.println("Home tab:");
		print(home.getWindow().getDecorView());
		// The dialog appears later than setup, so it is polled for.
		waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
		System.out.println("Dialog: " + ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
				.findViewById(android.R.id.message)).getText());
	}

	private static void print(View view) {
		// isShown skips labels inside hidden views, such as tabs not on screen, and empty labels
		// are skipped too.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
