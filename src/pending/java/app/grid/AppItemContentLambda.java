/*
 * Stores every argument of one WidgetItem call in public fields. When invoke is called with a
 * Composer and an Integer, it casts the Composer, discards the Integer's value, calls WidgetItem
 * again with the stored fields and returns Unit.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.home.WidgetViewModel;
import app.widget.PlacedWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppItemContentLambda implements Function2 {
    public Modifier modifier;
    public Function2 content;
    public boolean enabled;
    public boolean selected;
    public Function1 onClick;
    public Function0 onLongClick;
    public boolean visible;
    public int changedFlags;
    public PlacedWidget state;
    public WidgetViewModel colors;
    public int flags;

    @Override
    public final Object invoke(Object composer, Object bitmask) {
        AppItemContentLambda lambda = this;
        int changed = lambda.changedFlags;
        Composer composer2 = (Composer) composer;
        ((Integer) bitmask).intValue();
        // The stored mask gets its lowest bit set before updateChangedFlags, so a changedFlags of
        // 0x30 is passed on as 0x31.
        WidgetItemKt.WidgetItem(lambda.state, lambda.colors, lambda.flags, lambda.modifier, lambda.content, lambda.enabled, lambda.selected, lambda.onClick, lambda.onLongClick, lambda.visible, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
