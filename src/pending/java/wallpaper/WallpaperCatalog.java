/*
 * Lists the built-in wallpaper entries in display order. Looks one up by id with a linear scan
 * that returns the first match or null.
 */
package wallpaper;

import java.util.Iterator;
import java.util.List;

import app.util2.CommonUtils;
import brian.home.R;

public abstract class WallpaperCatalog {
    public static final List wallpapers = CommonUtils.listOfArray(new WallpaperEntry[]{
            new WallpaperEntry("starstave", R.string.calvivio_wallpaper_starstave, WallpaperLambdas.starstave),
            new WallpaperEntry("ironweave", R.string.calvivio_wallpaper_ironweave, WallpaperLambdas.ironweave),
            new WallpaperEntry("hearthrise", R.string.calvivio_wallpaper_hearthrise, WallpaperLambdas.hearthrise),
            new WallpaperEntry("tidemark", R.string.calvivio_wallpaper_tidemark, WallpaperLambdas.tidemark),
            new WallpaperEntry("tidemark_letters_a_bottom", R.string.calvivio_wallpaper_tidemark_letters_a_bottom, WallpaperLambdas.tidemarkLettersABottom),
            new WallpaperEntry("tidemark_letters_a_right", R.string.calvivio_wallpaper_tidemark_letters_a_right, WallpaperLambdas.tidemarkLettersARight)
    });

    /**
     * An empty list or an unknown id gives null. Every element must be a WallpaperEntry, or the
     * cast fails.
     */
    public static WallpaperEntry findWallpaper(String str, List list) {
        Object next;
        // Fails fast when the list is null.
        list.getClass();
        Iterator it = list.iterator();
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            // Each fetched element's id is tested after fetching, so the first match wins.
            next = it.next();
        } while (!((WallpaperEntry) next).id.equals(str));
        return (WallpaperEntry) next;
    }
}
