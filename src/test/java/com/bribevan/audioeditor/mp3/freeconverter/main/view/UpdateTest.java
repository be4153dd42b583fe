/*
 * Checks the main screen's update prompt by seeding FirebaseRemoteConfig defaults before
 * MainActivity is built. With audio_version 8, a dialog titled v8 appears, and its update button
 * closes it and opens the store page for the app's own package. With no value set, no dialog
 * appears at all.
 */
package com.bribevan.audioeditor.mp3.freeconverter.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Jobs;

/** The main screen's update check: remote config's audio_version above 7 offers the store page. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @After
    public void tearDown() {
        // Defaults go back to an empty map after each test, so the 8 set by one test is not what
        // the other test reads.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of());
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The checks run only after Jobs.idle, so the work the screen left pending at setup has
        // run by then.
        Jobs.idle();
        return main;
    }

    @Test
    public void version8OffersTheUpdateThatOpensTheStore() {
        // This is seeded before start(), so MainActivity reads 8, the first value above 7.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("audio_version", 8L));
        MainActivity main = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("v8", ((TextView) dialog.findViewById(R.id.tvHeaderTitle)).getText().toString());

        dialog.findViewById(R.id.btnUpdate).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), store.getData());
    }

    @Test
    public void theDefaultVersionOffersNothing() {
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
