/*
 * Restart callback for two composables that share one signature: flags first, then the composer,
 * four callbacks and two booleans. kind 0 restarts MuteOptionsDialog and any other value restarts
 * CanvasOptionsSheet, each with the same stored fields. p1 is ignored.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.canvas.CanvasSheets;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate implements Function2 {
    // Selects which composable is recomposed.
    public final int kind;
    public Function0 onFirst;
    public Function0 onSecond;
    public Function0 onThird;
    public boolean firstEnabled;
    public boolean secondEnabled;
    public Function0 onFourth;
    public int changedFlags;

    public ComposeDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) p0;
                final int changedFlags = this.changedFlags;

                // Argument order matters: the flags and composer lead, unlike composables that
                // take them last. onFirst through onFourth must also stay in this order, because
                // all four share the type Function0 and a swap would still compile.
                DrawerOptionsComponents.MuteOptionsDialog(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        $composer,
                        this.onFirst,
                        this.onSecond,
                        this.onThird,
                        this.onFourth,
                        this.firstEnabled,
                        this.secondEnabled
                );
                break;
            }
            default: {
                Composer $composer = (Composer) p0;
                final int changedFlags = this.changedFlags;

                // Uses the same field values in the same order as the kind 0 branch, and only the
                // target differs. A field added for one target therefore reaches the other too.
                CanvasSheets.CanvasOptionsSheet(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        $composer,
                        this.onFirst,
                        this.onSecond,
                        this.onThird,
                        this.onFourth,
                        this.firstEnabled,
                        this.secondEnabled
                );
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
