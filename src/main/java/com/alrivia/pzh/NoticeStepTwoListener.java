package com.alrivia.pzh;

import zrc.widget.ab;

final class NoticeStepTwoListener implements ab {
    final NoticeActivity activity;

    NoticeStepTwoListener(NoticeActivity activity) {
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
