/*
 * Captures every argument of one FreePositionedAppsLayout call so the Compose runtime can run that
 * layout again later with a new Composer. invoke passes the stored values through in the same
 * order, so the fields and the layout's parameters must stay aligned when either changes. The
 * three flag words are stored as given at construction and adjusted only when invoked.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.launcher.PlaybackPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

final public class ComposableContentHost implements Function2 {
    public final List items;
    public final PlaybackPrefs state;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int itemCount;
    public final boolean enabled;
    public final boolean selected;
    public final List options;
    public final boolean expanded;
    public final FloatyObstacleSpec style;
    public final Function1 onDismiss;
    public final List extras;
    public final Function1 onSelect;
    public final Function1 onAction;

    /**
     * flagsA and flagsB pass through updateChangedFlags on each invoke. flagsC is passed
     * unchanged.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public ComposableContentHost(List items, PlaybackPrefs state, Function1 onClick, Modifier modifier, int itemCount,
                          boolean enabled, boolean selected, List options, boolean expanded, FloatyObstacleSpec style,
                          Function1 onDismiss, List extras, Function1 onSelect, Function1 onAction,
                          int flagsA, int flagsB, int flagsC) {
        this.items = items;
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.itemCount = itemCount;
        this.enabled = enabled;
        this.selected = selected;
        this.options = options;
        this.expanded = expanded;
        this.style = style;
        this.onDismiss = onDismiss;
        this.extras = extras;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the cast has an effect: an argument that is not an Integer throws
        // ClassCastException, and the value is not read afterwards.
        changed = (Integer) changed;
        // flagsA has bit 0 set before adjustment, so a stored 4, for example, is passed to
        // updateChangedFlags as 5. The first argument must be a Composer or the cast throws.
        FreePositionedAppsLayoutKt.FreePositionedAppsLayout(this.items, this.state, this.onClick, this.modifier, this.itemCount,
                this.enabled, this.selected, this.options, this.expanded, this.style, this.onDismiss, this.extras, this.onSelect,
                this.onAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), RecomposeScopeImplKt.updateChangedFlags(this.flagsB),
                this.flagsC);
        return Unit.INSTANCE;
    }
}
