/*
 * Robolectric tests that run each page through setup and check what all pages share. They cover
 * list navigation that opens the other pages but keeps its own selection, the bar colour set on
 * create and again on start, and the dialog shown both on first start and from the About item.
 */
package com.mivorio.dev589470.app575929;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app-wide parts of the pages: the page list, the bar's colour and the app's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionBarTest
{
    @Test
    public void pageListSelectsThePageOnScreenAndOpensTheOthers()
    {
        for (int i = 0; i < PagesTest.PAGES.size(); i++)
        {
            SherlockActivity page = (SherlockActivity) Robolectric.buildActivity(PagesTest.PAGES.get(i)).setup().get();
            ActionBar actionBar = page.getSupportActionBar();
            assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
            // Four entries, one per page, since the list position is used as the page index.
            assertEquals(4, actionBar.getNavigationItemCount());
            assertEquals(i, actionBar.getSelectedNavigationIndex());

            actionBar.setSelectedNavigationItem(i);
            // Choosing the page already on screen must start nothing.
            assertNull(shadowOf(page).getNextStartedActivity());

            // For i = 3 this wraps to 0, so the last page opens the first.
            int other = (i + 1) % PagesTest.PAGES.size();
            actionBar.setSelectedNavigationItem(other);
            assertEquals(PagesTest.PAGES.get(other).getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            // The listener resets the selection, so it is back on i after the other page starts.
            assertEquals(i, actionBar.getSelectedNavigationIndex());
        }
    }

    @Test
    public void barTakesTheAppColourOnCreateAndOnStart()
    {
        ActivityController<Custompage346929> controller = Robolectric.buildActivity(Custompage346929.class).setup();
        Custompage346929 page = controller.get();
        int colour = page.getResources().getColor(R.color.action_bar);
        // The colour must differ from white, or the white repaint below could never make the check
        // after the restart fail.
        assertNotEquals(Color.WHITE, colour);
        Object container = page.getWindow().getDecorView().findViewById(page.getResources().getIdentifier("action_bar_container", "id", "android"));
        // The bar's container is found by its platform id, and its background is read through the
        // container's mBackground field.
        assertEquals(colour, ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor());

        // The bar is painted white and the page restarted; onStart must bring the app colour back.
        page.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        controller.pause().stop().restart().start();
        assertEquals(colour, ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor());
    }

    @Test
    public void firstStartAndAboutItemShowTheAppDialog()
    {
        // Each test begins with empty preferences, so building this page counts as the first
        // start.
        Custompage346909 first = Robolectric.buildActivity(Custompage346909.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(first.getString(R.string.about_message), shadowOf(dialog).getMessage());
        dialog.dismiss();

        // A later start, on another page, shows nothing.
        Custompage346929 second = Robolectric.buildActivity(Custompage346929.class).setup().get();
        // The latest dialog is still the first one, so the second start showed none.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // True means the page handled the About item.
        assertTrue(shadowOf(second).clickMenuItem(R.id.about));
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals(second.getString(R.string.about_message), shadowOf(about).getMessage());
    }
}
