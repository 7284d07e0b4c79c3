package com.alrivia.pzh;

final class GuideResetTask implements Runnable {

	final GuideActivity tag;

	GuideResetTask(GuideActivity guideactivity) {
		tag = guideactivity;
	}

	@Override
	public final void run() {
		GuideActivity.resetBackPressTime(tag);
	}
}
