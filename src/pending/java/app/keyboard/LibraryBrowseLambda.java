/*
 * Replays a NotificationShade call with twenty-seven captured arguments when its recompose scope
 * restarts. Each field maps one-to-one onto an argument in call order. The three changed-flag
 * words pass through updateChangedFlags, and only the first gets the force bit.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.launcher4.NowPlayingInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LibraryBrowseLambda implements Function2 {
    public float headerHeight;
    public long backgroundColor;
    public boolean expanded;
    public long tint;
    public NowPlayingInfo nowPlaying;
    public Modifier modifier;
    public List items;
    public long accent;
    public Function1 onItemClick;
    public int columns;
    public Function1 onColumnsChange;
    public float spacing;
    public Function1 onSpacingChange;
    public long textColor;
    public Function1 onTextColor;
    public Function0 onBack;
    public Function0 onSettings;
    public Function0 onSearch;
    public Function1 onFilter;
    public Function1 onSort;
    public Function0 onRefresh;
    public Function0 onSelectAll;
    public Function1 onSelect;
    public Function0 onClear;
    public Function0 onDone;
    public int pageIndex;
    public Function1 pageContent;
    /**
     * Flags for the first group of arguments; each argument's change state takes three bits, so
     * one word covers ten arguments and twenty-seven arguments need three words.
     */
    public int changedFlags;
    /**
     * Second word, covering the next ten arguments.
     */
    public int changedFlagsB;
    /**
     * Third word, covering the last seven arguments.
     */
    public int changedFlagsC;

    public final Object invoke(Object obj, Object obj2) {
        float f = this.headerHeight;
        long backgroundColor = this.backgroundColor;
        boolean z = this.expanded;
        long tint = this.tint;
        NowPlayingInfo nowPlaying = this.nowPlaying;
        Modifier modifier = this.modifier;
        List items = this.items;
        long accent = this.accent;
        Function1 function1 = this.onItemClick;
        int columns = this.columns;
        Function1 function12 = this.onColumnsChange;
        float spacing = this.spacing;
        Function1 function13 = this.onSpacingChange;
        long textColor = this.textColor;
        Function1 function14 = this.onTextColor;
        Function0 function0 = this.onBack;
        Function0 function02 = this.onSettings;
        Function0 function03 = this.onSearch;
        Function1 function15 = this.onFilter;
        Function1 function16 = this.onSort;
        Function0 function04 = this.onRefresh;
        Function0 function05 = this.onSelectAll;
        Function1 function17 = this.onSelect;
        Function0 function06 = this.onClear;
        Function0 function07 = this.onDone;
        int i = this.pageIndex;
        Function1 function18 = this.pageContent;
        // Bit 0 of the first word is the force flag, so it is set here alone; the other two words
        // only carry per-argument states.
        int changedFlagsB = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedFlagsC = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsB);
        int changedFlagsC2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsC);
        ((Number) obj2).intValue();
        // The composer follows all twenty-seven arguments and comes before the three flag words,
        // in the order the callee expects.
        NotificationShadeKt.NotificationShade(f, backgroundColor, z, tint, nowPlaying, modifier, items, accent, function1, columns, function12, spacing, function13, textColor, function14, function0, function02, function03, function15, function16, function04, function05, function17, function06, function07, i, function18, (Composer) obj, changedFlagsB, changedFlagsC, changedFlagsC2);
        return Unit.INSTANCE;
    }
}
