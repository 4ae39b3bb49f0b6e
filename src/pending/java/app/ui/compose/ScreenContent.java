/*
 * Runs AppGridItemKt.AppGridItem again with the stored AppInfo, the focus requester, eight
 * callbacks and the enabled flag, taking the composer from the first argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts the app grid item with updated change flags. */
public final class ScreenContent implements Function2 {
    public AppInfo state; public FocusRequester focusRequester; public Function0 onFirst; public Function0 onSecond; public Function0 onThird; public Function0 onFourth; public Function0 onFifth; public Function0 onSixth; public Function0 onSeventh; public Function0 onEighth; public boolean enabled; public int changedFlags; public int bitFlags;
    @Override
    public final Object invoke(Object a1, Object a2) {
        // changedFlags gets its low bit set before updateChangedFlags, while bitFlags goes through
        // updateChangedFlags as stored. There is no constructor, so whoever creates this must fill
        // the fields before the call.
        AppGridItemKt.AppGridItem(state, focusRequester, onFirst, onSecond, onThird, onFourth, onFifth, onSixth, onSeventh, onEighth, enabled, (Composer) a1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(bitFlags)); return Unit.INSTANCE;
    }
}
