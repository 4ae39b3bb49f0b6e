/*
 * Re-invokes SizeModifier.apply with the title, modifier, duration, width, height, column count
 * and index stored in its fields, so the call can be repeated with the same inputs.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapperWithFlags implements Function2 {
    public long duration;
    public Modifier modifier;
    public String title;
    public int widthDp;
    public int heightDp;
    public int columns;
    public int changedFlags;
    public int index;

    @Override
    public final Object invoke(Object composer, Object changed) {
        String title = this.title;
        Modifier modifier = this.modifier;
        long duration = this.duration;
        int widthDp = this.widthDp;
        int heightDp = this.heightDp;
        int columns = this.columns;
        int changedFlags = this.changedFlags;
        int index = this.index;
        Composer $composer = (Composer) composer;
        ((Integer) changed).getClass();
        // Only changedFlags passes through updateChangedFlags, after its low bit is set; index
        // goes last, after the composer and flags, as a plain value.
        SizeModifier.apply(title, modifier, duration, widthDp, heightDp, columns, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), index);
        return Unit.INSTANCE;
    }
}
