/*
 * Feeds the home banner ViewPager from NewHomePage.pageViews. The huge count from getCount lets
 * every position map onto that array by modulo, so the same few views are reused as the user keeps
 * swiping in either direction.
 */
package com.alrivia.pzh;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

public final class HomeBannerPagerAdapter extends PagerAdapter {
    final NewHomePage page;

    public HomeBannerPagerAdapter(NewHomePage page) {
        this.page = page;
    }

    // Practically endless paging; positions wrap around the banner views.
    @Override
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        // A view that is already attached makes addView throw, and that is swallowed here; the
        // view is returned either way. With three banner views, position 7 maps to index 1.
        try {
            ((ViewPager) container).addView(page.pageViews[position % page.pageViews.length], 0);
        } catch (Exception e) {
        }
        return page.pageViews[position % page.pageViews.length];
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
    }
}
