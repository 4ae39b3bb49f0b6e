/*
 * Wraps a call to LiveWallpaperComposables.JarnLiveWallpaperPicker as a two-argument function. The
 * first argument is the Composer and the second is ignored. Title, callback, choices and
 * changedFlags come from fields that must be set before invoking. Both kinds make the same call
 * and return Unit.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateAction implements Function2 {
    public String title;
    public Function1 callback;
    public List choices;
    public int changedFlags;
    public final int kind;

    public ComposableUpdateAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String $title = this.title;
                Function1 $callback = this.callback;
                List $choices = this.choices;
                int $changedFlags = this.changedFlags;
                Composer $composer = (Composer) obj;
                // The stored flags get their lowest bit set before going through
                // updateChangedFlags, so the picker sees the original change bits plus that bit.
                LiveWallpaperComposables.JarnLiveWallpaperPicker($title, $callback, $choices, $composer, RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1));
                break;
            default:
                String $title2 = this.title;
                Function1 $callback2 = this.callback;
                List $choices2 = this.choices;
                int $changedFlags2 = this.changedFlags;
                Composer $composer2 = (Composer) obj;
                LiveWallpaperComposables.JarnLiveWallpaperPicker($title2, $callback2, $choices2, $composer2, RecomposeScopeImplKt.updateChangedFlags($changedFlags2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
