/*
 * Runs one signal-collection job, chosen by kind, and casts payload to the type that job needs.
 * The jobs are: encode a freshly generated requester key, gather adapter and SDK versions into a
 * Bundle, delegate to a content source, read telephony and connectivity state, or wrap a held
 * value. Each call runs exactly one branch and returns that branch's result object.
 */
package app.ads;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.ads.client.AppSettings;
import app.ads.core.AppCore;
import app.ads.payload.PayloadHolder;
import app.ads.payload.PayloadResult;
import app.ads.query.RequesterTypes;
import app.ads.util.AdLog;

// Runs one of several signal-collection jobs; the kind selects which one.
public final  class SignalTask implements Callable {
    /**
     * Kinds 0 to 3 pick the specific jobs. Any other value, including a negative one, falls
     * through to the payload-holder branch.
     */
    public final int kind;
    /**
     * Must have the type that the chosen kind casts to; otherwise call() throws
     * ClassCastException.
     */
    public final Object payload;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                SignalRequest request = (SignalRequest) this.payload;
                Objects.requireNonNull(request);
                // A key is made only when this flag is on and the request's requester type is
                // requester_type_2. Otherwise the result carries a null token.
                boolean keyEnabled = (Boolean) AppSettings.instance.flagValues.get(Flags.requesterKeyEnabled);
                String keyToken = null;
                if (keyEnabled && "requester_type_2".equals(RequesterTypes.typeOf(request.params.adRequest))) {
                    ByteSequenceOutput output = new ByteSequenceOutput();
                    try {
                        KeyList keys = KeyHandle.generate(KeyParameters.of(KeyTemplateSet.DEFAULT.toTemplate())).keyList;
                        try {
                            // The serialized size caps the writer's buffer. A 100-byte key list
                            // gets a 100-byte buffer, while a 10000-byte list gets 4096 bytes and
                            // is written in several flushes.
                            int size = keys.getSerializedSize(null);
                            // Buffer at most 4096 bytes at a time
                            StreamCodedWriter writer = new StreamCodedWriter(output, size > 4096 ? 4096 : size);
                            keys.writeTo(writer);
                            // Bytes still held in the writer's buffer after writeTo are pushed to
                            // output here; without this step the tail of the serialized keys would
                            // be lost.
                            if (writer.position > 0) {
                                writer.flushBuffer();
                            }
                        } finally {
                            output.close();
                        }
                    } catch (GeneralSecurityException | IOException e) {
                        AdLog.error("Failed to generate key".concat(e.toString()));
                        AppCore.instance.errorReporter.report(e, "CryptoUtils.generateKey");
                    }
                    // The flags give a single unpadded URL-safe line.
                    keyToken = Base64.encodeToString(output.toByteSequence().toByteArray(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                    // Once the token string exists, the output's buffers and counters are reset
                    // under its lock, so the stream object keeps no key bytes.
                    synchronized (output) {
                        output.buffers.clear();
                        output.flushedBytes = 0;
                        output.bufferPosition = 0;
                    }
                }
                return new SignalResult(keyToken, 0);
            }
            case 1: {
                AdapterVersionRequest request = (AdapterVersionRequest) this.payload;
                Objects.requireNonNull(request);
                // The flag holds adapter names separated by semicolons, and each name becomes a
                // key of the output Bundle.
                List<String> adapterNames = Arrays.asList(((String) AppSettings.instance.flagValues.get(Flags.adapterNames)).split(";"));
                Bundle output = new Bundle();
                for (String name : adapterNames) {
                    AdapterWrapper adapter;
                    boolean includeSdkVersion;
                    Bundle adapterBundle;
                    boolean cachingEnabled;
                    // Only an AdapterException from the lookup or from verify skips an adapter; a
                    // skipped adapter gets no entry at all.
                    try {
                        adapter = request.adapterProvider.getAdapter(name, new JSONObject());
                        adapter.verify();
                        includeSdkVersion = request.options.includeSdkVersion;
                        adapterBundle = new Bundle();
                        cachingEnabled = (Boolean) AppSettings.instance.flagValues.get(Flags.adapterVersionCaching);
                    } catch (AdapterException e) {
                        // skip on init failure
                        continue;
                    }
                    // The SDK version is read when caching is off or the options ask for it. With
                    // caching on and includeSdkVersion false, the entry holds only
                    // adapter_version.
                    if (!cachingEnabled || includeSdkVersion) {
                        AppVersion ver = null;
                        try {
                            ver = adapter.adapter.getSdkVersionInfo();
                        } catch (Throwable t) {
                            // sdk version unavailable, leave it out
                        }
                        if (ver != null) {
                            adapterBundle.putString("sdk_version", ver.toString());
                        }
                    }
                    AppVersion ver = null;
                    try {
                        ver = adapter.adapter.getVersionInfo();
                    } catch (Throwable t) {
                        // adapter version unavailable, leave it out
                    }
                    if (ver != null) {
                        adapterBundle.putString("adapter_version", ver.toString());
                    }
                    // If both version calls fail, the adapter still gets an entry: an empty Bundle
                    // under its name.
                    output.putBundle(name, adapterBundle);
                }
                AdapterVersionResult result = new AdapterVersionResult(output, 0);
                // With caching on, the result is also stored in the request's result holder.
                if ((Boolean) AppSettings.instance.flagValues.get(Flags.adapterVersionCaching)) {
                    request.resultHolder.result = result;
                }
                return result;
            }
            case 2: {
                return ((ContentSource) this.payload).collect();
            }
            case 3: {
                NetworkSignalSource src = (NetworkSignalSource) this.payload;
                TelephonyManager tm = (TelephonyManager) src.context.getSystemService("phone");
                String operator = tm.getNetworkOperator();
                int phoneType = tm.getPhoneType();
                // A value of -2 means the network-state permission is missing, and -1 means it is
                // granted but no network is active. detailedState stays -1 in both cases, and
                // isMetered stays false without the permission.
                int networkType = -2;
                int detailedState = -1;
                boolean isMetered = false;
                if (AppCore.instance.permissionChecker.hasPermission(src.context, "android.permission.ACCESS_NETWORK_STATE")) {
                    ConnectivityManager cm = (ConnectivityManager) src.context.getSystemService("connectivity");
                    NetworkInfo active = cm.getActiveNetworkInfo();
                    if (active != null) {
                        networkType = active.getType();
                        detailedState = active.getDetailedState().ordinal();
                    } else {
                        networkType = -1;
                    }
                    isMetered = cm.isActiveNetworkMetered();
                }
                // This status is read whether or not the permission check passed.
                int restrictBackground = AppCore.instance.connectivityInfo.getRestrictBackgroundStatus(src.context);
                return new NetworkSignals(operator, networkType, restrictBackground, phoneType, isMetered, detailedState);
            }
            default: {
                PayloadHolder holder = (PayloadHolder) this.payload;
                return new PayloadResult(holder.value);
            }
        }
    }

    /**
     * The argument order is payload first, then kind.
     */
    public SignalTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
