/*
 * Reads the whole input stream as text, parses it as a JSON object, and returns it in an already
 * completed future. A null stream, a read failure or malformed JSON all produce an empty
 * JSONObject, so the returned future never fails on those paths.
 */
package app.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import concurrent.ListenableFuture;
import core.AppCore;
import streams.StreamUtil;

/**
 * Parses the given InputStream into a JSONObject; an absent or unreadable stream yields an empty
 * JSONObject.
 */
public final class AdsSignalTask implements AsyncTransform {
  /**
   * The transform keeps no state, so this one shared instance serves every caller.
   */
  public static final AdsSignalTask INSTANCE = new AdsSignalTask();

  @Override
  public final ListenableFuture apply(Object input) {
    InputStream requestInputStream = (InputStream) input;
    // The empty object is the result for a null stream and stays the result when reading or
    // parsing throws, because the assignment below only happens after a successful parse.
    JSONObject returnJsonObject = new JSONObject();
    if (requestInputStream != null) {
      try {
        String returnString = StreamUtil.readAll(new InputStreamReader(requestInputStream));
        returnJsonObject = new JSONObject(returnString);
      } catch (IOException | JSONException e) {
        // The failure is reported but not rethrown, so callers get an empty object rather than a
        // failed future.
        AppCore.instance.errorReporter.report(e, "AdsServiceSignalTask.startAdsServiceSignalTask");
      }
    }

    return Futures.immediateFuture(returnJsonObject);
  }
}
