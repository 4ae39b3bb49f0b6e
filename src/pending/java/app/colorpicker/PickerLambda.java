/*
 * Holds the saved arguments of a composable call and replays it when Compose restarts its scope.
 * The composable is chosen by `id`: 0 for `ShadeRow`, 1 for `tileScaleRow`, and any other value
 * for `Wordmark`.
 */
package app.colorpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.settings2.JarnDisplaySection;
import app.shell.WordmarkKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/** Restarts one of several slider row composables, selected by {@code id}. */
public final class PickerLambda implements Function2 {
    /**
     * These generic slots are filled by the code that creates the lambda; their meaning depends on
     * `id`.
     */
    public int intArg;
    public float floatArg;
    public Object objectArg;
    public int flags;
    public final int id;

    public PickerLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0:
                ((Integer) changedArg).intValue();
                // OR-ing in bit 1 forces the restarted call to recompose instead of skipping, and
                // `updateChangedFlags` adjusts the saved flags for reuse.
                JarnHslPickerKt.ShadeRow(this.intArg, this.floatArg, (Function1) this.objectArg, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                ((Integer) changedArg).intValue();
                JarnDisplaySection.tileScaleRow(this.intArg, this.floatArg, (Function1) this.objectArg, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                ((Integer) changedArg).getClass();
                // In this case the roles swap: `intArg` carries the changed flags and `flags` is
                // passed as the final argument.
                WordmarkKt.Wordmark((Modifier) this.objectArg, this.floatArg, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1), this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
