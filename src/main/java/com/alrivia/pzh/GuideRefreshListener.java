package com.alrivia.pzh;

import zrc.widget.ab;

final class GuideRefreshListener implements ab {

	final GuideActivity tag;

	GuideRefreshListener(GuideActivity guideactivity) {
		tag = guideactivity;
	}

	@Override
	public final void a() {
		tag.loadMode = 1;
		GuideActivity.resetLoadMode(tag);
		if (tag.category == 1)
			tag.pageKsxx = 1;
		else if (tag.category == 2)
			tag.pageQzxx = 1;
		else
			tag.pageZpxx = 1;
		tag.loadList();
	}
}
