/*
 * Recomposition callback that calls ClearIconPackContinuation.focusBar again with the twelve
 * captured values, the current composer and the captured change masks, setting the low bit of
 * changedFlags first.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.setup.GameEntry;
import app.prefs.AppSortOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FocusBarContent implements Function2 {

    public GameEntry focusState;
    public Function0 onUp, onDown, onLeft, onRight;
    public FocusRequester focusRequester;
    public AppSortOrder items;
    public boolean selectable;
    public boolean focused;
    public boolean enabledFlag;
    public boolean pressed;
    public int index;

    // Outer-scope variables
    public int changedFlags, defaultFlags;

    @Override
    public Object invoke(Object composer, Object $changed) {
        // onRight follows focusRequester in this call, unlike in the field order, so the argument
        // order must follow the focusBar signature rather than the declarations.
        ClearIconPackContinuation.focusBar(focusState, onUp, onDown, onLeft, focusRequester, onRight,
                items, selectable, focused, enabledFlag, pressed, index, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(defaultFlags));
        return Unit.INSTANCE;
    }
}
