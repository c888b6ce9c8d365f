/*
 * Shows one page in a WebView inside an action-bar activity. onCreate sets the view up, and the
 * later callbacks forward lifecycle, menu, back-key and state-saving events to the view and to
 * ActivityHooks. onCreate fixes the action-bar theme and applies the clients and settings selected
 * by the instance fields. It then chooses what to load: an asset path built from the
 * NAVIGATION_PAGE extra, else the saved Bundle, else a URL from a string resource. webView is set
 * in onCreate and used by the later key, menu, pause, resume and save callbacks, while refreshItem
 * exists only once onCreateOptionsMenu has run.
 */
package com.mivorio.dev589470.app575929;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage346929 extends SherlockActivity
{
    WebView webView;
    private static ListHelper listHelper = new ListHelper();
    /**
     * -1 means that no theme has been picked yet, so onCreate looks one up through ActionBarHelper
     * only in that case and keeps any value assigned earlier; onStart reapplies it whenever the
     * activity becomes visible.
     */
    int actionBarTheme = -1;
    private int navigationType = -1;
    boolean showTitle = false;
    boolean showProgressOnCreate = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    private MenuItem refreshItem;

    // Calls a no-argument WebView method by name; failures are ignored.
    private void invokeWebViewMethod(String name)
    {
        if (webView!=null)
        {
            try
            {
                // getMethod returns public methods only. If WebView has no public no-argument
                // method of this name, the lookup throws NoSuchMethodException and the pause or
                // resume step is skipped while the rest of the lifecycle continues.
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            }
            catch (NoSuchMethodException e)
            {
            }
            catch (IllegalAccessException e)
            {
            }
            catch (InvocationTargetException e)
            {
            }
        }
    }

    protected final void showRefreshProgress()
    {
        if (refreshItem != null)
        {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideRefreshProgress()
    {
        if (refreshItem != null)
        {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed()
    {
        ActivityHooks.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage346929);

        if (actionBarTheme == -1) {
            actionBarTheme = ActionBarHelper.getActionBarTheme(this);
        }

        // --- Customize action bar ---
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            ActionBarHelper.setupActionBar(actionBar, false, listHelper.lookup(this, "list"));
            ActionBarHelper.configureActionBar(this, actionBar, actionBarTheme);
        }

        // --- Use webview to view the page ---

        CookieSyncManager.createInstance(this);

        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient346929(this));
        if (geolocationEnabled)
        {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new ViewClient346929(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // ECLAIR_MR1 is API level 7, so plugins are enabled only from API 8 on, where
        // setPluginState is available.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // All four zoom and viewport settings follow zoomEnabled; with its default of true the
        // page is zoomable and opens scaled to the screen width.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new DownloadListener346929(this));

        // --- Load the page ---

        String navigationPage = "";
        Intent intent = this.getIntent();
        if (intent!=null) {
            // getStringExtra yields null when the extra is missing, so navigationPage may be null
            // even though it started as "".
            navigationPage = intent.getStringExtra("com.mivorio.dev589470.app575929.NAVIGATION_PAGE");
        }
        if (navigationPage != null && !navigationPage.equals(""))
        {
            webView.loadUrl("file:///android_asset/Custompage346929" + navigationPage);
        }
        else
        {
            // Without the extra, a recreated activity restores its saved WebView state while a
            // first start loads the URL from the string resource.
            if (savedInstanceState !=null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(this.getString(R.string.Custompage346929_webview_content));
            }
        }

        ActivityHooks.attach(this, (LinearLayout) findViewById(R.id.contentLayout), ContentMode.NONE);
        StartupHelper.run(this);
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        switch (id) {
            // Only dialog id 0 is created here; any other id falls to the Activity default, which
            // returns null for unknown ids.
            case 0:
                return DialogHelper.createDialog(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getSupportMenuInflater();
        menuInflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addMenuItems(menuInflater, menu);

        // findItem returns null if the inflated menu has no R.id.refresh, and the refresh progress
        // helpers then have no effect.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnCreate)
        {
            showRefreshProgress();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy()
    {
        ActivityHooks.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back walks the WebView's history first; the default handling sees the key only when
        // there is no earlier page left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.refresh:
                if (webView != null)
                {
                    webView.reload();
                }
                return true;
            default:
                // Refresh above is consumed even without a view to reload. Other items go to
                // ActionBarHelper first, and only those it does not claim reach the superclass.
                if (ActionBarHelper.handleMenuItem(this, item))
                {
                    return true;
                }
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause()
    {
        // Hooks run first here and last in onResume, so the two methods mirror each other.
        // getInstance depends on the createInstance call in onCreate and throws
        // IllegalStateException without it.
        ActivityHooks.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityHooks.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the WebView's back/forward history into outState; onCreate uses it only when no
        // NAVIGATION_PAGE extra is supplied.
        webView.saveState(outState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        ActivityHooks.onStart(this);
        ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarTheme);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        ActivityHooks.onStop(this);
    }
}
