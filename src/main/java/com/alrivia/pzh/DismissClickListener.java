/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the SettingActivity it
 * holds is not used by the click.
 */
package com.alrivia.pzh;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    DismissClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
