/*
 * Re-invokes one of two composables with three stored callbacks and a stored change mask, choosing
 * by kind: 0 calls UpdateDialogContents.permissionRequiredContent and any other value calls
 * ShadeNowPlayingPageKt.nothingPlayingContent. The caller fills the public fields before the
 * runtime calls invoke, and the flags argument is ignored.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.components.ShadeNowPlayingPageKt;

public final class ComposableDelegate implements Function2 {
    public final int kind;
    public Function0 firstAction;
    public Function0 secondAction;
    public Function0 thirdAction;
    public int changed;

    public ComposableDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Function0 firstAction = this.firstAction;
                Function0 secondAction = this.secondAction;
                Function0 thirdAction = this.thirdAction;
                int changed = this.changed;
                Composer composer = (Composer) composerArg;
                // Before the call, the stored mask gets its low bit set and passes through
                // updateChangedFlags, so both branches receive it in the same form. The callbacks
                // keep their first, second, third order in both branches.
                UpdateDialogContents.permissionRequiredContent(firstAction, secondAction, thirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            default: {
                Function0 firstAction = this.firstAction;
                Function0 secondAction = this.secondAction;
                Function0 thirdAction = this.thirdAction;
                int changed = this.changed;
                Composer composer = (Composer) composerArg;
                ShadeNowPlayingPageKt.nothingPlayingContent(firstAction, secondAction, thirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
