/*
 * Bundles a context, logger and request queue for signal gatherers; the attribution argument is
 * not stored.
 */
package app.ads;

import android.content.Context;

import logging.SdkLogger;

/**
 * Holds common objects required by signal gatherers.
 */
public final class SignalContext {
  public final Context context;
  public final AdRequestQueue requestQueue;
  public final SdkLogger logger;

  public SignalContext(Context context, SdkLogger logger,
      AdRequestQueue requestQueue, AttributionReporter attributionReporting) {
    this.context = context;
    this.logger = logger;
    this.requestQueue = requestQueue;
  }
}
