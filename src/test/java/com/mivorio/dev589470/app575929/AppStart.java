/*
 * Resolves the launcher intent from the manifest, builds that activity through setup, and prints
 * its class, the URL its WebView last loaded, the action bar's page list with the selected entry
 * marked, and the titles of the menu items. It asserts nothing, so it fails only when one of these
 * steps throws.
 */
package com.mivorio.dev589470.app575929;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ActionMenuView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: opens the activity of the launcher's intent, as the manifest names it, and
 * prints what it shows. Run with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    // The first view of that type in the tree under view, or null.
    static <T extends View> T find(View view, Class<T> type)
    {
        // The view itself is checked before its children, so the first match in a depth-first walk
        // in child order wins.
        if (type.isInstance(view))
        {
            return type.cast(view);
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void start() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, intent).setup().get();
        View decor = activity.getWindow().getDecorView();

        System.out.println("Activity: " + activity.getClass().getName());
        // The shadow records the last URL passed to the WebView.
        System.out.println("Page: " + shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
        // The first Spinner in the window is taken as the page list.
        Spinner pageList = find(decor, Spinner.class);
        for (int i = 0; i < pageList.getCount(); i++)
        {
            System.out.println("Page list: " + pageList.getItemAtPosition(i) + (i == pageList.getSelectedItemPosition() ? " (selected)" : ""));
        }
        // The first ActionMenuView in the window holds the inflated menu items, such as Refresh
        // and About.
        Menu menu = find(decor, ActionMenuView.class).getMenu();
        for (int i = 0; i < menu.size(); i++)
        {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
    }
}
