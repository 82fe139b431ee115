/*
 * Runs one of many unrelated deferred jobs, chosen by the integer type, with the two Object fields
 * as that job's inputs. Each case casts first and second to the exact types it expects, so the
 * type code, the constructor used and the argument order must agree, or run fails with a
 * ClassCastException. Several cases hand work on to other executors or threads, and the default
 * branch publishes a value through an AtomicReference and wakes a thread waiting on it.
 */
package app.ads2;

import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdViewBinder;
import app.ads.AdWebViewClient;
import app.ads.AdWebViewImpl;
import app.ads.ClientSignals;
import app.ads.EventDispatcher;
import app.ads.EventStamp;
import app.ads.EventTask;
import app.ads.Flags;
import app.ads.FutureHelper;
import app.ads.FutureHolder;
import app.ads.FutureSource;
import app.ads.GmsgHandler;
import app.ads.ListenerPolicy;
import app.ads.MediaPlayerView;
import app.ads.NativeAssets;
import app.ads.PlayerAnalytics;
import app.ads.PlayerEvent;
import app.ads.PlayerEventBridge;
import app.ads.PlayerListener;
import app.ads.PlayerListenerImpl;
import app.ads.PlayerWrapper;
import app.ads.ResultListener;
import app.ads.Signal;
import app.ads.SignalCollector;
import app.ads.StringCallback;
import app.ads.ViewHandler;
import app.ads.client.AppSettings;
import app.ads.client.ClientTask;
import app.ads.client.ConnectionTask;

import core.AppCore;

import inspector.InspectorState;

import ipc.IpcConnection;
import ipc.MessengerWrapper;

import logging.AdLog;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import measurement.AnalyticsRuntime;
import measurement.ConfigKey;
import measurement.ConfigKeys;
import measurement.ConfigStore;
import measurement.DelayedTask;
import measurement.RuntimeComponent;
import measurement.WorkerComponent;

import results.ResultHolder;

import streams.Streams;

import threading.ThreadRules;

public final class AdTaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 15 runs the default branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public AdTaskRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // The first two arguments are stored in swapped order compared to the three-argument constructor.
    public AdTaskRunnable(Object second, Object first, int type, androidx.recyclerview.widget.b_2 marker) {
        // The marker argument is never read and only selects this overload.
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                PendingAdRequest r = (PendingAdRequest) first;
                Executor executor = (ListenerPolicy) second;
                AppCore appcore = AppCore.instance;
                // A request the handler has not yet handled is handled inline on this thread;
                // otherwise a DeferredTask for it goes to the executor.
                if (!appcore.handler.isHandled(r.context, r.requestId, r.requestData)) {
                    Context context = r.context;
                    appcore.handler.handle(context, r.requestId, r.requestData);
                } else {
                    executor.execute(new DeferredTask(r, 1));
                }
                break;
            }

            case 1: {
                IpcConnection connection = (IpcConnection) first;
                IBinder binder = (IBinder) second;

                // Holding the connection's monitor keeps the messenger, the state and any failure
                // consistent for other code locking the same connection.
                synchronized (connection) {
                    if (binder == null) {
                        connection.fail(0, "Null service connection");
                    } else {
                        try {
                            connection.messenger = new MessengerWrapper(binder);
                        } catch (RemoteException e) {
                            connection.fail(0, e.getMessage());
                            // Returning skips the state change and follow-up task; the monitor is
                            // still released.
                            return;
                        }

                        // The state becomes 2 before the follow-up ConnectionTask is submitted, so
                        // the connection already shows it when that task is queued.
                        connection.state = 2;
                        connection.client.executor.execute(new ConnectionTask(connection, 2));
                    }
                }
                break;
            }

            case 2: {
                PlayerEventBridge bridge = (PlayerEventBridge) first;
                PlayerEvent event = (PlayerEvent) second;
                PlayerWrapper player = (PlayerWrapper) bridge.player;
                EventDispatcher dispatcher = player.core.dispatcher;
                dispatcher.queue(25, new EventTask(event, 22));
                // Flushing right after queuing sends the event at once instead of leaving it
                // pending.
                dispatcher.flush();
                break;
            }

            case 3: {
                PlayerEventBridge bridge = (PlayerEventBridge) first;
                String posFromRt = (String) second;
                PlayerAnalytics analytics = (PlayerAnalytics) ((PlayerWrapper) bridge.player).core.analytics;
                EventStamp eventTime = analytics.createEventTime();
                // The event is stamped with a freshly created event time that is also passed into
                // the task carrying the string.
                analytics.send(eventTime, 1019, new ClientTask(eventTime, posFromRt, 15, null));
                break;
            }

            case 4: {
                OutputStream target = (OutputStream) first;
                byte[] payload = (byte[]) second;
                DataOutputStream out = null;
                try {
                    out = new DataOutputStream(target);
                    // Frames the payload with a four-byte big-endian length, so a 300-byte payload
                    // writes 304 bytes and the reader knows how much to expect.
                    out.writeInt(payload.length);
                    out.write(payload);
                } catch (IOException e) {
                    AdLog.error("Error transporting the ad response", e);
                    AppCore.instance.services.reportException(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Closing the wrapper also closes target; if wrapping never happened, target
                    // is closed directly, so it is closed on every path.
                    if (out == null) {
                        Streams.closeQuietly(target);
                    } else {
                        Streams.closeQuietly(out);
                    }
                }
                break;
            }

            case 5: {
                MediaPlayerView playerView = (MediaPlayerView) second;
                MediaPlayer player = (MediaPlayer) first;
                Map<String, String> meta = null;
                // Metadata is gathered only when the flag is set and the view has an event sink;
                // the listener below is notified either way.
                boolean reportEnabled = (Boolean) AppSettings.instance.flagStore.read(Flags.REPORT_MEDIA_METADATA) && playerView.eventSink != null;
                if (reportEnabled && player != null) {
                    MediaPlayer.TrackInfo[] trackInfo = null;
                    try {
                        // A RuntimeException here is reported and treated as having no track info,
                        // so no metadata is sent.
                        trackInfo = player.getTrackInfo();
                    } catch (RuntimeException e) {
                        AppCore.instance.services.reportException(e, "AdMediaPlayerView.reportMetadata");
                    }
                    if (trackInfo != null) {
                        // The map exists only when track info was read, and it stays empty when no
                        // track adds a key.
                        meta = new HashMap();

                        for (MediaPlayer.TrackInfo track : trackInfo) {
                            // Only video and audio tracks add entries.
                            if (track == null) continue;
                            int trackType = track.getTrackType();
                            MediaFormat format;

                            switch (trackType) {
                                case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO:
                                    format = track.getFormat();

                                    if (format == null) {
                                        break;
                                    }

                                    if (format.containsKey("frame-rate")) {
                                        // The frame rate may be stored as a float or an int;
                                        // reading it as a float throws ClassCastException for an
                                        // int, which then reads it as an int.
                                        try {
                                            meta.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                        } catch (ClassCastException e) {
                                            meta.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                        }
                                    }

                                    if (format.containsKey("bitrate")) {
                                        // The assignment also stores the bitrate on the view as it
                                        // is put into the map.
                                        meta.put("bitRate", String.valueOf(playerView.bitrate = format.getInteger("bitrate")));
                                    }

                                    if (format.containsKey("width") && format.containsKey("height")) {
                                        // Both keys are required; width 1920 and height 1080 give
                                        // "1920x1080".
                                        meta.put("resolution", format.getInteger("width") + "x" + format.getInteger("height"));
                                    }

                                    if (format.containsKey("mime")) {
                                        meta.put("videoMime", format.getString("mime"));
                                    }

                                    // The codecs-string key is read only on Android 11 (API R) and
                                    // later.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
                                        meta.put("videoCodec", format.getString("codecs-string"));
                                    }
                                    break;
                                case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO:
                                    // Audio tracks add only mime and codec entries.
                                    format = track.getFormat();
                                    if (format == null) {
                                        break;
                                    }

                                    if (format.containsKey("mime")) {
                                        meta.put("audioMime", format.getString("mime"));
                                    }

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
                                        meta.put("audioCodec", format.getString("codecs-string"));
                                    }
                            }
                        }

                        // Nothing is dispatched when no track added a key.
                        if (!meta.isEmpty()) {
                            playerView.eventSink.dispatch("onMetadataEvent", meta);
                        }
                    }
                }

                PlayerListener listener = playerView.listener;
                // onPrepared runs whether or not metadata was reported.
                if (listener != null) {
                    ((PlayerListenerImpl) listener).onPrepared();
                }

                break;
            }

            case 6: {
                GmsgHandler handler = (GmsgHandler) first;
                String gmsg = (String) second;
                // The message is parsed into a Uri and dropped with only a debug log when the web
                // view has no client.
                Uri gUri = Uri.parse(gmsg);

                AdWebViewClient client = ((AdWebViewImpl) handler.owner.view).client;
                if (client != null) {
                    client.handleGmsg(gUri);
                } else {
                    AdLog.debug("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                }
                break;
            }

            case 7:
                ((ResultListener) first).onResult((String) second, null);
                break;

            case 8: {
                AdViewBinder viewBinder = (AdViewBinder) first;
                ViewGroup viewGroup = (ViewGroup) second;
                NativeAssets assets = viewBinder.assets;
                // Nothing is reported when the assets have no content.
                if (assets.getContent() != null) {
                    // Formats 1 and 2 report their own number, format 6 reports "2" then "1", and
                    // every other format reports nothing; the flag tells whether a view group was
                    // given.
                    switch (assets.getFormat()) {
                        case 2:
                        case 1:
                            viewBinder.reporter.report(viewBinder.config.requestId, String.valueOf(assets.getFormat()), viewGroup != null);
                            break;
                        case 6:
                            viewBinder.reporter.report(viewBinder.config.requestId, "2", viewGroup != null);
                            viewBinder.reporter.report(viewBinder.config.requestId, "1", viewGroup != null);
                            break;
                        case 5:
                        case 3:
                        case 4:
                        default:
                            break;
                    }
                }
                break;
            }

            case 9: {
                String settingsValue = ((AdSharedState) AppCore.instance.services.sharedState()).getSettings().value;
                StringCallback callback = (StringCallback) second;
                // A null or empty settings value fails the callback with a plain Exception.
                if (!TextUtils.isEmpty(settingsValue))
                    callback.onSuccess(settingsValue);
                else
                    callback.onFailure(new Exception());
                break;
            }

            case 10:
                // The view is forwarded only when the flag is set and the inspector is active.
                if ((Boolean) AppSettings.instance.flagStore.read(Flags.FORWARD_VIEW_EVENTS) && InspectorState.instance.active) {
                    View view = (View) second;
                    ((ViewHandler) first).handle(view);
                }
                break;

            case 11: {
                InputStream input = (InputStream) first;
                ParcelFileDescriptor fd = (ParcelFileDescriptor) second;
                // I/O failures are swallowed; other errors propagate.
                try {
                    // Closing this stream also closes the file descriptor; on a copy failure the
                    // input is closed too, with any close error attached as suppressed before the
                    // original is rethrown.
                    try (OutputStream pfos = new ParcelFileDescriptor.AutoCloseOutputStream(fd)) {
                        Streams.copy(input, pfos, false);
                    } catch (Throwable copyError) {
                        if (input != null) {
                            try {
                                input.close();
                            } catch (Throwable closeError) {
                                copyError.addSuppressed(closeError);
                            }
                        }
                        throw copyError;
                    }
                    // On success the input is closed after the output; an IOException from this
                    // close is also swallowed.
                    input.close();
                } catch (IOException ignored) {
                }
                break;
            }

            case 12: {
                FutureSource source = (FutureSource) first;
                FutureHolder parent = (FutureHolder) second;
                // The future built by the source is attached to the parent's future.
                FutureHelper.attach(parent.future, source.create());
                break;
            }

            case 13: {
                Signal signal = (Signal) second;
                ((SignalCollector) first).state.sink.accept(signal);
                break;
            }

            case 14: {
                Context context = (Context) first;
                ResultHolder glas = (ResultHolder) second;
                // Completes the holder with the client signals loaded under the "GLAS" name.
                glas.complete(ClientSignals.load(context, "GLAS"));
                break;
            }

            case 15: {
                ((WorkerComponent) first).checkState();
                boolean pending;
                // When this thread must not run the task, the same runnable is posted to the
                // worker and the rest runs there on the next pass, after checkState runs again.
                if (ThreadRules.shouldRepost()) {
                    ((WorkerComponent) first).worker().post(this);
                } else {
                    // Reading and then zeroing scheduledAt means a task fires at most once per
                    // scheduling; a value of 0 means nothing is pending and nothing fires.
                    pending = ((DelayedTask) second).scheduledAt != 0L;
                    ((DelayedTask) second).scheduledAt = 0L;
                    if (pending) {
                        ((DelayedTask) second).fire();
                    }
                }
                break;
            }

            default:
                // Holding the reference's monitor is required for notify, and notify in finally
                // wakes the waiting thread even if the lookup throws.
                synchronized ((AtomicReference) first) {
                    try {
                        RuntimeComponent component = (RuntimeComponent) second;
                        ConfigStore config = ((AnalyticsRuntime) component.runtime).config;
                        String appId = ((AnalyticsRuntime) component.runtime).idSource().getAppId();
                        ConfigKey key = ConfigKeys.LOOKUP_KEY;
                        Objects.requireNonNull(config);
                        ((AtomicReference) first).set((String) key.resolve(appId != null ? config.values.get(appId, key.name) : null));
                    } finally {
                        ((AtomicReference) first).notify();
                    }
                }
                break;
        }
    }
}
