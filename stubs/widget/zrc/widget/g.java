// Stand-in for the zrc.widget pull-to-refresh list library, written from its callers.
package zrc.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Pull header: a text row showing the refresh state. */
public class g extends TextView {

	public g(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setPadding(0, 16, 0, 16);
		setText("下拉刷新");
	}

	public void c() {
		setTextColor(0xff666666);
	}

	public void d() {
		setTextSize(14);
	}
}
