/*
 * Lazily creates one process-wide BootCountInitializer bound to an application context. The
 * holder's monitor guards the check, the creation and the read.
 */
package app.storage;

import android.content.Context;

import app.nav.BootCountInitializer;

import java.lang.invoke.VarHandle;

public final class StorageHolder {
   public static final StorageHolder instance = new StorageHolder();
   public BootCountInitializer storage = null;

   public static BootCountInitializer getStorage(Context context) {
      StorageHolder holder = instance;
      BootCountInitializer result;
      synchronized (holder) {
         if (holder.storage == null) {
            // Prefers the application context so the shared instance outlives any single Activity.
            // It falls back to the passed context when getApplicationContext returns null.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            BootCountInitializer created = new BootCountInitializer();
            created.context = appContext;
            // publish the fully initialised instance before exposing it
            VarHandle.storeStoreFence();
            holder.storage = created;
         }

         // Read inside the lock, so every caller, including one that lost the race to create it,
         // gets the same instance.
         result = holder.storage;
      }

      return result;
   }
}
