package wallpaper;

/**
 * The colours a wallpaper pattern is drawn in, derived from the colour scheme by
 * WallpaperKt.toWallpaperPalette: the packed ARGB background, primary, accent and midtone, and
 * the fraction towards the background that dims the brightest tone enough for text.
 */
public final class WallpaperPalette {
    public int background;
    public int primary;
    public int accent;
    public int midtone;
    public float dimFraction;
}
