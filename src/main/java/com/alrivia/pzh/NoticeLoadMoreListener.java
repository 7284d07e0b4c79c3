/*
 * Load-more callback for NoticeActivity: it sets loadState to 2, advances the page counter of the
 * list chosen by currentType, then reloads.
 */
package com.alrivia.pzh;

import zrc.widget.ab;

final class NoticeLoadMoreListener implements ab {
    final NoticeActivity activity;

    NoticeLoadMoreListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.loadState = 2;
        if (activity.currentType == 1) {
            activity.dynamicInfoPage++;
        } else if (activity.currentType == 2) {
            activity.noticePage++;
        } else {
            activity.policyPage++;
        }
        activity.loadNotices();
    }
}
