package app.home;

import android.content.Context;

import app.coroutines.WallpaperViewModel;

/**
 * The app drawer's view model as the package receiver (app.core.BroadcastHandler 0)
 * names it; in this version it is app.coroutines.WallpaperViewModel, which implements it.
 */
public interface ContentConfig {
    /** An app was added, removed or changed: the drawer loads the installed launcher apps again. */
    static void onPackagesChanged(ContentConfig config, Context context) {
        WallpaperViewModel.loadApps((WallpaperViewModel) config, context);
    }
}
