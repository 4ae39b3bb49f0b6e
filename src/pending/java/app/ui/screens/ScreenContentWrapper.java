/*
 * Holds all twenty-two arguments of one AppsTab call so that call can be repeated. When invoked
 * with a Composer, it passes the stored lists, range settings, sort order, shape, seed, pager
 * state, callbacks and content slot straight back to AppsTabKt.AppsTab in constructor order. Only
 * the three changed-flag words are altered on the way. The incoming changed argument is unboxed
 * and then ignored. Every field is final, so each repeat uses exactly the values captured at
 * construction.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.pager.PagerState;
import app.home.AppsSortOrder;
import app.home.ContentShape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final List items;
    public final List labels;
    public final boolean enabled;
    public final int minValue;
    public final int maxValue;
    public final int steps;
    public final List tags;
    public final AppsSortOrder colors;
    public final ContentShape shape;
    public final long seed;
    public final PagerState typography;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function1 onChange;
    public final Function0 onTap;
    public final Function0 onLongPress;
    public final Function0 onDragStart;
    public final Function0 onDragEnd;
    public final Function0 onCancel;
    public final Function1 onScroll;
    public final Function0 onKey;
    public final Function2 content;
    /**
     * The three flag words are forwarded as AppsTab's three trailing flag arguments, in the same
     * order: changedFlags first, then changedFlags1, then changedFlags2.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public ScreenContentWrapper(List items, List labels, boolean enabled, int minValue, int maxValue, int steps, List tags, AppsSortOrder colors, ContentShape shape, long seed, PagerState typography, Function0 onPrimary, Function0 onSecondary, Function1 onChange, Function0 onTap, Function0 onLongPress, Function0 onDragStart, Function0 onDragEnd, Function0 onCancel, Function1 onScroll, Function0 onKey, Function2 content, int changedFlags, int changedFlags1, int changedFlags2) {
        this.items = items;
        this.labels = labels;
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.steps = steps;
        this.tags = tags;
        this.colors = colors;
        this.shape = shape;
        this.seed = seed;
        this.typography = typography;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onChange = onChange;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onCancel = onCancel;
        this.onScroll = onScroll;
        this.onKey = onKey;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The second argument must be a non-null Integer, or the unboxing throws, but its value plays
     * no part in the call below.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Only the first flag word gets bit 0 set. Bit 0 is the force bit that shouldExecute
        // reads, as TrackpadScreenContent shows, so the repeated call runs its body instead of
        // skipping even if no argument changed. All three words also pass through
        // updateChangedFlags before AppsTab sees them.
        AppsTabKt.AppsTab(
                items,
                labels,
                enabled,
                minValue,
                maxValue,
                steps,
                tags,
                colors,
                shape,
                seed,
                typography,
                onPrimary,
                onSecondary,
                onChange,
                onTap,
                onLongPress,
                onDragStart,
                onDragEnd,
                onCancel,
                onScroll,
                onKey,
                content,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlags1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlags2)
        );
        return Unit.INSTANCE;
    }
}
