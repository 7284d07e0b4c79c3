/*
 * Handles a load-more gesture: marks the load as appending (mode 2), advances the active
 * category's page counter by one, then requests that page.
 */
package com.alrivia.pzh;

import zrc.widget.ab;

final class GuideLoadMoreListener implements ab {

	final GuideActivity activity;

	GuideLoadMoreListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		activity.loadMode = 2;
		if (activity.category == 1)
			activity.pageKsxx++;
		else if (activity.category == 2)
			activity.pageQzxx++;
		else
			activity.pageZpxx++;
		activity.loadList();
	}
}
