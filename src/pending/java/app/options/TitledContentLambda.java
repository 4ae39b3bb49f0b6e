/*
 * Restart block for AppsDrawerKt.appsDrawer: it holds the title snapshot, the item holder and the
 * original change flags, and invoke repeats the call with the given composer after setting bit 0,
 * returning Unit.
 */
package app.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContentLambda implements Function2 {
    public final int kind;
    public AppsSnapshot title;
    public ItemHolder data;
    public int flags;

    public TitledContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // kind has no effect on the call, since case 0 and default run the same code; the changed
        // argument is not read.
        switch (kind) {
            case 0: {
                AppsDrawerKt.appsDrawer(title, data, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                AppsDrawerKt.appsDrawer(title, data, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
