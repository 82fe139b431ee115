/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on which constructor
 * filled them and is recorded in type. showInterstitial reads them as an ad configuration and a
 * mediated ad. The dispatch methods read primary as a web view and secondary as an action string,
 * and send their arguments as JSON events. The capacity constructor, the add methods and build
 * treat both slots as entry lists. Each method only works after a constructor that put matching
 * types into the slots; otherwise its casts throw ClassCastException.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import config.SettingsRegistry;
import logging.AdLog;
import org.json.JSONException;
import org.json.JSONObject;
import wrapping.ValueWrapper;

public class AdEventHandler implements InterstitialDisplay, ResultHandler {
    /**
     * Holds a string array for type 2, a marker for type 6 and an entry list for type 7;
     * showInterstitial reads it as a mediated ad and dispatchError as an action string.
     */
    public Object secondary;
    /**
     * Holds a string for type 2, a container for type 6 and an entry list for type 7;
     * showInterstitial reads it as an ad configuration and the dispatch methods as a web view.
     */
    public Object primary;
    /**
     * Fixed at construction: 1, 2, 6 or 7, or any value passed to the three-argument constructor;
     * handleResult branches on it.
     */
    public final int type;

    public AdEventHandler() 
    {
        this.type = 1;
    }

    @Override
    public final void showInterstitial(
            boolean enabled, 
            Context context, 
            ShowListener listener) throws ShowException {
        AdConfiguration adRequest = (AdConfiguration) primary;
        MediatedAd mediatorAdapter = (MediatedAd) secondary;
        try {
            ((AdapterWrapper) mediatorAdapter.adapter).setEnabled(enabled);
            // A request version below the configured minimum calls show() without a context. For
            // example, version 3 against a minimum of 5 takes this branch, while version 5 or
            // higher passes the wrapped context.
            if (adRequest.request.version < ((Integer) SettingsRegistry.instance.flags.get(Flags.showWithContextMinVersion)).intValue()) {
                AdapterWrapper adapter = (AdapterWrapper) mediatorAdapter.adapter;
                try {
                    adapter.delegate.show();
                } catch (Throwable e) {
                    // Wrapping every Throwable lets the outer catch turn any delegate failure into
                    // a single ShowException.
                    throw new AdapterException(e);
                }
            } else {
                AdapterWrapper adapter = (AdapterWrapper) mediatorAdapter.adapter;
                try {
                    adapter.delegate.showWith(new ValueWrapper<>(context));
                } catch (Throwable e) {
                    throw new AdapterException(e);
                }
            }
        } catch (AdapterException ex) {
            AdLog.warn("Cannot show interstitial.");
            // The AdapterException itself is dropped, so callers see the delegate's original
            // throwable as the cause.
            throw new ShowException(ex.getCause());
        }
    }

    @Override
    public final void handleResult(Object result) {
        switch (type) 
        {
		// Delivery happens only when type is 8, and among these constructors only the
		// three-argument one can set that value.
		case 8:
		EventReceiver receiver = (EventReceiver) result;                
                receiver.deliver(
                        (EventPayload) secondary
                );
                break;
            default:
                // Only the cast is performed; the result is otherwise ignored.
                EventReceiver unused = (EventReceiver) result;
        }
    }

    public AdEventHandler(Object primaryValue, Object secondaryValue, int type) 
    {
        this.type = type;
        primary = primaryValue;
        secondary = secondaryValue;
    }

    public AdEventHandler(int primaryCapacity, int secondaryCapacity) 
    {
        type = 7;
        // A zero capacity installs the immutable empty list, so adding to that side throws
        // UnsupportedOperationException; a nonzero capacity gives a growable list.
        primary = primaryCapacity == 0 ? Collections.emptyList() : new ArrayList(primaryCapacity);
        secondary = secondaryCapacity == 0 ? Collections.emptyList() : new ArrayList(secondaryCapacity);
    }

    public AdEventHandler(String value, String[] values) 
    {
        type = 2;
        primary = value;
        secondary = values;
    }

    public AdEventHandler(SignalMarker marker, AdContainer container) 
    {
        // The order is reversed from the parameters: the marker goes into secondary and the
        // container into primary.
        type = 6;
        this.secondary = marker;
        this.primary = container;
    }

    public final AdEventHandler addSecondary(Entry entry) {
        ((List) secondary).add(entry);
        return this;
    }

    public final AdEventHandler addPrimary(Entry entry) {
        ((List) primary).add(entry);
        return this;
    }

    /**
     * Passes the lists themselves without copying them here, so call build only after all adds are
     * done.
     */
    public final EntryCollection build() {
        return new EntryCollection((List) primary,
                (List) secondary);
    }

    public final void dispatchError(String message) {
        try {
            // JSONObject.put removes the key when the value is null, so a null action leaves
            // "action" out of the event.
            JSONObject obj = new JSONObject()
                    .put("message", message)
                    .put("action", (String) secondary);

            AdWebView webview = (AdWebView) primary;
            // A null web view skips sending, although the JSON has already been built.
            if (webview != null) {
                webview.sendEvent("onError", obj);
            }
        } catch (JSONException e) {
            AdLog.error("Error occurred while dispatching error event.", e);
        }

    }

    public final void dispatchScreenInfo(int width, int height, int maxSizeWidth,
                                         int maxSizeHeight, float density, int rotation) {
        try {
            // put with a double throws JSONException for NaN or infinite values, so a NaN density
            // is logged below instead of being sent.
            JSONObject obj = new JSONObject()
                    .put("width", width)
                    .put("height", height)
                    .put("maxSizeWidth", maxSizeWidth)
                    .put("maxSizeHeight", maxSizeHeight)
                    .put("density", density)
                    .put("rotation", rotation);

            ((AdWebView) this.primary).sendEvent(
                    "onScreenInfoChanged", obj);
        } catch (JSONException e) {
            AdLog.error(
                    "Error occurred while obtaining screen information.", e);
        }
    }

    /**
     * Sends position and size together in one onSizeChanged event.
     */
    public final void dispatchSizeChanged(int x, int y, int width, int height) {
        try {
            JSONObject obj = new JSONObject()
                    .put("x", x)
                    .put("y", y)
                    .put("width", width)
                    .put("height", height);

            ((AdWebView) primary).sendEvent(
                    "onSizeChanged", obj);
        } catch (JSONException e) {
            AdLog.error("Error occurred while dispatching size change.", e);
        }

    }

    public final void dispatchStateChanged(String state) {
        try {
            JSONObject obj = new JSONObject()
                    .put("state", state);
            ((AdWebView) primary).sendEvent(
                    "onStateChanged", obj);
        } catch (JSONException e) {
            AdLog.error("Error occurred while dispatching state change.", e);
        }
    }
}
