package com.alrivia.pzh;

final class HomeRefreshRunnable implements Runnable {
    final NewHomePage page;

    HomeRefreshRunnable(NewHomePage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        NewHomePage.resetBackPressTime(page);
    }
}
