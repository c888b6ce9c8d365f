/*
 * Lifecycle entry points that a page can call with itself as the argument. Every method body is
 * empty, so the calls may come in any order, or not at all, without changing how a page behaves.
 */
package com.mivorio.dev589470.app575929;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The pages' lifecycle hook points. Under ContentMode.NONE no content is attached to a page, so
 * the hooks have nothing to do.
 */
public final class ActivityHooks
{
    private ActivityHooks()
    {
    }

    public static void attach(Activity activity, LinearLayout contentLayout, ContentMode mode)
    {
    }

    public static void onStart(Activity activity)
    {
    }

    public static void onStop(Activity activity)
    {
    }

    public static void onPause(Activity activity)
    {
    }

    public static void onResume(Activity activity)
    {
    }

    public static void onDestroy(Activity activity)
    {
    }

    public static void onBackPressed(Activity activity)
    {
    }
}
