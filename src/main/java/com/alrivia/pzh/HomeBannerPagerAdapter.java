package com.alrivia.pzh;

import android.support.v4.view.ViewPager;
import android.support.v4.view.aa;
import android.view.View;

public final class HomeBannerPagerAdapter extends aa {
    final NewHomePage page;

    public HomeBannerPagerAdapter(NewHomePage page) {
        this.page = page;
    }

    // Practically endless paging; positions wrap around the banner views.
    @Override
    public final int c() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final boolean a(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object a(View container, int position) {
        try {
            ((ViewPager) container).addView(page.pageViews[position % page.pageViews.length], 0);
        } catch (Exception e) {
        }
        return page.pageViews[position % page.pageViews.length];
    }

    @Override
    public final void d() {
    }
}
