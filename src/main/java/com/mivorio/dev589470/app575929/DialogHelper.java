/*
 * Creates a new AlertDialog on each call, titled with the app name and showing the about message.
 */
package com.mivorio.dev589470.app575929;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the app's dialog (dialog 0).
 */
public final class DialogHelper
{
    private DialogHelper()
    {
    }

    public static Dialog createDialog(Activity activity)
    {
        // A null listener on OK leaves the default behaviour, so the click just closes the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
