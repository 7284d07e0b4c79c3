/*
 * A final AlertDialog subclass whose no-argument constructor passes a null Context to the
 * superclass and whose onCreate only delegates.
 */
package com.alrivia.pzh.subView;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public final class BaseAlertDialog extends AlertDialog
{
    protected final void onCreate(Bundle state) {
        super.onCreate(state);
    }

    protected BaseAlertDialog()
    {
        super((Context) null);
    }
}
