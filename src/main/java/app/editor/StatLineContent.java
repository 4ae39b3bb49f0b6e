/*
 * Lets a call to ModalsKt.JarnDialog be run again later with the arguments captured in its fields.
 * The composer comes from the first argument and the second argument is ignored, so every field
 * must be set before invoke.
 */
package app.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StatLineContent implements Function2 {
    public boolean focused;
    public String label;
    public String value;
    public String unit;
    public String hint;
    public Function0 onClick;
    public Function0 onLongClick;
    public Modifier modifier;
    public boolean readOnly;
    public FocusRequester focusRequester;
    /**
     * changedFlags and extraFlags are the bit masks from the original call; they are only passed
     * back, never read here.
     */
    public int changedFlags;
    public int extraFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean focused = this.focused;
        String label = this.label;
        String value = this.value;
        String unit = this.unit;
        String hint = this.hint;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        Modifier modifier = this.modifier;
        boolean readOnly = this.readOnly;
        FocusRequester focusRequester = this.focusRequester;
        int changedFlags = this.changedFlags;
        int extraFlags = this.extraFlags;
        Composer composer = (Composer) composerArg;
        // changedFlags | 1 sets bit 0 before updateChangedFlags, while extraFlags passes through
        // unchanged, so arguments the first call left out are treated as left out again.
        ModalsKt.JarnDialog(focused, label, value, unit, hint, onClick, onLongClick, modifier, readOnly, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
