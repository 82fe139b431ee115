/*
 * Status that pairs a code with the request params and hands params.detail to the parent; a null
 * params throws a NullPointerException.
 */
package app.ads;

import app.ads.client.RequestParams;

public final class RequestParamsStatus
  extends CodedStatus
{
  public final RequestParams requestParams;
  
  public RequestParamsStatus(int code, RequestParams params)
  {
    super(code, params.detail);
    requestParams = params;
  }
}
