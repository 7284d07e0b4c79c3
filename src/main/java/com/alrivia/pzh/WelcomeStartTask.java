/*
 * Runs on a worker thread: sleeps one second, launches the intent through the application context,
 * then finishes Welcome; an interruption skips both steps.
 */
package com.alrivia.pzh;

import android.content.Intent;

final class WelcomeStartTask implements Runnable {

	final Welcome activity;
	private final Intent intent;

	WelcomeStartTask(Welcome welcome, Intent intent) {
		activity = welcome;
		this.intent = intent;
	}

	@Override
	public final void run() {
		try {
			// 睡眠1秒
			Thread.sleep(1000);
			activity.getApplicationContext().startActivity(intent);
			activity.finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
