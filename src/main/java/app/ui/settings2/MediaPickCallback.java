/*
 * Handles the Uri returned by a media picker: it persists read access to the Uri, copies the media
 * through JarnComposeUtilKt.saveWallpaperFile, and installs the saved path as the wallpaper for
 * one media type. Kind 0 treats the pick as an image, kind 1 as a GIF and any other kind as a
 * video; the branches differ only in the MediaType and the AppViewModel setter they call. context
 * and mediaStore must be set before invoke.
 */
package app.ui.settings2;

import android.content.Context;
import android.net.Uri;

import app.providers.AppViewModel;
import app.providers.MediaType;

import calvivio.ui.util.JarnComposeUtilKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MediaPickCallback implements Function1 {
    /**
     * Chooses the media type branch; it is fixed at construction and never changes.
     */
    public final int kind;
    public Context context;
    public AppViewModel mediaStore;

    public MediaPickCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object picked) {
        Uri uri;
        switch (this.kind) {
            case 0:
                Context context = this.context;
                AppViewModel appViewModel = this.mediaStore;
                uri = (Uri) picked;
                // A null Uri leaves every wallpaper setting untouched, and Unit is still returned.
                if (uri != null) {
                    try {
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so only read access is
                        // asked to survive restarts.
                        context.getContentResolver().takePersistableUriPermission(uri, 1);
                    } catch (Exception e) {
                        // continue without a persisted permission
                    }
                    MediaType mediaType = MediaType.IMAGE;
                    String strSaveWallpaperFile = JarnComposeUtilKt.saveWallpaperFile(context, uri, mediaType);
                    // A null path means nothing was saved, so neither the image slot nor the
                    // current wallpaper changes.
                    if (strSaveWallpaperFile != null) {
                        appViewModel.setImageWallpaper(strSaveWallpaperFile);
                        // The same path goes to the per-type slot and to the current wallpaper,
                        // with the same MediaType, so both record the same file.
                        appViewModel.setCurrentWallpaper(strSaveWallpaperFile, mediaType);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Context context2 = this.context;
                AppViewModel appViewModel2 = this.mediaStore;
                uri = (Uri) picked;
                if (uri != null) {
                    try {
                        context2.getContentResolver().takePersistableUriPermission(uri, 1);
                    } catch (Exception e2) {
                        // continue without a persisted permission
                    }
                    MediaType mediaType2 = MediaType.GIF;
                    String strSaveWallpaperFile2 = JarnComposeUtilKt.saveWallpaperFile(context2, uri, mediaType2);
                    // As in the image branch, a null path leaves the GIF slot and the current
                    // wallpaper as they were.
                    if (strSaveWallpaperFile2 != null) {
                        appViewModel2.setGifWallpaper(strSaveWallpaperFile2);
                        appViewModel2.setCurrentWallpaper(strSaveWallpaperFile2, mediaType2);
                    }
                }
                return Unit.INSTANCE;
            default:
                Context context3 = this.context;
                AppViewModel appViewModel3 = this.mediaStore;
                uri = (Uri) picked;
                if (uri != null) {
                    try {
                        context3.getContentResolver().takePersistableUriPermission(uri, 1);
                    } catch (Exception e3) {
                        // continue without a persisted permission
                    }
                    MediaType mediaType3 = MediaType.VIDEO;
                    String strSaveWallpaperFile3 = JarnComposeUtilKt.saveWallpaperFile(context3, uri, mediaType3);
                    // As in the other branches, both setters run only when a path came back.
                    if (strSaveWallpaperFile3 != null) {
                        appViewModel3.setVideoWallpaper(strSaveWallpaperFile3);
                        appViewModel3.setCurrentWallpaper(strSaveWallpaperFile3, mediaType3);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
