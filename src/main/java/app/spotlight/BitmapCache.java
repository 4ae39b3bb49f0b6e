/*
 * One process-wide LruCache holding up to 64 entries, each counted as size one.
 */
package app.spotlight;

import android.util.LruCache;

public abstract class BitmapCache {
    public static final LruCache cache = new LruCache<>(64);
}
