/*
 * Runnable that passes its SettingActivity to SettingActivity.resetBackPressTime each time it
 * runs.
 */
package com.alrivia.pzh;

final class SettingBackPressResetRunnable implements Runnable {
    final SettingActivity activity;

    SettingBackPressResetRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SettingActivity.resetBackPressTime(activity);
    }
}
