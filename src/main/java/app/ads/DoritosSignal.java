/*
 * Writes both stored strings into a nested JSON object of the target. A JSONException is logged
 * and swallowed, so populate never throws it, and the target may be left without one or both keys.
 */
package app.ads;

import app.ads2.ErrorLogger;
import app.ads2.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoritosSignal implements SignalWriter {

    public final String doritosValue;

    public final String doritosVersion;

    public DoritosSignal(String doritosValue, String doritosVersion) {
        this.doritosValue = doritosValue;
        this.doritosVersion = doritosVersion;
    }

    @Override
    public final void populate(Object target) {
        JSONObject json = (JSONObject) target;
        try {
            JSONObject signalsObj = JsonHelper.getOrCreateObject(json, "");
            // org.json removes a key when put is given a null value, so a null field removes the
            // key rather than storing null.
            signalsObj.put("doritos", this.doritosValue);
            signalsObj.put("doritos_v2", this.doritosVersion);
        } catch (JSONException e) {
            ErrorLogger.logError("Failed putting doritos string.");
        }
    }
}
