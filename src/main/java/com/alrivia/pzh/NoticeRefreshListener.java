/*
 * Refresh callback for NoticeActivity: it sets loadState to 1, calls resetLastDjs, rewinds the
 * page counter chosen by currentType to 1, then reloads.
 */
package com.alrivia.pzh;

import zrc.widget.ab;

final class NoticeRefreshListener implements ab {
    final NoticeActivity activity;

    NoticeRefreshListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.loadState = 1;
        NoticeActivity.resetLastDjs(activity);
        if (activity.currentType == 1) {
            activity.dynamicInfoPage = 1;
        } else if (activity.currentType == 2) {
            activity.noticePage = 1;
        } else {
            activity.policyPage = 1;
        }
        activity.loadNotices();
    }
}
