/*
 * Handles a picked media Uri for the wallpaper picker. For a non-null Uri it asks the content
 * resolver to keep its permission on that Uri and copies the content to local storage with
 * AppUtils.copyWallpaperToLocal. It then records the returned path on the picker and applies it as
 * the wallpaper. The type chosen at construction decides which WallpaperType is used and which
 * path setter on the picker is called. context and picker must be assigned before invoke runs.
 */
package ui.components.settings;

import android.content.Context;
import android.net.Uri;

import app.locals.BackgroundMediaPicker;
import app.locals.WallpaperType;
import app.nearby.internal.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaPickResultHandler implements Function1 {
    public Context context;
    public BackgroundMediaPicker picker;
    /**
     * Selects the media kind in invoke; the numbering differs from MediaPickerAction, where 0
     * means video.
     */
    public final int type;

    public MediaPickResultHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        // type 0 handles images, 1 GIFs, anything else videos
        switch (type) {
            case 0:
                {
                    Context context = this.context;
                    BackgroundMediaPicker picker = this.picker;
                    // A null Uri skips everything and leaves the picker unchanged.
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        try {
                            // Flag 1 requests persisted read access. Any exception here is
                            // swallowed so the local copy is still attempted, and the picker is
                            // then given the copied path rather than the Uri.
                            context.getContentResolver().takePersistableUriPermission(uri, 1);
                        } catch (Exception ignored) {}
                        WallpaperType wallpaperType = WallpaperType.IMAGE;
                        String path = AppUtils.copyWallpaperToLocal(context, uri, wallpaperType);
                        // When the copy returns null, neither the stored path nor the applied
                        // wallpaper changes.
                        if (path != null) {
                            picker.setImagePath(path);
                            picker.applyWallpaper(path, wallpaperType);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Context context = this.context;
                    BackgroundMediaPicker picker = this.picker;
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        try {
                            context.getContentResolver().takePersistableUriPermission(uri, 1);
                        } catch (Exception ignored) {}
                        WallpaperType wallpaperType = WallpaperType.GIF;
                        String path = AppUtils.copyWallpaperToLocal(context, uri, wallpaperType);
                        if (path != null) {
                            picker.setGifPath(path);
                            picker.applyWallpaper(path, wallpaperType);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context = this.context;
                    BackgroundMediaPicker picker = this.picker;
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        try {
                            context.getContentResolver().takePersistableUriPermission(uri, 1);
                        } catch (Exception ignored) {}
                        WallpaperType wallpaperType = WallpaperType.VIDEO;
                        String path = AppUtils.copyWallpaperToLocal(context, uri, wallpaperType);
                        if (path != null) {
                            picker.setVideoPath(path);
                            picker.applyWallpaper(path, wallpaperType);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
