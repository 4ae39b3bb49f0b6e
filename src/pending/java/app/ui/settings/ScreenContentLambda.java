/*
 * A restart lambda that calls a composable again with stored arguments when the runtime recomposes
 * its scope. The fields are shared slots whose meaning depends on variant. Variants 0 and 1 pass
 * the same eleven values to CompanionInfo.Content and ErrorKind.Content, and any other variant
 * reads the slots as LazyVerticalGrid arguments. The second invoke argument is only checked to be
 * a non-null Integer; its value is unused.
 */
package app.ui.settings;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.launcher.SettingsLoader;
import app.prefs.PrefsState;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.Pair;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class ScreenContentLambda implements Function2 {
    /**
     * Holds a PaneKind for variants 0 and 1, and GridCells otherwise.
     */
    public Object owner;
    /**
     * Holds a PrefsState for variants 0 and 1, and a Modifier otherwise.
     */
    public Object config;
    /**
     * Holds a SettingsLoader for variants 0 and 1, and a LazyGridState otherwise.
     */
    public Object settings;
    /**
     * Holds a row index for variants 0 and 1. For the grid variant it holds the first changed
     * mask.
     */
    public int index;
    /**
     * onUp, onDown, onSelect and onBack hold Function0 callbacks for variants 0 and 1. For the
     * grid variant they hold, in that order, padding, vertical arrangement, horizontal arrangement
     * and fling behavior.
     */
    public Object onUp;
    public Object onDown;
    public Object onSelect;
    public Object onBack;
    public boolean enabled;
    /**
     * Holds a Pair for variants 0 and 1, and the grid content builder otherwise.
     */
    public Object content;
    /**
     * Holds a Function0 for variants 0 and 1, and an OverscrollEffect otherwise.
     */
    public Object onChange;
    /**
     * Two changed masks for variants 0 and 1. For the grid variant, changedFlags is the second
     * changed mask and changedFlagsCopy is the defaults bitmask.
     */
    public int changedFlags;
    public int changedFlagsCopy;
    public final int variant;

    public ScreenContentLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                PaneKind paneKind = (PaneKind) this.owner;
                PrefsState prefsState = (PrefsState) this.config;
                SettingsLoader settingsLoader = (SettingsLoader) this.settings;
                int index = this.index;
                Function0 onUp = (Function0) this.onUp;
                Function0 onDown = (Function0) this.onDown;
                Function0 onSelect = (Function0) this.onSelect;
                Function0 onBack = (Function0) this.onBack;
                boolean enabled = this.enabled;
                Pair pair = (Pair) this.content;
                Function0 onChange = (Function0) this.onChange;
                int changed = this.changedFlags;
                int changedCopy = this.changedFlagsCopy;
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Setting bit 1 forces the callee to run instead of skipping. updateChangedFlags
                // normalises each stored mask before it is passed on.
                CompanionInfo.Content(paneKind, prefsState, settingsLoader, index, onUp, onDown, onSelect, onBack, enabled, pair, onChange, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changedCopy));
                return Unit.INSTANCE;
            }
            case 1: {
                PaneKind paneKind = (PaneKind) this.owner;
                PrefsState prefsState = (PrefsState) this.config;
                SettingsLoader settingsLoader = (SettingsLoader) this.settings;
                int index = this.index;
                Function0 onUp = (Function0) this.onUp;
                Function0 onDown = (Function0) this.onDown;
                Function0 onSelect = (Function0) this.onSelect;
                Function0 onBack = (Function0) this.onBack;
                boolean enabled = this.enabled;
                Pair pair = (Pair) this.content;
                Function0 onChange = (Function0) this.onChange;
                int changed = this.changedFlags;
                int changedCopy = this.changedFlagsCopy;
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                ErrorKind.Content(paneKind, prefsState, settingsLoader, index, onUp, onDown, onSelect, onBack, enabled, pair, onChange, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changedCopy));
                return Unit.INSTANCE;
            }
            default: {
                GridCells cells = (GridCells) this.owner;
                Modifier modifier = (Modifier) this.config;
                LazyGridState gridState = (LazyGridState) this.settings;
                PaddingValues padding = (PaddingValues) this.onUp;
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.onDown;
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) this.onSelect;
                FlingBehavior fling = (FlingBehavior) this.onBack;
                boolean scrollEnabled = this.enabled;
                OverscrollEffect overscroll = (OverscrollEffect) this.onChange;
                Function1 gridContent = (Function1) this.content;
                int changed = this.index;
                int changed1 = this.changedFlags;
                int defaults = this.changedFlagsCopy;
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The false literal fills the reverseLayout position. defaults is passed through
                // unchanged because it records which parameters used their default values.
                LazyGridDslKt.LazyVerticalGrid(cells, modifier, gridState, padding, false, vertical, horizontal, fling, scrollEnabled, overscroll, gridContent, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
