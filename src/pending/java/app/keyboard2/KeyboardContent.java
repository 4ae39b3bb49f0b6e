/*
 * Replays one JarnTextKeyboard call: it holds every argument of that call, and invoke passes them
 * again with the given composer.
 */
package app.keyboard2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class KeyboardContent implements Function2 {
    public String text;
    public boolean enabled;
    public Function1 onTextChange;
    public Function0 onDone;
    public Modifier modifier;
    public String hint;
    public int maxLength;
    public boolean readOnly;
    public Function1 onKeyPress;
    public int changedFlags;
    public int unchangedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedFlags is ORed with 1 before updateChangedFlags, so bit 0 is set in the passed
        // flags; unchangedFlags is passed unchanged.
        JarnTextKeyboardKt.JarnTextKeyboard(text, enabled, onTextChange, onDone, modifier, hint, maxLength, readOnly,
                onKeyPress, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), unchangedFlags);
        return Unit.INSTANCE;
    }
}
