/*
 * Calls ShadeCustomizeControlsKt.ProgressContent with the stored colors, items, enabled flag and
 * click handler, using invoke's first argument as the Composer and ignoring the second.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressContentLambda implements Function2 {
    public long containerColor;
    public List items;
    public long contentColor;
    public boolean enabled;
    public long accentColor;
    public Function1 onItemClick;
    /**
     * Passed with bit 0 set through updateChangedFlags.
     */
    public int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long containerColor = this.containerColor;
        List items = this.items;
        long contentColor = this.contentColor;
        boolean enabled = this.enabled;
        long accentColor = this.accentColor;
        Function1 onItemClick = this.onItemClick;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) obj;
        // The three long colors go in the order container, content, accent; they share a type, so
        // a swap would not be caught at compile time.
        ShadeCustomizeControlsKt.ProgressContent(containerColor, items, contentColor, enabled, accentColor, onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
