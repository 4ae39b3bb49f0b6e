/*
 * A composable restart lambda. Its kind picks which composable it calls again with the captured
 * flag, content and changed bits: kind 0 calls PredictiveBackHandler, kind 1 calls
 * ProvideViewModelStore, and any other kind calls LibraryRevealMotion.
 */
package compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library5.LibraryTabRevealKt;
import app.shell.util.ComposeUiHelpers;
import app.theme.ViewModelStoreHelper;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeLambda2 implements Function2 {
    public final int kind;

    public ComposeLambda2(int kind) {
        this.kind = kind;
    }

    /**
     * These captured values must be set before invoke runs, because every branch reads them
     * instead of its arguments.
     */
    public boolean flag;
    public Function2 content;
    public int changed;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                boolean prev = this.flag;
                Function2 content = this.content;
                int changed2 = this.changed;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Bit 1 is ORed into the captured changed bits and the result passes through
                // updateChangedFlags before the call. The other two branches do the same.
                ComposeUiHelpers.PredictiveBackHandler(prev, content, composer2, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                break;
            }
            case 1: {
                boolean enabled = this.flag;
                Function2 content = this.content;
                int changed2 = this.changed;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                ViewModelStoreHelper.ProvideViewModelStore(enabled, content, composer2, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                break;
            }
            default: {
                boolean visible = this.flag;
                Function2 content = this.content;
                int changed2 = this.changed;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                LibraryTabRevealKt.LibraryRevealMotion(visible, content, composer2, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                break;
            }
        }
        // Every branch returns Unit, because only the composable call's side effects matter.
        return Unit.INSTANCE;
    }
}
