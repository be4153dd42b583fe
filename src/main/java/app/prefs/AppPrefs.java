/*
 * Reads and writes app flags in the private "app_pref" preferences file.
 */
package app.prefs;

import android.content.Context;

public class AppPrefs extends PrefsStore {

    public AppPrefs(Context context) {
        super(context, "app_pref");
    }

    /**
     * Builds a new instance on each call, so the lock guards only that construction.
     */
    public static AppPrefs getInstance(Context context) {
        synchronized (AppPrefs.class) {
            return new AppPrefs(context);
        }
    }

    public void setReloadMyAudio(boolean isReloadMyAudio) {
        savePreference("k_reload_my_audio", isReloadMyAudio);
    }

    /**
     * Reports true when no value is stored yet.
     */
    public boolean isSplashShown() {
        return preferences.getBoolean("k_pref_splash", true);
    }
}
