/*
 * Runnable that passes the MainActivity it holds to MainActivity.resetBackPressTime whenever it
 * runs.
 */
package com.alrivia.pzh;

final class MainBackPressResetRunnable implements Runnable {
    final MainActivity activity;

    MainBackPressResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.resetBackPressTime(activity);
    }
}
