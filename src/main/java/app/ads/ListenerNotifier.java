/*
 * Passes each listener entry that is not released to the dispatcher, marking it notified first
 * and, unless the event type is -1, adding the type to its flags.
 */
package app.ads;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifier implements Runnable {
   public final CopyOnWriteArraySet listeners;
   public final int eventType;
   public final ListenerAction dispatcher;

   public ListenerNotifier(CopyOnWriteArraySet listeners, int eventType, ListenerAction dispatcher) {
      this.listeners = listeners;
      this.eventType = eventType;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void run() {
      // The copy-on-write set iterates over a snapshot, so entries added or removed during
      // dispatch do not disturb this loop.
      Iterator iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         if (!entry.released) {
            if (eventType != -1) {
               entry.flags.add(eventType);
            }

            entry.notified = true;
            dispatcher.invoke(entry.listener);
         }
      }
   }
}
