/*
 * Immutable-style wrapper around one wallpaper entry. Equality, hash and text all delegate to that
 * entry, so the field must be set before any of them runs.
 */
package wallpaper;

public final class LiveWallpaper {
    public WallpaperEntry wallpaper;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LiveWallpaper) {
                final LiveWallpaper liveWallpaper = (LiveWallpaper) obj;
                // The entry class defines no equals, so this matches only the same entry instance.
                if (this.wallpaper.equals(liveWallpaper.wallpaper)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.wallpaper.hashCode();
    }

    @Override
    public final String toString() {
        return "Live(wallpaper=" + this.wallpaper + ")";
    }
}
