/*
 * Dialog button handler whose onClick does nothing; the SettingActivity it holds is never used by
 * the click.
 */
package com.alrivia.pzh;

import android.content.DialogInterface;

final class SettingCancelClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingCancelClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
