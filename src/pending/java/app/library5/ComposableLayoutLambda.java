/*
 * Re-invocation lambda for LibraryStacksRowKt.renderStacksRow. It holds every argument of that
 * call, including three callbacks and a modifier, and replays them in order with the composer it
 * is given. There is no kind switch.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableLayoutLambda implements Function2 {
    public List items;
    public LibraryListConfig state;
    public StateHolderBundle colors;
    public TransitionAlphaState style;
    public SizeScaler shape;
    public int padding;
    public int spacing;
    public boolean enabled;
    public Function1 onStart;
    public Function1 onEnd;
    public Function1 onSelect;
    public Modifier modifier;
    /**
     * The call has too many parameters for one changed-flags int, so the state spreads over
     * changedFlags and changedFlags2.
     */
    public int changedFlags;
    public int changedFlags2;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        List items = this.items;
        LibraryListConfig state = this.state;
        StateHolderBundle colors = this.colors;
        TransitionAlphaState style = this.style;
        SizeScaler shape = this.shape;
        int padding = this.padding;
        int spacing = this.spacing;
        boolean enabled = this.enabled;
        Function1 onStart = this.onStart;
        Function1 onEnd = this.onEnd;
        Function1 onSelect = this.onSelect;
        Modifier modifier = this.modifier;
        int changedFlags = this.changedFlags;
        int changedFlags2 = this.changedFlags2;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first flags word gets bit 1 set. The second goes through updateChangedFlags
        // unchanged, following the convention that the force bit lives in the first word.
        LibraryStacksRowKt.renderStacksRow(items, state, colors, style, shape, padding, spacing, enabled, onStart, onEnd, onSelect, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2));
        return Unit.INSTANCE;
    }
}
