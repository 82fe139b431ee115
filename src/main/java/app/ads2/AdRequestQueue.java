/*
 * Builds a single process-wide HTTP request queue the first time any instance is constructed, then
 * turns each ad request into an AdHttpRequest on that queue and hands back a ResponseFuture for
 * the caller to wait on. The constructor picks the queue kind from a flag, and the static lock
 * makes concurrent constructors create it only once. performRequest may log the request headers
 * before it enqueues.
 */
package app.ads2;

import android.content.Context;

import app.ads.Flags;
import app.ads.HeaderException;
import app.ads.HttpNetwork;
import app.ads.HttpRequestQueue;
import app.ads.RequestCache;
import app.ads.client.AppSettings;
import app.ads.client.ClientTask;

import events.NetworkRequestEvent;

import logging.AdLog;
import logging.RequestLogger;

import java.util.Map;

public final class AdRequestQueue {

    public static final Object lock = new Object();
    public static HttpRequestQueue requestQueue;

    public AdRequestQueue(Context context) {
        // The static queue is built from the application context when one exists, not from the
        // caller's possibly short-lived context.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        synchronized (lock) {
            if (requestQueue == null) {
                // Flags are initialized before the flag store is read on the next line.
                Flags.initialize(context);
                if ((Boolean) AppSettings.instance.flagStore.read(Flags.USE_ALTERNATE_QUEUE)) {
                    requestQueue = QueueFactory.createQueue(context);
                } else {
                    HttpRequestQueue queue = new HttpRequestQueue(new HttpNetwork(new ClientTask(context.getApplicationContext(), 3)), new RequestCache());
                    // The default queue is started here before it is published; a queue from the
                    // factory is stored as returned.
                    queue.start();
                    requestQueue = queue;
                }
            }
        }
    }

    public w6.a performRequest(int adPosition, String url, final Map responseLoadAd, final byte[] adData) {
        final ResponseFuture future = new ResponseFuture();
        RequestLogger logger = new RequestLogger();
        AdHttpRequest adRequest = new AdHttpRequest(adPosition, url, future, new ResponseErrorHandler(url, future), adData, responseLoadAd,
                logger);
        if (RequestLogger.isEnabled()) {
            // Header lookup happens only while logging is on, and a HeaderException only logs a
            // warning, so the request is still enqueued.
            try {
                final Map<String, String> headers = adRequest.getHeaders();
                if (RequestLogger.isEnabled()) {
                    logger.log("onNetworkRequest", new NetworkRequestEvent(url, "GET", headers, adData));
                }
            } catch (HeaderException e) {
                AdLog.warn(e.getMessage());
            }
        }
        requestQueue.add(adRequest);

        // The same future was given to both the request and its error handler, and one of them
        // completes it.
        return future;
    }

}
