package com.alrivia.pzh;

final class SettingRefreshRunnable implements Runnable {
    final SettingActivity activity;

    SettingRefreshRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SettingActivity.resetBackPressTime(activity);
    }
}
