/*
 * Keeps one process-wide ContextHolder. The first getCache call builds it, and every later call
 * returns that same holder and ignores its own context argument.
 */
package app.instance;

import android.content.Context;

import app.library.ContextHolder;

public final class ContextCacheHolder {

  public ContextHolder cache = null;
  public static final ContextCacheHolder INSTANCE = new ContextCacheHolder();

  // Lazily creates the shared holder, preferring the application context over the given one.
  public static ContextHolder getCache(Context context) {
    // Locking on INSTANCE makes concurrent first calls build only one holder.
    synchronized (INSTANCE) {
      if (INSTANCE.cache == null) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ContextHolder contextHolder = new ContextHolder(appContext);
        INSTANCE.cache = contextHolder;
      }

      return(INSTANCE.cache);
    }
  }

}
