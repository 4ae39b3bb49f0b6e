/*
 * Process-wide image caches that give memory back under pressure: the bitmap cache is emptied on
 * low memory and on any trim at or above the UI-hidden level.
 */
package app.library5;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.util.LruCache;

public final class ImageMemoryCache implements ComponentCallbacks2 {
  public static final ImageMemoryCache instance = new ImageMemoryCache();

  /**
   * Budget of 20 MiB (20 x 1024 x 1024 bytes), since BitmapCache charges each entry its allocation
   * bytes.
   */
  public static final BitmapCache bitmapCache = new BitmapCache(20971520);
  /**
   * Default LruCache sizing counts each entry as 1, so this holds up to 16 entries.
   */
  public static final LruCache smallCache = new LruCache(16);
  public static boolean trimmed;

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    newConfig.getClass();
  }

  @Override
  public final void onLowMemory() {
    bitmapCache.evictAll();
  }

  @Override
  public final void onTrimMemory(int level) {
    // 20 is TRIM_MEMORY_UI_HIDDEN; every higher level evicts too.
    if (level >= 20) {
      bitmapCache.evictAll();
    }
  }
}
