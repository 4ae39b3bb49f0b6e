/*
 * Calls ShadeCustomizeControlsKt.ListContent with the stored values, taking the Composer from the
 * first invoke argument and ignoring the second.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public String title;
    public long containerColor;
    public List items;
    public long contentColor;
    public boolean enabled;
    public Function1 onItemClick;
    public Function0 onPrimaryAction;
    public Function0 onSecondaryAction;
    /**
     * Forwarded with bit 0 set through updateChangedFlags, not as stored.
     */
    public int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String title = this.title;
        long containerColor = this.containerColor;
        List items = this.items;
        long contentColor = this.contentColor;
        boolean enabled = this.enabled;
        Function1 onItemClick = this.onItemClick;
        Function0 onPrimaryAction = this.onPrimaryAction;
        Function0 onSecondaryAction = this.onSecondaryAction;
        int changedFlags = this.changedFlags;
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) obj;
        // Argument order follows ListContent's parameters, with the two colors split around items;
        // swapping fields of the same type would still compile but pass the wrong value.
        ShadeCustomizeControlsKt.ListContent(title, containerColor, items, contentColor, enabled, onItemClick, onPrimaryAction, onSecondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
