/*
 * Dialog button handler whose onClick does nothing; the NewHomePage it holds is never used by the
 * click.
 */
package com.alrivia.pzh;

import android.content.DialogInterface;

final class HomeCancelClickListener implements DialogInterface.OnClickListener {
    final NewHomePage page;

    HomeCancelClickListener(NewHomePage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
