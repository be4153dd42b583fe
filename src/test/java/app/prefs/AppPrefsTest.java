/*
 * Checks that a fresh AppPrefs reports the splash notice as shown. Saving false under
 * k_pref_splash makes isSplashShown return false, read back through the same getInstance call.
 */
package app.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void firstLaunchUntilTheNoticeIsAccepted() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppPrefs.getInstance(context).isSplashShown());
        AppPrefs.getInstance(context).savePreference("k_pref_splash", false);
        assertFalse(AppPrefs.getInstance(context).isSplashShown());
    }
}
