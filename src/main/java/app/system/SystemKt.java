package app.system;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The shell root's system reads, in the call form of its compiled composables. */
public final class SystemKt {
    private SystemKt() {
    }

    /** The wallpaper source of the composition's context, remembered per context. */
    public static WallpaperSource rememberWallpaperSource(Composer composer) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        boolean changed = composer.changed(context);
        Object source = composer.rememberedValue();
        if (changed || source == Composer.Companion.getEmpty()) {
            source = new WallpaperSource(context);
            composer.updateRememberedValue(source);
        }
        return (WallpaperSource) source;
    }
}
