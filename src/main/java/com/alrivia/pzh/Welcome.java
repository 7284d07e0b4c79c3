/*
 * Splash screen: shows the welcome layout, then WelcomeStartTask on a new thread waits a second,
 * starts MainActivity and finishes this screen.
 */
package com.alrivia.pzh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.alrivia.panzhihua.R;

public class Welcome extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		
		Intent start = new Intent(this, MainActivity.class);
		// NEW_TASK is required because the task starts the intent from the application context
		// rather than from an activity.
		start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		new Thread( new WelcomeStartTask(this, start) ).start();
	}
}
