/*
 * WebChromeClient for Custompage346946 that answers each location prompt from the page's
 * geolocationEnabled field.
 */
package com.mivorio.dev589470.app575929;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's location requests with its own geolocationEnabled setting.
 */
public class ChromeClient346946 extends WebChromeClient
{
    private final Custompage346946 activity;

    public ChromeClient346946(Custompage346946 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
    {
        // The flag is read on each request; retain false means the answer isn't remembered, so
        // each request asks again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
