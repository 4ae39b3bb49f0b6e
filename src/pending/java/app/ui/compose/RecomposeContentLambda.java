/*
 * A two-argument recompose callback that calls AppsTabLayout.AppsTabContent again with the 29
 * captured values and the three captured changed-flag words. Each field holds one argument from an
 * earlier call, so the composable can be re-run from its stored inputs alone. Every field must be
 * filled before the composer invokes this lambda.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.pager.PagerState;
import app.home.AppsSortOrder;
import app.launcher.PlaybackPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class RecomposeContentLambda
implements Function2 {
    public List items;
    public List pinnedItems;
    public boolean isExpanded;
    public boolean isLoading;
    public List hiddenItems;
    public boolean showDivider;
    /**
     * These three words hold the changed flags from the earlier call, one word per group of
     * parameters, and are passed to the last three arguments.
     */
    public int changeFlags0;
    public int changeFlags1;
    public int changeFlags2;
    public PagerState state;
    public Modifier modifier;
    public int spacing;
    public Function1 onBadgeClick;
    public Function1 onReorder;
    public Function1 onLongPress;
    public LazyGridState dragState;
    public PlaybackPrefs scrollState;
    public Function1 onScroll;
    public long timestamp;
    public Function0 onSettingsClick;
    public AppsSortOrder layout;
    public int selectedIndex;
    public Function1 onDismiss;
    public Function1 onItemSelected;
    public SnapshotStateMap focusStates;
    public int columns;
    public Function0 onPrimaryAction;
    public Function1 onItemClick;
    public Function0 onSecondaryAction;
    public Function1 onItemLongClick;
    public List items2;
    public Function0 onPinToggle;

    @Override
    public final Object invoke(Object object, Object object2) {
        // The call order, not the field names, fixes where each value goes. For example, items2 is
        // the first argument while items is the twenty-seventh, so changing a field's position
        // means changing this call as well.
        List list = this.items2;
        Modifier modifier = this.modifier;
        int n0 = this.selectedIndex;
        SnapshotStateMap snapshotStateMap = this.focusStates;
        Function1 function1 = this.onItemClick;
        Function1 function12 = this.onItemLongClick;
        Function1 function13 = this.onDismiss;
        Function1 function18 = this.onItemSelected;
        Function0 function0 = this.onSettingsClick;
        AppsSortOrder appsSortOrder = this.layout;
        int n = this.columns;
        PagerState appsFilter = this.state;
        Function0 function03 = this.onPrimaryAction;
        Function0 function04 = this.onSecondaryAction;
        boolean bl = this.isLoading;
        PlaybackPrefs playbackPrefs = this.scrollState;
        Function1 function14 = this.onScroll;
        boolean bl2 = this.isExpanded;
        int n2 = this.spacing;
        long l = this.timestamp;
        List list2 = this.pinnedItems;
        Function0 function05 = this.onPinToggle;
        List list3 = this.hiddenItems;
        Function1 function15 = this.onReorder;
        LazyGridState dragState = this.dragState;
        boolean bl3 = this.showDivider;
        List list4 = this.items;
        Function1 function16 = this.onBadgeClick;
        Function1 function17 = this.onLongPress;
        int n3 = this.changeFlags0;
        int n4 = this.changeFlags1;
        int n5 = this.changeFlags2;
        // Only the composer is taken from the arguments; the second argument is ignored.
        Composer composer = (Composer)object;
        // Bit 0 of the first flag word is set before conversion, while the other two words go
        // through updateChangedFlags unchanged, so the re-run sees a set low bit whatever the
        // earlier call passed.
        AppsTabLayout.AppsTabContent(list, modifier, n0, snapshotStateMap, function1, function12, function13, function18, function0, appsSortOrder, n, appsFilter, function03, function04, bl, playbackPrefs, function14, bl2, n2, l, list2, function05, list3, function15, dragState, bl3, list4, function16, function17, composer, RecomposeScopeImplKt.updateChangedFlags(n3 | 1), RecomposeScopeImplKt.updateChangedFlags(n4), RecomposeScopeImplKt.updateChangedFlags(n5));
        return Unit.INSTANCE;
    }
}
