/*
 * WebViewClient for Custompage346909 that mirrors page loads on the activity. Load start sets
 * showProgressOnCreate and shows the Refresh item's progress; load finish clears the flag and
 * hides the progress.
 */
package com.mivorio.dev589470.app575929;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the Refresh item's progress while the page loads. Links go on loading in the WebView.
 */
public class ViewClient346909 extends WebViewClient
{
    private final Custompage346909 activity;

    public ViewClient346909(Custompage346909 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        // Kept for onCreateOptionsMenu when loading starts before the menu exists.
        activity.showProgressOnCreate = true;
        activity.showRefreshProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        // Cleared first so that a menu built after the load ends starts without progress.
        activity.showProgressOnCreate = false;
        activity.hideRefreshProgress();
    }
}
