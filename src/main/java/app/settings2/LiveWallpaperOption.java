package app.settings2;

/**
 * A live wallpaper entry: its id and the string resource of its display name.
 */
public final class LiveWallpaperOption {
    public String id;
    public int nameRes;

    @Override
    public final String toString() { return "LiveWallpaperOption(id=" + this.id + ", nameRes=" + this.nameRes + ")"; }

    @Override
    public final int hashCode() { return this.id.hashCode() * 31 + Integer.hashCode(this.nameRes); }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LiveWallpaperOption)) return false;
        LiveWallpaperOption o = (LiveWallpaperOption) other;
        return this.id.equals(o.id) && this.nameRes == o.nameRes;
    }
}
