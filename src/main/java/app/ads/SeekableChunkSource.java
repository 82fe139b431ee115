package app.ads;

import app.ads.client.RequestParams;

public final class SeekableChunkSource
  extends CodedStatus
{
  public final RequestParams requestParams;
  
  public SeekableChunkSource(int code, RequestParams params)
  {
    // Needs a non-null params, whose detail becomes the status message.
    super(code, params.detail);
    requestParams = params;
  }
}
