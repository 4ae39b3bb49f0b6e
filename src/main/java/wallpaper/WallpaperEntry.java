/*
 * Catalog record pairing a string id, a title resource and a three-argument content function;
 * getClass fails fast on a null function.
 */
package wallpaper;
import kotlin.jvm.functions.Function3;

public final class WallpaperEntry {
    public final String id;
    public final int titleRes;
    public final Function3 content;

    public WallpaperEntry(String id, int titleRes, Function3 content) {
        content.getClass();
        this.id = id;
        this.titleRes = titleRes;
        this.content = content;
    }
}
