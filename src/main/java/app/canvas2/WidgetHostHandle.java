/*
 * Reference-counted handle on the widget hosts in WidgetHostRegistry. The first close decrements
 * the shared count under the registry lock; at zero the secondary host stops listening and is
 * dropped, and the primary host resumes listening.
 */
package app.canvas2;

import kotlin.ResultKt;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;

public final class WidgetHostHandle implements AutoCloseable {
   public boolean closed;
   public AppWidgetHost host;
   public AppWidgetManager manager;

   @Override
   public final void close() {
      boolean wasClosed;
      // Test-and-set under the lock, so repeated close calls decrement the count at most once.
      synchronized (WidgetHostRegistry.lock) {
         wasClosed = this.closed;
         this.closed = true;
      }

      if (!wasClosed) {
         synchronized (WidgetHostRegistry.lock) {
            // last handle released: stop the secondary host and resume the primary one
            if (--WidgetHostRegistry.refCount <= 0) {
               WidgetHostRegistry.refCount = 0;
               // Failures from stopListening are swallowed so the secondary is still cleared and
               // the primary still resumed.
               try {
                  AppWidgetHost secondary = WidgetHostRegistry.secondaryHost;
                  if (secondary != null) {
                     secondary.stopListening();
                  }
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }
               WidgetHostRegistry.secondaryHost = null;
               AppWidgetHost primary = WidgetHostRegistry.primaryHost;
               if (primary != null) {
                  try {
                     primary.startListening();
                  } catch (Throwable e) {
                     ResultKt.createFailure(e);
                  }
               }
            }
         }
      }
   }
}
