/*
 * Shared 64-entry LruCache keyed by package name, icon path and icon version joined with '|', e.g.
 * "pkg|icon.png|2"; a new icon version gives a new key.
 */
package app.spotlight;

import android.util.LruCache;

public abstract class PaletteCache {
    public static final LruCache cache = new LruCache<>(64);

    public static String cacheKey(AppEntry appEntry) {
        return appEntry.getPackageName() + "|" + appEntry.getIconPath() + "|" + appEntry.getIconVersion();
    }
}
