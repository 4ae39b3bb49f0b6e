/*
 * Clears wallpaper media when run: type 0 clears the picker's video path, 1 the image path, 2 the
 * GIF path, and 3, 4 or any other value calls clearWallpaper.
 */
package ui.components.settings;

import app.locals.BackgroundMediaPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaPickerAction implements Function0 {
    public final int type;
    public BackgroundMediaPicker picker;

    /**
     * Sets both fields, so an action built this way can run at once.
     */
    public MediaPickerAction(BackgroundMediaPicker picker, int type) {
        this.type = type;
        this.picker = picker;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        BackgroundMediaPicker picker = this.picker;
        switch (type) {
            case 0:
                picker.setVideoPath(null);
                break;
            case 1:
                picker.setImagePath(null);
                break;
            case 2:
                picker.setGifPath(null);
                break;
            case 3:
                picker.clearWallpaper();
                break;
            case 4:
                picker.clearWallpaper();
                break;
            default:
                picker.clearWallpaper();
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Leaves picker null, so it must be assigned before invoke or every branch fails when it
     * dereferences picker.
     */
    public MediaPickerAction(int type) {
        this.type = type;
    }
}
