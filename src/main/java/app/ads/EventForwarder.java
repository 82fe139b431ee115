/*
 * Relays events to its ActiveViewTracker, queuing work on the tracker's executor only when the
 * event parameters pass the tracker's hash check.
 */
package app.ads;

import java.util.Map;

public final class EventForwarder implements EventHandler {
   public final ActiveViewTracker owner;

   public EventForwarder(ActiveViewTracker owner) {
      this.owner = owner;
   }

   @Override
   public final void onEvent(Object source, Map params) {
      if (ActiveViewTracker.matchesHash(this.owner, params)) {
         this.owner.executor.execute(new IndexedRunnable(this, 3));
      }
   }
}
