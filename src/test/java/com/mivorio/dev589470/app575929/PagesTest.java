/*
 * Robolectric tests that loop over the four page classes and drive each one through its lifecycle.
 * They check what every page does for itself: which asset it loads, how a navigation extra changes
 * that, the Refresh item's progress and reload, back-key history, recreation from saved state,
 * downloads, location prompts, and WebView pause and resume. The helpers reach the WebView through
 * its shadow and the menu through the window's ActionMenuView.
 */
package com.mivorio.dev589470.app575929;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ActionMenuView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages' own jobs, each run on all four pages as the manifest joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest
{
    /**
     * Same order as the action bar list, which ActionBarTest relies on when it checks the selected
     * index.
     */
    static final List<Class<? extends Activity>> PAGES = Arrays.asList(
            Custompage346909.class, Custompage346929.class, Custompage346946.class, Custompage346947.class);

    /**
     * Intent extra that the pages read as a path under their asset folder.
     */
    private static final String EXTRA = "com.mivorio.dev589470.app575929.NAVIGATION_PAGE";

    private static ShadowWebView webView(Activity page)
    {
        return shadowOf((WebView) page.findViewById(R.id.webView1));
    }

    private static String asset(Class<?> page, String path)
    {
        return "file:///android_asset/" + page.getSimpleName() + path;
    }

    private static MenuItem refreshItem(Activity page)
    {
        // Works only once the menu is built, which happens after the activity is made visible.
        return AppStart.find(page.getWindow().getDecorView(), ActionMenuView.class).getMenu().findItem(R.id.refresh);
    }

    private static void pressBack(Activity page)
    {
        // Down then up, since the platform calls onBackPressed on the key-up of a back press it
        // saw go down.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void launcherOpensFirstPageAndEachPageLoadsItsOwnContent() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher must name the first page.
        assertEquals(Custompage346909.class.getName(), launch.getComponent().getClassName());
        for (Class<? extends Activity> type : PAGES)
        {
            Activity page = Robolectric.buildActivity(type).setup().get();
            assertEquals(asset(type, "/index.html"), webView(page).getLastLoadedUrl());
            // open throws if the asset is missing, so this proves the file ships with the app.
            page.getAssets().open(type.getSimpleName() + "/index.html").close();
        }
    }

    @Test
    public void navigationPageExtraLoadsBundledPageAndEmptyOneFallsBack()
    {
        for (Class<? extends Activity> type : PAGES)
        {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(EXTRA, "/index.html#top");
            // The fragment survives, so the extra is appended to the page's asset folder as given.
            assertEquals(asset(type, "/index.html#top"), webView(Robolectric.buildActivity(type, intent).setup().get()).getLastLoadedUrl());
            intent.putExtra(EXTRA, "");
            // An empty extra falls back to /index.html, as if none had been given.
            assertEquals(asset(type, "/index.html"), webView(Robolectric.buildActivity(type, intent).setup().get()).getLastLoadedUrl());
        }
    }

    @Test
    public void refreshReloadsAndShowsProgressWhileLoading()
    {
        for (Class<? extends Activity> type : PAGES)
        {
            // Loading starts before the menu exists.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).create();
            Activity page = controller.get();
            WebView view = (WebView) page.findViewById(R.id.webView1);
            // The client's start callback is fired by hand at this point, so only the flag it sets
            // can carry the progress over to the menu.
            shadowOf(view).getWebViewClient().onPageStarted(view, asset(type, "/index.html"), null);
            controller.start().resume().visible();
            // Once the menu is built, the Refresh item shows a ProgressBar.
            assertTrue(refreshItem(page).getActionView() instanceof ProgressBar);

            shadowOf(view).getWebViewClient().onPageFinished(view, asset(type, "/index.html"));
            // Finishing the load removes the action view.
            assertNull(refreshItem(page).getActionView());
            shadowOf(view).getWebViewClient().onPageStarted(view, asset(type, "/index.html"), null);
            // With the menu in place, a new load shows progress at once.
            assertTrue(refreshItem(page).getActionView() instanceof ProgressBar);

            assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
            // The click is handled and calls reload exactly once.
            assertEquals(1, shadowOf(view).getReloadInvocations());
        }
    }

    @Test
    public void backWalksHistoryThenLeavesAndRecreationKeepsHistoryAndViews()
    {
        for (Class<? extends Activity> type : PAGES)
        {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            webView(controller.get()).pushEntryToHistory("file:///android_asset/a.html");
            // The history now holds a.html then b.html, with b.html current.
            webView(controller.get()).pushEntryToHistory("file:///android_asset/b.html");

            Bundle state = new Bundle();
            controller.saveInstanceState(state);
            // The saved state holds the view hierarchy.
            assertTrue(state.containsKey("android:viewHierarchyState"));
            Activity restored = Robolectric.buildActivity(type).setup(state).get();
            // A page built from that bundle has both history entries again.
            assertEquals(2, ((WebView) restored.findViewById(R.id.webView1)).copyBackForwardList().getSize());

            Activity page = controller.get();
            pressBack(page);
            assertFalse(page.isFinishing());
            // The first back press steps the WebView back to a.html and keeps the page open.
            assertEquals("file:///android_asset/a.html", ((WebView) page.findViewById(R.id.webView1)).getUrl());
            pressBack(page);
            // With no history left, the second press finishes the page.
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void downloadHandsUrlToAnotherApp()
    {
        for (Class<? extends Activity> type : PAGES)
        {
            Activity page = Robolectric.buildActivity(type).setup().get();
            // The page hands on the URL whatever the type and size.
            webView(page).getDownloadListener().onDownloadStart("http://localhost/file.zip", "agent", "", "application/zip", 1);
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse("http://localhost/file.zip"), started.getData());
        }
    }

    @Test
    public void locationRequestIsAnsweredWithThePageSetting()
    {
        // An array so the lambdas can write to it; it starts true, so a false after each prompt
        // shows that the answer came from the page.
        final boolean[] allowed = {true};
        for (Class<? extends Activity> type : PAGES)
        {
            Activity page = Robolectric.buildActivity(type).setup().get();
            webView(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", (origin, allow, retain) -> allowed[0] = allow);
            // A freshly set up page answers false.
            assertFalse(allowed[0]);
        }
        Custompage346909 page = Robolectric.buildActivity(Custompage346909.class).setup().get();
        // The field is read when the prompt comes, so changing it after setup changes the answer.
        page.geolocationEnabled = true;
        webView(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", (origin, allow, retain) -> allowed[0] = allow);
        assertTrue(allowed[0]);
    }

    @Test
    public void pauseAndResumeReachTheWebView()
    {
        for (Class<? extends Activity> type : PAGES)
        {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).create().start();
            ShadowWebView view = webView(controller.get());
            // After create and start, the WebView has not been resumed yet.
            assertFalse(view.wasOnResumeCalled());
            controller.resume();
            assertTrue(view.wasOnResumeCalled());
            assertFalse(view.wasOnPauseCalled());
            controller.pause();
            // The page's onResume and onPause pass through to the WebView.
            assertTrue(view.wasOnPauseCalled());
        }
    }
}
