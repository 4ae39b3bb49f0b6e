/*
 * Replays a call to RssSettingsScreenKt.playtimesRow with the captured count, duration and
 * onAction, drawing into whichever Composer each invocation supplies.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CapturedComposableInvoker implements Function2 {
    public int count;
    public long duration;
    public Function0 onAction;
    public int changedMask;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Flags are rebuilt from changedMask with bit 0 forced on, then passed through
        // updateChangedFlags.
        RssSettingsScreenKt.playtimesRow(
                count,
                duration,
                onAction,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedMask | 0x1));
        return Unit.INSTANCE;
    }
}
