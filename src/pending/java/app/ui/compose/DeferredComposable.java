/*
 * Runs AppVisibilityComponents.AppVisibilityDialog again with the eight stored arguments and the
 * composer passed as the first argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Set;

/** Restarts the app visibility dialog with updated change flags. */
public final class DeferredComposable implements Function2 {
    public List items; public Function0 onSelect; public int index; public boolean selected; public Set selection; public Function1 onDismiss; public Function0 onAction; public Function0 onSecondary; public int changedFlags; public int bitFlags;
    @Override
    public final Object invoke(Object a1, Object a2) {
        // changedFlags gets its low bit set and goes through updateChangedFlags, while bitFlags is
        // passed as stored. All fields are public and there is no constructor, so whoever creates
        // this must fill them before the first call.
        AppVisibilityComponents.AppVisibilityDialog(items, onSelect, index, selected, selection, onDismiss, onAction, onSecondary, (Composer) a1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), bitFlags); return Unit.INSTANCE;
    }
}
