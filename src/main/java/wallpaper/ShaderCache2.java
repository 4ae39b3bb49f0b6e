/*
 * Mutable cache pairing a tiling and palette with its built shader and pixel size.
 */
package wallpaper;

import android.graphics.BitmapShader;

public final class ShaderCache2 {

    public TileGrid tiling;
    public WallpaperPalette colors;
    public BitmapShader shader;
    public int size;
}
