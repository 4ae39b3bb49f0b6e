/*
 * Stores the arguments of one FreePositionedRomItem call in public fields and repeats that call
 * with whatever Composer invoke receives.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.jalvotec.PinnedRomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Has no constructor, so every field must be assigned before invoke. The changed argument is not
 * read.
 */
final public class FloatParamsComposable implements Function2 {
    public PinnedRomInfo source;
    public float width, height;
    public Function2 content;
    public Function0 onStart,  onEnd;
    public boolean animated;
    public float radius;
    public Function0 onTap,  onLongPress;
    public int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // flags has bit 0 set before updateChangedFlags, so a stored 6, for example, is passed as
        // 7.
        FreePositionedRomItemKt.FreePositionedRomItem(this.source, this.width, this.height, this.content, this.onStart, this.onEnd, this.animated, this.radius,
                this.onTap, this.onLongPress, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
