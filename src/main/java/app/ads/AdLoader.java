package app.ads;

import concurrent.ListenableFuture;

/**
 * Loads an ad for a request context and configuration.
 */
public interface AdLoader {

  /**
   * May be called only when canLoad returns true for the same arguments.
   */
  ListenableFuture load(AdRequestContext appDescription,
      AdConfiguration adRequestAndConfiguration);

  /**
   * Returns {@code true} if the loader can handle the given request.
   */
  boolean canLoad(AdRequestContext appDescription, AdConfiguration adRequestAndConfiguration);
}
