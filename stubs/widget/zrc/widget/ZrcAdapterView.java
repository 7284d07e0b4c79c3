// Stand-in for the zrc.widget pull-to-refresh list library, written from its callers.
package zrc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/** A ListView whose row taps report the data index to an x. */
public class ZrcAdapterView extends ListView {

	public ZrcAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(final x listener) {
		setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int index = position - getHeaderViewsCount();
				if (index >= 0 && index < getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
					listener.a(index);
				}
			}
		});
	}
}
