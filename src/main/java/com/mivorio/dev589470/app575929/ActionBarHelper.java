/*
 * Static helpers that give each page's action bar list navigation across the four page activities,
 * the app colour as its background, and the About menu item. setupActionBar installs the list and
 * its listener; configureActionBar then selects the page on screen and paints the bar. Every
 * mapping between a page and a list position goes through PAGES, so the list resource, PAGES and
 * the page classes must stay in the same order.
 */
package com.mivorio.dev589470.app575929;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * Sets up the pages' action bar: the page list, its colour and the app's menu items.
 */
public final class ActionBarHelper
{
    // The pages in the order of R.array.list.
    private static final List<Class<?>> PAGES = Arrays.<Class<?>>asList(
            Custompage346909.class, Custompage346929.class, Custompage346946.class, Custompage346947.class);

    private ActionBarHelper()
    {
    }

    public static void setupActionBar(final ActionBar actionBar, boolean showTitle, ArrayAdapter<CharSequence> list)
    {
        final Context context = list.getContext();
        actionBar.setDisplayShowTitleEnabled(showTitle);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(list, new ActionBar.OnNavigationListener()
        {
            @Override
            public boolean onNavigationItemSelected(int itemPosition, long itemId)
            {
                // indexOf gives the position of the page on screen, or -1 if the list's context is
                // not one of PAGES.
                int current = PAGES.indexOf(context.getClass());
                if (itemPosition == current)
                {
                    // Reselecting the page on screen starts nothing; if the bar reports the reset
                    // below back to this listener, the call also ends here.
                    return false;
                }
                // itemPosition indexes PAGES directly, so a list with more entries than PAGES
                // would throw here.
                context.startActivity(new Intent(context, PAGES.get(itemPosition)));
                // The page on screen stays selected for when the user comes back.
                actionBar.setSelectedNavigationItem(current);
                return true;
            }
        });
    }

    public static void configureActionBar(Activity activity, ActionBar actionBar, int theme)
    {
        // For Custompage346946 this selects position 2.
        actionBar.setSelectedNavigationItem(PAGES.indexOf(activity.getClass()));
        updateActionBar(actionBar, theme);
    }

    public static int getActionBarTheme(Context context)
    {
        return context.getResources().getColor(R.color.action_bar);
    }

    public static void updateActionBar(ActionBar actionBar, int theme)
    {
        actionBar.setBackgroundDrawable(new ColorDrawable(theme));
    }

    public static void addMenuItems(MenuInflater menuInflater, Menu menu)
    {
        menuInflater.inflate(R.menu.app_menu, menu);
    }

    public static boolean handleMenuItem(Activity activity, MenuItem item)
    {
        if (item.getItemId() == R.id.about)
        {
            activity.showDialog(0);
            return true;
        }
        return false;
    }
}
