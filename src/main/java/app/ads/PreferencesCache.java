/*
 * Registers one change listener per SharedPreferences name and keeps each listener in
 * listenersByName. registerPreferences is synchronized, so concurrent calls for the same name
 * still register only once.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class PreferencesCache {
    public final AdEventHandler callback;
    public final Context context;
    public final HashMap listenersByName = new HashMap();
    public final ArrayList listeners = new ArrayList();

    public PreferencesCache(Context context, AdEventHandler callback) {
        this.context = context;
        this.callback = callback;
    }

    public final synchronized void registerPreferences(String name) {
        SharedPreferences sharedPreferences;
        if (!this.listenersByName.containsKey(name)) {
            // The reserved name __default__ selects the app's default preferences instead of a
            // file with that name.
            if (Objects.equals(name, "__default__")) {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            } else {
                sharedPreferences = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
            }
            PreferenceListener listener = new PreferenceListener(this, name);
            // The map holds a strong reference to the listener, which SharedPreferences does not
            // keep on its own.
            this.listenersByName.put(name, listener);
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        }
    }
}
