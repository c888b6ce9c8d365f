/*
 * DownloadListener for Custompage346909 that sends every download to another app as a view intent
 * instead of saving it.
 */
package com.mivorio.dev589470.app575929;

import android.content.Intent;
import android.net.Uri;

/**
 * Hands a link that the WebView can't show to another app.
 */
public class DownloadListener346909 implements android.webkit.DownloadListener
{
    private final Custompage346909 activity;

    public DownloadListener346909(Custompage346909 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        // Mimetype, size and headers are ignored; if no app handles the URL, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
