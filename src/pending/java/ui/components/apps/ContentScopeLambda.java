/*
 * Replays one call to AppsTabContent when Compose re-runs its scope. The 30 captured arguments and
 * three change-flag words held in the fields are passed back in their stored order. Only the first
 * flag word gets bit 0 set before all three are run through updateChangedFlags.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;

import app.coroutines.ToggleViewModel;
import app.launcher4.ScreenLayoutStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.pager.PagerState;

/**
 * Every field is public and is read only inside invoke, so all of them have to be assigned before
 * the runtime calls it. Nothing here checks or defaults a field that was left unset.
 */
public final class ContentScopeLambda implements Function2 {
    public List items;
    public Modifier modifier;
    public int sizeLevel;
    public SnapshotStateMap stateMap;
    public Function1 onFirstAction;
    public Function1 onSecondAction;
    public Function1 onThirdAction;
    public Function1 onFourthAction;
    public Function0 onFifthAction;
    public ToggleViewModel theme;
    public int colorIndex;
    public PagerState shape;
    public Function0 onSixthAction;
    public Function0 onSeventhAction;
    public boolean enabled;
    public ScreenLayoutStore imageLoader;
    public Function1 onEighthAction;
    public boolean visible;
    public int elevation;
    public long timestamp;
    public List entries;
    public Function0 onNinthAction;
    public List extras;
    public Function1 onTenthAction;
    public LazyGridState typography;
    public boolean hasCounter;
    public List counterItems;
    public Function1 onClickAction;
    public Function1 onLongClickAction;
    public Function0 onDismissAction;
    /**
     * The three words carry AppsTabContent's per-parameter change bits, which are spread over
     * several ints because 30 parameters do not fit in one. Each word stays aligned with its own
     * block of parameters.
     */
    public int changedFlags0;
    public int changedFlags1;
    public int changedFlags2;

    /**
     * Receives the composer and a boxed change value. Only the composer is used; the call is
     * rebuilt entirely from the stored fields.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Fields go out in AppsTabContent's parameter order. Reordering them, or the flag words,
        // hands values to the wrong parameters without a compile error wherever types coincide, as
        // with the many Function1 and Function0 callbacks.
        List items = this.items;
        Modifier modifier = this.modifier;
        int sizeLevel = this.sizeLevel;
        SnapshotStateMap stateMap = this.stateMap;
        Function1 onFirstAction = this.onFirstAction;
        Function1 onSecondAction = this.onSecondAction;
        Function1 onThirdAction = this.onThirdAction;
        Function1 onFourthAction = this.onFourthAction;
        Function0 onFifthAction = this.onFifthAction;
        ToggleViewModel theme = this.theme;
        int colorIndex = this.colorIndex;
        PagerState shape = this.shape;
        Function0 onSixthAction = this.onSixthAction;
        Function0 onSeventhAction = this.onSeventhAction;
        boolean enabled = this.enabled;
        ScreenLayoutStore imageLoader = this.imageLoader;
        Function1 onEighthAction = this.onEighthAction;
        boolean visible = this.visible;
        int elevation = this.elevation;
        long timestamp = this.timestamp;
        List entries = this.entries;
        Function0 onNinthAction = this.onNinthAction;
        List extras = this.extras;
        Function1 onTenthAction = this.onTenthAction;
        LazyGridState typography = this.typography;
        boolean hasCounter = this.hasCounter;
        List counterItems = this.counterItems;
        Function1 onClickAction = this.onClickAction;
        Function1 onLongClickAction = this.onLongClickAction;
        Function0 onDismissAction = this.onDismissAction;
        int changedFlags0 = this.changedFlags0;
        int changedFlags1 = this.changedFlags1;
        int changedFlags2 = this.changedFlags2;
        // The cast fails at once if the runtime passes anything other than a Composer.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first word is ORed with 1, because bit 0 of a changed word is the force bit and
        // it lives only in the first word; the other two words carry parameter slots alone.
        // updateChangedFlags adapts each saved word for this new call.
        AppsTabLayoutKt.AppsTabContent(items, modifier, sizeLevel, stateMap, onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction, theme, colorIndex, shape, onSixthAction, onSeventhAction, enabled, imageLoader, onEighthAction, visible, elevation, timestamp, entries, onNinthAction, extras, onTenthAction, typography, hasCounter, counterItems, onClickAction, onLongClickAction, onDismissAction, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags0 | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2));
        return Unit.INSTANCE;
    }
}
