/*
 * Runs one of several analytics and ad jobs chosen by type, with each constructor fixing the type
 * and filling first, second and third in its own order, which the matching case casts back. Type 0
 * initializes the shared state, type 2 forwards a player error, and type 3 stores default event
 * parameters in the event database. Type 4 has no case of its own and so runs the default branch,
 * which fetches the app instance id into a shared AtomicReference and always notifies the thread
 * waiting on it.
 */
package app.ads2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.ads.MediaPlayerView;
import app.ads.PlayerListener;
import app.ads.PlayerListenerImpl;

import checks.Checks;

import lifecycle.CallbackFragment;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import measurement.AnalyticsEngine;
import measurement.AnalyticsRuntime;
import measurement.AnalyticsServiceImpl;
import measurement.AppInfo;
import measurement.ConsentType;
import measurement.EventBundle;
import measurement.EventDatabase;
import measurement.EventSerializer;
import measurement.LogFormat;
import measurement.MeasurementService;
import measurement.ServiceClient;

public final class AnalyticsTaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public AnalyticsTaskRunnable(AdSharedState sharedState, Context context) {
        this.type = 0;
        this.second = sharedState;
        this.third = context;
        this.first = "admob";
    }

    /**
     * Type 2 passes the two strings to the player listener's onError in this order.
     */
    public AnalyticsTaskRunnable(MediaPlayerView host, String before, String path) {
        this.type = 2;
        this.first = before;
        this.second = path;
        this.third = host;
    }

    public AnalyticsTaskRunnable(AnalyticsServiceImpl host, String appId, Bundle data) {
        this.type = 3;
        this.second = host;
        this.first = appId;
        this.third = data;
    }

    /**
     * Type 4 is not matched by any case and runs the default branch.
     */
    public AnalyticsTaskRunnable(ServiceClient host, AtomicReference result, AppInfo data) {
        this.type = 4;
        this.first = host;
        this.second = result;
        this.third = data;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                // The monitor of the result reference must be held for the notify in finally to be
                // legal.
                synchronized ((AtomicReference) second) {
                    try {
                        ServiceClient client = (ServiceClient) first;
                        // Without analytics storage consent the id is cleared in identity, storage
                        // and the reference instead of being fetched.
                        if (((AnalyticsRuntime) client.runtime).storage().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementService service = client.service;
                            if (service == null) {
                                ((AnalyticsRuntime) client.runtime).logger().error.log("Failed to get app instance id");
                                // The reference keeps its previous value here, and finally still
                                // wakes the waiter.
                                return;
                            }
                            Checks.notNull((AppInfo) third);
                            ((AtomicReference) second).set(service.getAppInstanceId((AppInfo) third));
                            String appInstanceId = (String) ((AtomicReference) second).get();
                            // A null id from the service leaves the stored ids unchanged, though
                            // the reference now holds null.
                            if (appInstanceId != null) {
                                ((AnalyticsRuntime) client.runtime).identity().setAppInstanceId(appInstanceId);
                                ((AnalyticsRuntime) client.runtime).storage().appInstanceId.set(appInstanceId);
                            }
                            client.onServiceUsed();
                            return;
                        }
                        ((AnalyticsRuntime) client.runtime).logger().debug
                                .log("Analytics storage consent denied; will not get app instance id");
                        ((AnalyticsRuntime) client.runtime).identity().setAppInstanceId(null);
                        ((AnalyticsRuntime) client.runtime).storage().appInstanceId.set(null);
                        ((AtomicReference) second).set(null);
                    } catch (RemoteException e) {
                        ((AnalyticsRuntime) ((ServiceClient) first).runtime).logger().error.log("Failed to get app instance id", e);
                    } finally {
                        // Wakes the thread waiting on the result reference on every path.
                        ((AtomicReference) second).notify();
                    }
                }
                break;
            case 0:
                ((AdSharedState) second).initialize((Context) third);
                break;
            case 1: {
                CallbackFragment fragment = (CallbackFragment) third;
                // Replays callbacks up to the fragment's current state: state 3 runs d, g and e,
                // state 4 adds h, and state 0 runs none.
                if (fragment.state > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) second;
                    Bundle savedInstanceState = fragment.savedState;
                    // The saved bundle is looked up under the key held in first, and d gets null
                    // when no state was saved.
                    lifecycleCallback.d(savedInstanceState != null ? savedInstanceState.getBundle((String) first) : null);
                }
                if (fragment.state >= 2) {
                    ((LifecycleCallback) second).g();
                }
                if (fragment.state >= 3) {
                    ((LifecycleCallback) second).e();
                }
                if (fragment.state >= 4) {
                    ((LifecycleCallback) second).h();
                }
                if (fragment.state >= 5) {
                    Objects.requireNonNull((LifecycleCallback) second);
                    break;
                }
                break;
            }
            case 2: {
                PlayerListener listener = ((MediaPlayerView) third).listener;
                // With no listener the error is dropped.
                if (listener != null) {
                    ((PlayerListenerImpl) listener).onError((String) first, (String) second);
                    break;
                }
                break;
            }
            case 3: {
                AnalyticsServiceImpl service = (AnalyticsServiceImpl) second;
                String appId = (String) first;
                Bundle bundle = (Bundle) third;
                EventDatabase database = service.engine.database;
                // The database and serializer are checked before use, and the thread and readiness
                // checks run before any row is built.
                AnalyticsEngine.checkInitialized(database);
                database.checkThread();
                database.checkReady();
                EventBundle event = new EventBundle((AnalyticsRuntime) database.runtime, "", appId, "dep", 0, bundle);
                EventSerializer serializer = database.engine.serializer;
                AnalyticsEngine.checkInitialized(serializer);
                // The bundle is wrapped in an EventBundle so the serializer can turn it into the
                // stored bytes.
                byte[] parameters = serializer.serialize(event).toByteArray();
                ((AnalyticsRuntime) database.runtime).logger().verbose.log("Saving default event parameters, appId, data size", ((AnalyticsRuntime) database.runtime).names.format(appId), parameters.length);
                // The row holds the app id and the serialized parameters; a -1 result or an
                // SQLiteException is only logged, never rethrown.
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", parameters);
                try {
                    // Replacing on conflict keeps one row per app id, and a newer write overwrites
                    // the older one.
                    if (database.getDatabase().insertWithOnConflict("default_event_params", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                        ((AnalyticsRuntime) database.runtime).logger().error.log("Failed to insert default event parameters (got -1). appId", LogFormat.appId(appId));
                    }
                } catch (SQLiteException e) {
                    ((AnalyticsRuntime) database.runtime).logger().error.log("Error storing default event parameters. appId", LogFormat.appId(appId), e);
                    break;
                }
                break;
            }
        }
    }
}
