package com.alrivia.pzh;

import android.content.Intent;

final class WelcomeStartTask implements Runnable {

	final Welcome tag;
	private final Intent intent;

	WelcomeStartTask(Welcome welcome, Intent intent) {
		tag = welcome;
		this.intent = intent;
	}

	@Override
	public final void run() {
		try {
			// 睡眠1秒
			Thread.sleep(1000);
			tag.getApplicationContext().startActivity(intent);
			tag.finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
