// Stand-in for the zrc.widget pull-to-refresh list library, written from its callers.
package zrc.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Load-more footer: a text row showing the load state. */
public class f extends TextView {

	public f(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setPadding(0, 16, 0, 16);
		setText("加载中...");
	}

	public void b() {
		setTextColor(0xff666666);
	}
}
