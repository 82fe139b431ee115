/*
 * Result transformer that folds the request's extras Bundle into a JSON object; when there are no
 * extras, the input passes through unchanged.
 */
package app.ads;

import android.os.Bundle;

import app.ads.client.SessionIdentity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtrasMerger
  implements ResultTransformer
{
  public final AdRequestContext adRequest;
  
  public ExtrasMerger(AdRequestContext request)
  {
    adRequest = request;
  }
  
  @Override
  public final Object apply(Object input)
  {
    JSONObject json = (JSONObject) input;
    Bundle extras = adRequest.extras;
    if (extras != null)
    {
      SessionIdentity identity;
      JSONObject extrasJson;
      try
      {
        identity = SessionIdentity.INSTANCE;
        extrasJson = identity.sdkSettings.bundleToJson(extras);
      }
      catch (JSONException e)
      {
        // If the Bundle cannot be turned into JSON, the input object is returned untouched.
        return json;
      }
      try
      {
        identity.sdkSettings.mergeJson(json, extrasJson);
      }
      catch (JSONException e)
      {
        // If the merge fails, only the converted extras are returned and the input is dropped. On
        // success the input object itself is returned after mergeJson.
        json = extrasJson;
      }
    }
    return json;
  }
}
