/*
 * Restart block for AppIcons.appIcon: the caller stores the icon, label, color, modifier and
 * change flags, and invoke replays that one call with the composer it receives, then returns Unit.
 */
package app.options;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawableLabelLambda implements Function2 {
    public final int kind;
    public Drawable icon;
    public String label;
    public long color;
    public Modifier modifier;
    public int flags;

    public DrawableLabelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                // Both branches make this same call, so kind does not change the result; flags | 1
                // sets bit 0 before updateChangedFlags, and the incoming changed argument is not
                // used.
                AppIcons.appIcon(icon, label, color, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                AppIcons.appIcon(icon, label, color, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
