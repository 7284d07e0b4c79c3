package com.alrivia.pzh;

final class GuideBackPressResetRunnable implements Runnable {

	final GuideActivity tag;

	GuideBackPressResetRunnable(GuideActivity guideactivity) {
		tag = guideactivity;
	}

	@Override
	public final void run() {
		GuideActivity.resetBackPressTime(tag);
	}
}
