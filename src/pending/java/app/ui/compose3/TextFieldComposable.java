/*
 * Passes its captured fields to RomDetailScreen when invoked with a Composer and an Integer, and
 * the Integer is only null-checked. The call order differs from the field order, with state passed
 * first. minLines and maxLines are not passed as line counts but as the two changed-flag words:
 * minLines has bit 0 forced on, and each goes through updateChangedFlags.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.setup.GameEntry;
import app.prefs.AppSortOrder;

public final class TextFieldComposable implements Function2 {
    public boolean enabled;
    public AppSortOrder style;
    public AppSortOrder colors;
    public Function0 onFocus;
    public Function0 onValueChange;
    public Function0 onDone;
    public Function0 onSearch;
    public Function0 onCancel;
    public Function0 onClear;
    public Function0 onDispose;
    public Function1 onTextChange;
    public boolean singleLine;
    public boolean readOnly;
    public Function0 onLayout;
    public GameEntry state;
    public int minLines;
    public int maxLines;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RomDetailScreenKt.RomDetailScreen(state, enabled, style, colors, onFocus, onValueChange, onDone, onSearch, onCancel, onClear, onDispose, onTextChange, singleLine, readOnly, onLayout, composer, RecomposeScopeImplKt.updateChangedFlags(minLines | 1), RecomposeScopeImplKt.updateChangedFlags(maxLines));
        return Unit.INSTANCE;
    }
}
