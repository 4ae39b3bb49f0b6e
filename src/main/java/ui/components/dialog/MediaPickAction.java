/*
 * Click handler for one wallpaper media kind: 0 is an image, 1 a GIF and any other value a video.
 * When the view model already holds a saved URI for that kind, invoke applies it as the wallpaper
 * with the matching WallpaperType, then calls onSuccess and then onDone. Otherwise it launches the
 * picker with a one-element MIME type array and calls neither callback. viewModel is read on every
 * path, launcher only when nothing is saved, and the two callbacks only when something is; all of
 * them are assigned after construction.
 */
package ui.components.dialog;

import androidx.activity.result.ActivityResultLauncher;
import app.locals.BackgroundMediaPicker;
import app.locals.WallpaperType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaPickAction implements Function0 {
    public Function0 onDone;
    public ActivityResultLauncher launcher;
    public BackgroundMediaPicker viewModel;
    public Function0 onSuccess;
    public final int kind;

    public MediaPickAction(int kind) {
        this.kind = kind;
    }

    // Applies the media already chosen for this kind, otherwise opens the picker for its MIME type
    @Override
    public final Object invoke() {
        int kind = this.kind;
        BackgroundMediaPicker viewModel = this.viewModel;
        Function0 onSuccess = this.onSuccess;
        Function0 onDone = this.onDone;
        ActivityResultLauncher launcher = this.launcher;
        switch (kind) {
            case 0:
                BackgroundMediaPicker backgroundMediaPicker = viewModel;
                // A null saved value means no image has been stored yet, so this branch opens the
                // picker instead of applying anything.
                String str = backgroundMediaPicker.getSavedImageUri().getValue();
                if (str != null) {
                    backgroundMediaPicker.applyWallpaper(str, WallpaperType.IMAGE);
                    onSuccess.invoke();
                    onDone.invoke();
                } else {
                    launcher.launch(new String[]{"image/*"});
                }
                return Unit.INSTANCE;
            case 1:
                BackgroundMediaPicker backgroundMediaPicker2 = viewModel;
                String str2 = backgroundMediaPicker2.getSavedGifUri().getValue();
                if (str2 != null) {
                    backgroundMediaPicker2.applyWallpaper(str2, WallpaperType.GIF);
                    onSuccess.invoke();
                    onDone.invoke();
                } else {
                    launcher.launch(new String[]{"image/gif"});
                }
                return Unit.INSTANCE;
            default:
                BackgroundMediaPicker backgroundMediaPicker3 = viewModel;
                String str3 = backgroundMediaPicker3.getSavedVideoUri().getValue();
                if (str3 != null) {
                    backgroundMediaPicker3.applyWallpaper(str3, WallpaperType.VIDEO);
                    onSuccess.invoke();
                    onDone.invoke();
                } else {
                    launcher.launch(new String[]{"video/*"});
                }
                return Unit.INSTANCE;
        }
    }
}
