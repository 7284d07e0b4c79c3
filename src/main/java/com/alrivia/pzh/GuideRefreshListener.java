/*
 * Handles pull-to-refresh: marks the load as a refresh (mode 1), clears the remembered last djs,
 * rewinds the active category to page 1, then reloads the list.
 */
package com.alrivia.pzh;

import zrc.widget.ab;

final class GuideRefreshListener implements ab {

	final GuideActivity activity;

	GuideRefreshListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		activity.loadMode = 1;
		GuideActivity.resetLastDjs(activity);
		if (activity.category == 1)
			activity.pageKsxx = 1;
		else if (activity.category == 2)
			activity.pageQzxx = 1;
		else
			activity.pageZpxx = 1;
		activity.loadList();
	}
}
