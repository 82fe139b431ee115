/*
 * Implements three unrelated synchronous callbacks in one class and picks one by the integer kind
 * given at construction. Kind 0 stores flag values from a JSON object into shared preferences and
 * records the update time, kind 1 builds an app-set-id result from the device's secure Android id,
 * and any other kind reports an exception and returns a fallback result. The source object must be
 * the type its kind expects, or the cast throws ClassCastException.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.ArrayList;

import org.json.JSONObject;

import app.ads.client.AppSettings;
import logging.AdLog;

/** Runs one of three callbacks, chosen by {@code kind}. */
public final class AsyncCallbackDispatcher implements SyncFunction {
    /**
     * 0 selects the flag update, 1 the Android-id lookup, and every other value the error
     * fallback.
     */
    public final int kind;
    public final Object source;

    public AsyncCallbackDispatcher(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object m) {
        switch (kind) {
            case 0: {
                FlagsUpdater self = (FlagsUpdater) source;
                JSONObject e = (JSONObject) m;

                AppSettings settings = AppSettings.INSTANCE;
                SharedPreferences.Editor edit = FlagStore.getPreferences(self.context).edit();
                FlagRegistry registry = settings.flagRegistry;

                // Only flags whose source is 1 are written from the JSON; flags with any other
                // source keep their stored values.
                for (Flag flag : (ArrayList<Flag>) registry.flags) {
                    if (flag.source == 1) {
                        flag.writeTo(edit, flag.readFrom(e));
                    }
                }

                // The raw JSON is saved only when it is non-null; a null input still runs the flag
                // loop above and the commit below.
                if (e != null) {
                    edit.putString("flag_configuration", e.toString());
                } else {
                    AdLog.info("Flag Json is null.");
                }

                // commit writes synchronously, so the flag values are on disk before the
                // last-update timestamp is stored.
                edit.commit();

                // The timestamp is written only when a separate update preferences object is set;
                // apply stores it asynchronously.
                SharedPreferences preferences = self.updatePreferences;
                if (preferences != null) {
                    SharedPreferences.Editor updateEdit = preferences.edit();
                    updateEdit.putLong("js_last_update", System.currentTimeMillis()).apply();
                }

                return null;
            }
            case 1: {
                AppSetIdSignal self = (AppSetIdSignal) source;

                ContentResolver r = self.context.getContentResolver();
                // A null content resolver gives a null Android id instead of a lookup.
                String androidId = r == null ? null : Settings.Secure.getString(r, "android_id");

                return new AppSetIdInfo(null, androidId, new SignalMetadata());
            }
            default: {
                AppSetIdGmscoreSignal self = (AppSetIdGmscoreSignal) source;
                Exception e = (Exception) m;
                self.errorReporter.report(e, "AppSetIdInfoGmscoreSignal");
                // After the error is reported, the fallback result has a null id and -1 as its
                // second value.
                return new AppSetIdResult(null, -1);
            }
        }
    }
}
