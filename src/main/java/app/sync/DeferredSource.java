/*
 * Holds a Source that may not exist yet, with EMPTY marking the unset state, and queues listeners
 * until one is set; get() forwards to whatever delegate is current.
 */
package app.sync;

import common.KindHolder;

import inject.Listener;
import inject.Source;

public final class DeferredSource implements Source {
   public static final KindHolder NOOP_LISTENER = new KindHolder(4);
   public static final Sentinel EMPTY = new Sentinel(1);
   public Listener handler;
   public volatile Source delegate;

   public DeferredSource(KindHolder initialHandler, Source initialDelegate) {
      this.handler = initialHandler;
      this.delegate = initialDelegate;
   }

   // Calls the listener now if a source is set, otherwise chains it to run once one arrives.
   public final void whenReady(Listener listener) {
      Source current = this.delegate;
      Sentinel empty = DeferredSource.EMPTY;
      if (current != empty) {
         listener.onSourceReady(current);
         return;
      }
      Source latest;
      Source ready;
      // Rechecking under the lock keeps a listener from being queued after a source arrives; each
      // new listener is chained behind the previous handler, so queued listeners run in
      // registration order.
      synchronized (this) {
         latest = this.delegate;
         if (latest != empty) {
            ready = latest;
         } else {
            Listener previous = this.handler;
            this.handler = new MultiTaskWrapper(previous, 0, listener);
            ready = null;
         }
      }
      if (ready != null) {
         listener.onSourceReady(latest);
      }
   }

   @Override
   public final Object get() {
      return this.delegate.get();
   }
}
