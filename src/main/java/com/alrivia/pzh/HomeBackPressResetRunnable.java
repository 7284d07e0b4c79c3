/*
 * Runnable that hands the NewHomePage it holds to NewHomePage.resetBackPressTime each time it
 * runs.
 */
package com.alrivia.pzh;

final class HomeBackPressResetRunnable implements Runnable {
    final NewHomePage page;

    HomeBackPressResetRunnable(NewHomePage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        NewHomePage.resetBackPressTime(page);
    }
}
