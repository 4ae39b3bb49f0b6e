/*
 * Value wrapper for an image URI string. Equality and hash come from the URI alone, and toString
 * wraps it as Image(uri=...).
 */
package wallpaper;

import app.text.HashCombinerKt;

public final class WallpaperImage {
    public String uri;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WallpaperImage) {
                WallpaperImage that = (WallpaperImage) o;
                // A null uri makes equals throw here, and hashCode throw too, so it must be set
                // first.
                if (this.uri.equals(that.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombinerKt.concat("Image(uri=", uri, ")");
    }
}
