// Stand-in for the zrc.widget pull-to-refresh list library, written from its callers.
package zrc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh list. A touch that goes down at the top of the list and moves down more than
 * the pull offset starts the refresh listener on release; showing the last data row while
 * load-more is on starts the load-more listener.
 */
public class ZrcListView extends ZrcAdapterView {

	private g header;
	private f footer;
	private ab refreshListener;
	private ab loadMoreListener;
	private int pullOffset;
	private boolean refreshing;
	private boolean loadMoreOn;
	private boolean loadingMore;
	private boolean downAtTop;
	private boolean pulled;
	private float downY;

	public ZrcListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(new OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				int last = total - getFooterViewsCount();
				if (last > getHeaderViewsCount() && first + visible >= last && loadMoreOn
						&& !loadingMore && loadMoreListener != null) {
					loadingMore = true;
					loadMoreListener.a();
				}
			}
		});
	}

	public void a(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public void a(g headerView) {
		header = headerView;
		addHeaderView(headerView, null, false);
	}

	public void a(f footerView) {
		footer = footerView;
		addFooterView(footerView, null, false);
	}

	public void f(int offset) {
		pullOffset = offset;
	}

	// Item animations: this stand-in draws none.
	public void q() {
	}

	public void r() {
	}

	public void a(ab listener) {
		refreshListener = listener;
	}

	public void b(ab listener) {
		loadMoreListener = listener;
	}

	public void i() {
		loadMoreOn = true;
		footerText("加载中...");
	}

	public void j() {
		loadingMore = false;
	}

	public void k() {
		loadMoreOn = false;
		loadingMore = false;
		footerText("没有更多了");
	}

	public void l() {
		refreshing = false;
		headerText("下拉刷新");
	}

	public void m() {
		refreshing = false;
		headerText("刷新失败");
	}

	private void headerText(String text) {
		if (header != null) header.setText(text);
	}

	private void footerText(String text) {
		if (footer != null) footer.setText(text);
	}

	private void down(MotionEvent ev) {
		downY = ev.getY();
		pulled = false;
		downAtTop = getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) down(ev);
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			down(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			if (downAtTop && ev.getY() - downY > pullOffset) pulled = true;
			break;
		case MotionEvent.ACTION_UP:
			if (pulled && !refreshing && refreshListener != null) {
				refreshing = true;
				headerText("正在刷新...");
				refreshListener.a();
			}
			pulled = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			pulled = false;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
