/*
 * Repeats one AppsContentLayout call when Compose restarts this scope during recomposition. It
 * stores every argument of the call plus its three changed-flag words, and on invoke it passes
 * them back unchanged with the new composer. All fields must be filled before the lambda is
 * registered.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import java.util.List;

import app.launcher.ActionConsumer;
import app.launcher.PlaybackPrefs;
import app.ui.compose.FloatyObstacleSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class ScreenContentLambda5 implements Function2 {
    public List sections;
    public List visibleSections;
    public PlaybackPrefs feedConfig;
    public boolean isDark;
    public LazyGridState scrollState;
    public NestedScrollConnection nestedScroll;
    public List pinnedItems;
    public Function1 onSwipe;
    public Function0 onSelect;
    public Function1 onRefresh;
    public ActionConsumer displayConfig2;
    public SnapshotStateMap itemCache;
    public int scrollIndex;
    public boolean isScrolling;
    public int scrollOffset;
    public boolean isExpanded;
    public Function1 onDismiss;
    public FloatyObstacleSpec listState;
    public Function1 onLongPress;
    public boolean isEnabled2;
    public boolean isLoading;
    /**
     * Compose packs a few bits per parameter into each changed int, so the 21 parameters of
     * AppsContentLayout need three words, kept in their original order.
     */
    public int changedFlags1;

    public int changedFlags2;

    public int changedFlags3;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List sections = this.sections;
        List visibleSections = this.visibleSections;
        PlaybackPrefs prefs = this.feedConfig;
        boolean isDark = this.isDark;
        boolean isLoading = this.isLoading;
        ActionConsumer dispatcher = this.displayConfig2;
        int scrollIndex = this.scrollIndex;
        boolean isScrolling = this.isScrolling;
        int scrollOffset = this.scrollOffset;
        SnapshotStateMap cache = this.itemCache;
        Function1 refresh = this.onRefresh;
        Function0 select = this.onSelect;
        Function1 dismiss = this.onDismiss;
        boolean isExpanded = this.isExpanded;
        FloatyObstacleSpec state = this.listState;
        Function1 swipe = this.onSwipe;
        List pinned = this.pinnedItems;
        Function1 longPress = this.onLongPress;
        boolean isEnabled2 = this.isEnabled2;
        LazyGridState scrollState = this.scrollState;
        NestedScrollConnection nestedScrollConnection = this.nestedScroll;
        int changedFlags1 = this.changedFlags1;
        int changedFlags2 = this.changedFlags2;
        int changedFlags3 = this.changedFlags3;
        // The incoming int is read and discarded; the stored flags are used instead.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments follow AppsContentLayout's parameter order, not this class's field order; for
        // example, isLoading goes fifth, right after isDark. Bit 0 is ORed into the first word to
        // force the call to run rather than skip, and updateChangedFlags adjusts each word for
        // reuse in a restart.
        AppsModalContent.AppsContentLayout(sections, visibleSections, prefs, isDark, isLoading, dispatcher, scrollIndex, isScrolling, scrollOffset, cache, refresh, select, dismiss, isExpanded, state, swipe, pinned, longPress, isEnabled2, scrollState, nestedScrollConnection, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags1 | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), RecomposeScopeImplKt.updateChangedFlags(changedFlags3));
        return Unit.INSTANCE;
    }
}
