/*
 * Captures the full argument set for Text.renderTextScreen in final fields and replays it on each
 * invoke with the given Composer, so every re-run draws with the values fixed at construction. The
 * integer passed to invoke is read and discarded; only the stored changed words feed the flags.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.animation.AnimationState;
import app.coroutines.ToggleViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final int index;
    public final boolean enabled;
    public final AnimationState state;
    public final List entries;
    public final long color;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onChange;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onRefresh;
    public final Function0 onDismiss;
    public final Function0 onSelect;
    public final Function1 onValueChange;
    public final List items;
    public final List extras;
    public final Modifier modifier;
    public final int width;
    public final int height;
    public final ToggleViewModel config;
    public final int changed;
    public final int changed1;

    /**
     * Parameters are not in field declaration order, and invoke forwards them in this same
     * constructor order, so a new argument must be added at matching positions in both places.
     */
    public ScreenRenderer(int i, List list, List list2, Modifier modifier, int i2, int i3, boolean z, AnimationState animationState, List list3, ToggleViewModel toggleViewModel, long j, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function1 function12, int i4, int i5) {
        this.index = i;
        this.items = list;
        this.extras = list2;
        this.modifier = modifier;
        this.width = i2;
        this.height = i3;
        this.enabled = z;
        this.state = animationState;
        this.entries = list3;
        this.config = toggleViewModel;
        this.color = j;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onChange = function1;
        this.onOpen = function03;
        this.onClose = function04;
        this.onRefresh = function05;
        this.onDismiss = function06;
        this.onSelect = function07;
        this.onValueChange = function12;
        this.changed = i4;
        this.changed1 = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the first changed word before updateChangedFlags; the second word is
        // passed through updateChangedFlags with no bit added.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // onChange and onValueChange take one argument and the other callbacks take none. The
        // position of each in this call, not its name, decides which parameter it fills.
        Text.renderTextScreen(this.index, this.items, this.extras, this.modifier, this.width, this.height, this.enabled, this.state, this.entries, this.config, this.color, this.onClick, this.onLongClick, this.onChange, this.onOpen, this.onClose, this.onRefresh, this.onDismiss, this.onSelect, this.onValueChange, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
