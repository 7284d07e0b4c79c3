/*
 * Runnable that passes its NoticeActivity to NoticeActivity.resetBackPressTime when run, so the
 * reset can go wherever a Runnable is accepted.
 */
package com.alrivia.pzh;

final class NoticeBackPressResetRunnable implements Runnable {
    final NoticeActivity activity;

    NoticeBackPressResetRunnable(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NoticeActivity.resetBackPressTime(activity);
    }
}
