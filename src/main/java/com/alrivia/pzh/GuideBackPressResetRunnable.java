/*
 * Runnable that calls GuideActivity.resetBackPressTime on the activity it was built with.
 */
package com.alrivia.pzh;

final class GuideBackPressResetRunnable implements Runnable {

	final GuideActivity activity;

	GuideBackPressResetRunnable(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		GuideActivity.resetBackPressTime(activity);
	}
}
