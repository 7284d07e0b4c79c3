package com.alrivia.pzh;

final class NoticeReloadRunnable implements Runnable {
    final NoticeActivity activity;

    NoticeReloadRunnable(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NoticeActivity.resetBackPressTime(activity);
    }
}
