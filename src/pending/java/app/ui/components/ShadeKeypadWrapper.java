/*
 * Calls QwertyKeyboard again with its captured title, modifier, seven boolean flags, shared
 * focus-requester map and seven callbacks, forwarding the given composer. The change argument
 * given to invoke is only cast, and the stored masks are passed instead.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ShadeKeypadWrapper implements Function2 {
    public String title;
    public Modifier modifier;
    public boolean enabled;
    public boolean visible;
    public boolean expanded;
    public boolean focused;
    public boolean pressed;
    public boolean hovered;
    public boolean dismissible;
    public SnapshotStateMap focusRequesters;
    public Function1 onValueChange;
    public Function1 onSubmit;
    public Function0 onClick;
    public Function0 onLongClick;
    public Function0 onClear;
    public Function0 onFocus;
    public Function0 onBlur;
    public int changedFlags;  // $changed
    public int changedFlags2;  // $changed1
    /**
     * Passed through unchanged, whereas both changed masks go through updateChangedFlags and the
     * first also gets its lowest bit set. Which parameters take their defaults is decided inside
     * QwertyKeyboard.
     */
    public int defaultsFlags;  // $default

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        QwertyKeyboardKt.QwertyKeyboard(
            title,
            modifier,
            enabled,
            visible,
            expanded,
            focused,
            pressed,
            hovered,
            dismissible,
            focusRequesters,
            onValueChange,
            onSubmit,
            onClick,
            onLongClick,
            onClear,
            onFocus,
            onBlur,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
            RecomposeScopeImplKt.updateChangedFlags(changedFlags2),
            defaultsFlags
        );

        return Unit.INSTANCE;
    }
}
