/*
 * Exercises the template-picker screen. A launch lists templates in a one-column grid, asks for
 * notification permission, initializes the ads SDK once per process, fetches a messaging token per
 * launch, and loads an interstitial when online. Offline launches and taps show a no-internet
 * dialog, and a denied notification answer offers the app's settings. A tap logs an analytics
 * event, opens MainActivity with the template's drawable, and shows the held ad.
 */
package com.telrevo.frontpagemaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import adsinit.SettingsManager;

import analyticsutil.AnalyticsProvider;

import com.google.android.gms.internal.measurement.q0_2;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TemplateSelectionActivityTest extends AppTest {
    static TemplateSelectionActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        TemplateSelectionActivity activity = Robolectric.buildActivity(TemplateSelectionActivity.class, launcher).setup().get();
        // A launch may start activities of its own; clearing them lets each test read only what
        // its own taps start.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    static GridLayout rows(TemplateSelectionActivity activity) {
        // The grid is expected as the first child of the templateRecyclerView view; any other
        // layout there fails this cast.
        return (GridLayout) ((ViewGroup) activity.findViewById(R.id.templateRecyclerView)).getChildAt(0);
    }

    /**
     * Counts exact matches rather than checking presence, so a test can tell one log line from
     * two.
     */
    static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void launchListsTheTemplatesAndStartsTheServices() throws Exception {
        // Connectivity is set before launching because the launch checks the network before
        // requesting an ad.
        online();
        TemplateSelectionActivity activity = launch();
        TemplateSelectionActivity again = launch();

        GridLayout rows = rows(activity);
        assertEquals(1, rows.getColumnCount());
        // All 20 rows exist and the last one's image is loaded, so every template row is built,
        // not only those on screen.
        assertEquals(20, rows.getChildCount());
        assertNotNull(((ImageView) rows.getChildAt(19).findViewById(R.id.templateImageView)).getDrawable());
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Once per process: the second launch finds the SDK initialized.
        assertTrue(SettingsManager.getInstance().initialized);
        // At most one initialization log across both launches, since the second finds the settings
        // manager already initialized.
        assertTrue(logged("Ads", "Initializing on calling thread") <= 1);
        // The token fetch finishes off the main thread, so the loop sleeps and idles up to 100
        // times at 20 ms, about two seconds, until both launches have logged it.
        for (int i = 0; i < 100 && logged("GGLADS", "FCM registration token fetched") < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(2, logged("GGLADS", "FCM registration token fetched"));
        assertNotNull(activity.interstitialAd);
        assertNotNull(again.interstitialAd);
        // While online, no dialog of any kind appeared.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void offlineLaunchShowsTheNoInternetDialog() {
        offline();
        TemplateSelectionActivity activity = launch();
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Connection not Found.", shadowOf(dialog).getTitle().toString());
        assertEquals("Internet Connection is not Found", ShadowToast.getTextOfLatestToast());
        // Offline, no ad is requested, so adRequested stays false and interstitialAd stays null.
        assertFalse(activity.adRequested);
        assertNull(activity.interstitialAd);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deniedNotificationsPointToTheAppsSettings() {
        TemplateSelectionActivity activity = launch();
        // This answers the notification request made at launch.
        answer(activity, PackageManager.PERMISSION_DENIED);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notification Permission Denied", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", "com.telrevo.frontpagemaker", null), settings.getData());

        // A second denial shows the dialog again; its negative button closes it and starts
        // nothing.
        answer(activity, PackageManager.PERMISSION_DENIED);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingATemplateOpensItsFormAndShowsTheHeldAd() {
        online();
        TemplateSelectionActivity activity = launch();
        idle();
        assertNotNull(activity.interstitialAd);

        // Row index 2 is expected to log template_id 13 and to send R.drawable.template_2_1;
        // reordering the template list changes both.
        rows(activity).getChildAt(2).performClick();
        List<q0_2> events = AnalyticsProvider.get().a.events;
        q0_2 event = events.get(events.size() - 1);
        assertEquals("template_selected", event.name);
        assertEquals(13, event.params.getInt("template_id"));
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(R.drawable.template_2_1, form.getIntExtra("templateId", 0));
        // The ad showed and was dismissed (kind 1), so it is dropped; the next tap requests one.
        assertEquals(1, logged("GGLADS", "Ad was dismissed."));
        assertNull(activity.interstitialAd);
        // A tap with no ad held requests one at once, and the idle lets that load finish.
        rows(activity).getChildAt(0).performClick();
        assertTrue(activity.adRequested);
        idle();
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void offlineTapShowsTheNoInternetDialogInstead() {
        TemplateSelectionActivity activity = launch();
        // The network goes offline only after launch, so the check under test is the tap's own: no
        // form starts and the no-internet dialog shows.
        offline();
        rows(activity).getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Internet Connection not Found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
