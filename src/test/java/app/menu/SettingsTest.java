/*
 * Opens MainActivity's settings page and checks what each row starts, popping the launched intents
 * in order from the main activity's shadow. Firebase Remote Config defaults decide whether the
 * promo row shows and what version the update dialog reports. The Remote Config instance is shared
 * across tests, so tests that set audio_version rely on tearDown to clear it.
 */
package app.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;
import com.bribevan.audioeditor.mp3.freeconverter.other.AboutActivity;
import com.bribevan.audioeditor.mp3.freeconverter.other.PolicyActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Jobs;

/** The main screen's settings page: version, share, feedback, rate, about (and its rows) and the promo row. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity main;

    @After
    public void tearDown() {
        // Resets the defaults to an empty map, so an audio_version set by one test does not reach
        // the next.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of());
    }

    /**
     * Same lookup as the audio page, but on pager page 2. It fails with an AssertionError if no
     * SettingFragment is there.
     */
    private SettingFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpMain.setCurrentItem(2);
        Jobs.idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingFragment) {
                return (SettingFragment) fragment;
            }
        }
        throw new AssertionError("no settings page");
    }

    /**
     * Each call pops one started activity, so the calls must follow the same order as the clicks
     * that started them.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page is an ACTION_VIEW whose data is the market details URI for this app's
        // package.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), intent.getData());
    }

    @Test
    public void eachRowOpensOrSendsWhatItSays() {
        SettingFragment page = open();
        assertEquals("1.0.6", page.binding.tvVersionNumber.getText().toString());
        // With no audio_version default, the promo row stays hidden.
        assertEquals(View.GONE, page.binding.viewWellBe.getVisibility());

        page.binding.tvShare.performClick();
        // Share and feedback each start a chooser. The intent inside it, under EXTRA_INTENT, holds
        // the send action and its text or recipients.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://share.example/app", share.getStringExtra(Intent.EXTRA_TEXT));

        page.binding.viewFeedback.performClick();
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        page.binding.tvRateUs.performClick();
        assertStorePage(started());

        page.binding.viewAbout.performClick();
        // Jobs.open returns the AboutActivity the click started. Selecting the home item then
        // finishes it.
        AboutActivity about = Jobs.open(main, AboutActivity.class);
        assertEquals("1.0.6", about.binding.tvCurrentVersion.getText().toString());
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }

    @Test
    public void theAboutRowsOpenWhatTheySay() {
        open().binding.viewAbout.performClick();
        AboutActivity about = Jobs.open(main, AboutActivity.class);
        // Both update labels stay hidden until an update check runs.
        assertEquals(View.GONE, about.findViewById(R.id.tv_update_available).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.consent_tv_update_btn).getVisibility());

        about.binding.consentViewPrivacyPolicy.performClick();
        // Privacy and terms open the same PolicyActivity, told apart here only by the toolbar
        // title.
        PolicyActivity policy = Jobs.open(about, PolicyActivity.class);
        assertEquals(about.getString(R.string.privacy_policy), policy.binding.tvToolbarTitle.getText().toString());
        about.binding.consentViewTos.performClick();
        PolicyActivity terms = Jobs.open(about, PolicyActivity.class);
        assertEquals(about.getString(R.string.terms_of_sercive), terms.binding.tvToolbarTitle.getText().toString());

        about.binding.consentViewFeedback.performClick();
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        about.binding.consentViewRate.performClick();
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), shadowOf(about).getNextStartedActivity().getData());

        // The default is set before the check runs. The idle lets the check finish and show a
        // dialog titled with that version.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("audio_version", 8L));
        about.binding.consentViewCheckupdate.performClick();
        Jobs.idle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("v8", ((TextView) update.findViewById(R.id.tvHeaderTitle)).getText().toString());
    }

    @Test
    public void thePromoRowShowsAtVersion7AndOpensTheStore() {
        // audio_version 7 is set before the page opens. With it the promo row shows and opens the
        // store page.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("audio_version", 7L));
        SettingFragment page = open();
        assertEquals(View.VISIBLE, page.binding.viewWellBe.getVisibility());
        page.binding.viewWellBe.performClick();
        assertStorePage(started());
    }
}
