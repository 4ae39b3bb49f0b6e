/*
 * Holds the arguments of one ScaleCalculator.calculate call (an Animatable progress, a coroutine
 * scope, dismiss and settle callbacks, sheet state, appearance values, drag handle, insets and
 * content) so Compose can repeat it on recomposition. invoke uses its first argument as the
 * Composer and ignores the second.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.animation.core.Animatable;

public final class ControlLambda implements Function2 {
    public Animatable progress;
    public CoroutineScope scope;
    public Function0 onDismiss;
    public Function1 onSettle;
    public Modifier modifier;
    public SheetState sheetState;
    public float sheetMaxWidth;
    public boolean gesturesEnabled;
    public Shape shape;
    public long containerColor;
    public long contentColor;
    public float tonalElevation;
    public Function2 dragHandle;
    public Function2 windowInsets;
    public Function3 content;
    public int changed;
    public int changed1;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // No defaults mask is passed, so every argument comes from the fields; of the two changed
        // masks only the first gets the forcing low bit.
        ScaleCalculator.calculate(this.progress, this.scope, this.onDismiss, this.onSettle, this.modifier, this.sheetState, this.sheetMaxWidth, this.gesturesEnabled, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.dragHandle, this.windowInsets, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
