/*
 * Keys cache entries by a file path together with its stamp, so the same path with a different
 * stamp is a different key; equals and hashCode both use the two fields.
 */
package app.filecache;

import app.theme4.EsdeThemeStamp;

/** A cache key: a file path and its stamp. */
public final class CacheKey {
    public String path;
    public EsdeThemeStamp stamp;

    @Override
    public final boolean equals(Object obj) {
        // Identity, or a CacheKey matching on both path and stamp, falls through to true.
        if (this != obj) {
            if (obj instanceof CacheKey) {
                final CacheKey other = (CacheKey) obj;
                if (!path.equals(other.path)) {
                    return false;
                }

                if (!stamp.equals(other.stamp)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = path.hashCode();
        result = 31 * result + stamp.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Key(path=" + path + ", stamp=" + stamp + ")";
    }
}
