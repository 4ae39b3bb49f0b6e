/*
 * Defers a composable call with nine object arguments and one flag word so it can run later as a
 * Function2 of composer and flags. Kind 0 reads arg1 as a ComposableLambdaImpl and forwards the
 * other eight slots, changed, the composer and the incoming flags to ComposableLambdaImpl.i,
 * returning its result. Any other kind casts the slots for showSelectionScreen, calls it and
 * returns Unit.INSTANCE.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model.AppOrigin;
import app.ui.screens.ShortcutSelectionScreenKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringComposableInvoker implements Function2 {
    /**
     * Slot meaning follows kind: arg1 is a ComposableLambdaImpl for kind 0 but a String for every
     * other kind.
     */
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Object arg5;
    public Object arg6;
    public Object arg7;
    public Object arg8;
    public Object arg9;
    /**
     * The stored flags are passed as is for kind 0; the default branch sets bit 0 first.
     */
    public int changed;
    /**
     * Fixed at construction; any kind other than 0 selects the shortcut selection screen.
     */
    public final int kind;

    public StringComposableInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ComposableLambdaImpl impl = (ComposableLambdaImpl) this.arg1;
                Object arg2 = this.arg2;
                Object arg3 = this.arg3;
                Object arg4 = this.arg4;
                Object arg5 = this.arg5;
                Object arg6 = this.arg6;
                Object arg7 = this.arg7;
                Object arg8 = this.arg8;
                Object arg9 = this.arg9;
                int changed = this.changed;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // The incoming flags are forwarded only on this path, as an extra argument after
                // changed.
                Object result = ComposableLambdaImpl.i(impl, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, changed, composer, flags);
                return result;
            }
            default: {
                String packageName = (String) this.arg1;
                String appName = (String) this.arg2;
                AppOrigin appOrigin = (AppOrigin) this.arg3;
                // The default branch needs three String slots (arg1, arg2 and arg4), two Lists,
                // two Function1 callbacks and a Function0 in arg9.
                String item = (String) this.arg4;
                List availableShortcuts = (List) this.arg5;
                List availableCustomShortcuts = (List) this.arg6;
                Function1 onSaveClick = (Function1) this.arg7;
                Function1 onDeleteClick = (Function1) this.arg8;
                Function0 onBack = (Function0) this.arg9;
                int changed = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // ORing 1 into changed sets bit 0, so a stored 2 becomes 3 before
                // updateChangedFlags adjusts it.
                ShortcutSelectionScreenKt.showSelectionScreen(packageName, appName, appOrigin, item, availableShortcuts, availableCustomShortcuts, onSaveClick, onDeleteClick, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
