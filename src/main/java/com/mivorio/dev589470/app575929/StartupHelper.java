/*
 * Shows dialog 0 only while the default preferences lack a true started flag.
 */
package com.mivorio.dev589470.app575929;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Shows the app's dialog on its first start.
 */
public final class StartupHelper
{
    private static final String STARTED = "started";

    private StartupHelper()
    {
    }

    public static void run(Activity activity)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!preferences.getBoolean(STARTED, false))
        {
            // The flag is shared by all pages and is committed before the dialog shows, so any
            // later start, on any page, skips the dialog.
            preferences.edit().putBoolean(STARTED, true).commit();
            activity.showDialog(0);
        }
    }
}
