package com.alrivia.pzh;

import zrc.widget.ab;

final class GuideLoadMoreListener implements ab {

	final GuideActivity tag;

	GuideLoadMoreListener(GuideActivity guideactivity) {
		tag = guideactivity;
	}

	@Override
	public final void a() {
		tag.loadMode = 2;
		if (tag.category == 1)
			tag.pageKsxx++;
		else if (tag.category == 2)
			tag.pageQzxx++;
		else
			tag.pageZpxx++;
		tag.loadList();
	}
}
