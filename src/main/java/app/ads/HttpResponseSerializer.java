/*
 * Serializes a pending request state into a JSON object and returns it as a UTF-8 byte stream in a
 * completed future. The JSON holds the retry count under "response", the extras as "headers", the
 * token as "body" when present, and the expiry time as "latency". The result is an InputStream,
 * the input type that AdsSignalTask parses back into a JSONObject.
 */
package app.ads;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import concurrent.ListenableFuture;
import logging.AdLog;

/**
 * AsyncFunction for  Converting Response object to inputstream
 */
public final class HttpResponseSerializer implements AsyncTransform {
  public static final HttpResponseSerializer INSTANCE = new HttpResponseSerializer();

  @Override
  public final ListenableFuture apply(Object o)
      throws JSONException {
    PendingRequestState input = (PendingRequestState) o;
    JSONObject response = new JSONObject();
    try {
      response.put("response", input.retryCount);
      JSONObject headers = new JSONObject();
      // Null header names are skipped. For each remaining name, null values are dropped, so extras
      // {"A": ["x", null]} become "headers": {"A": ["x"]}.
      for (String header : (Set<String>) input.extras.keySet()) {
        if (header != null) {
          List values = (List) input.extras.get(header);
          JSONArray headerValueArray = new JSONArray();
          for (String headerValue : (List<String>) values) {
            if (headerValue != null) {
              headerValueArray.put(headerValue);
            }
          }
          headers.put(header, headerValueArray);
        }
      }
      response.put("headers", headers);
      String body = input.token;
      if (body != null) {
        response.put("body", body);
      }
      response.put("latency", input.expiryTime);
    } catch (JSONException e) {
      AdLog.warn("Error converting response to JSONObject: "
          .concat(String.valueOf(e.getMessage())));
      // The rethrown exception carries only the cause's text in its message, while the original
      // message goes to the warning log above.
      throw new JSONException("Parsing HTTP Response: ".concat(String.valueOf(e.getCause())));
    }

    // Bytes are encoded as UTF-8 so that non-ASCII header values and bodies survive the trip
    // through the stream.
    return Futures.immediateFuture(
        new ByteArrayInputStream(response.toString().getBytes(StandardCharsets.UTF_8)));
  }
}
