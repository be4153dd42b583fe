/*
 * Thin base that opens one named, app-private SharedPreferences file and writes boolean values
 * into it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public SharedPreferences preferences;

    public PrefsStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The value must be non-null because putBoolean takes a primitive; apply() saves in the
     * background without reporting failure.
     */
    public void savePreference(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
