/*
 * Restart block for AppIcons.drawableIcon: the caller fills icon, modifier and the original change
 * flags, and invoke repeats that call with the composer passed in, returning Unit.
 */
package app.options;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int kind;
    public Drawable icon;
    public Modifier modifier;
    public int flags;

    public IconLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // kind does not change the result, since case 0 and default make the same call; bit 0 is
        // set on the stored flags, and the changed argument is ignored.
        switch (kind) {
            case 0: {
                AppIcons.drawableIcon(icon, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                AppIcons.drawableIcon(icon, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
