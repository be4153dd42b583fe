/*
 * Opens the splash screen, waits out its delay, and taps each of the notice's two links by calling
 * the ClickableSpan under the link's words. It then checks the PolicyActivity each link started
 * for its title and the asset page it loaded.
 */
package com.bribevan.audioeditor.mp3.freeconverter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bribevan.audioeditor.mp3.freeconverter.other.PolicyActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

/** The splash notice's two links: each opens the policy screen on its own page. */
@RunWith(RobolectricTestRunner.class)
public class PolicyLinksTest {

    /** Taps the link on the notice's words and returns the page it opens. */
    private static PolicyActivity tap(SplashActivity splash, int words) {
        TextView notice = splash.binding.tvContentPolicy;
        Spanned text = (Spanned) notice.getText();
        String link = splash.getString(words);
        // Aims at the middle character of the link, so getSpans(at, at) hits only this link's span
        // and not a neighbour touching its edges. For a link found at index 20 with 14 characters,
        // at is 27. If no span covers that offset, the empty array makes [0] throw.
        int at = text.toString().indexOf(link) + link.length() / 2;
        text.getSpans(at, at, ClickableSpan.class)[0].onClick(notice);
        return Jobs.open(splash, PolicyActivity.class);
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds of looper time let the splash's delayed work run, so the notice and its
        // links are present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        PolicyActivity terms = tap(splash, R.string.terms_of_sercive);
        assertEquals(splash.getString(R.string.terms_of_sercive), terms.binding.tvToolbarTitle.getText().toString());
        assertEquals("file:///android_asset/terms_of_service.html", shadowOf(terms.binding.webView).getLastLoadedUrl());

        PolicyActivity privacy = tap(splash, R.string.privacy_policy);
        assertEquals(splash.getString(R.string.privacy_policy), privacy.binding.tvToolbarTitle.getText().toString());
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy.binding.webView).getLastLoadedUrl());
    }
}
