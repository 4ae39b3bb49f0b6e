/*
 * Re-invokes FilterBar.content with the arguments captured in its fields. It acts as the restart
 * block that Compose calls with a Composer and a changed-flags Integer. The incoming Integer is
 * only cast and its value is ignored; the two stored flag words are forwarded instead.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.prefs.AppSortOrder;
import app.prefs.GameInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterBarContent implements Function2 {
    public GameInfo stateHolder;
    public Function0 onFirstAction;
    public Function0 onSecondAction;
    public Function0 onThirdAction;
    public FocusRequester focusRequester;
    public AppSortOrder filterState;
    public boolean showFilter;
    public boolean isExpanded;
    public boolean enabled;
    public boolean isFocused;
    public int index;
    public boolean hasChanged;
    /**
     * These changed-flag words were saved from the original call and are forwarded again on each
     * restart.
     */
    public int changedFlagsA;
    public int changedFlagsB;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GameInfo stateHolder = this.stateHolder;
        Function0 onFirstAction = this.onFirstAction;
        Function0 onSecondAction = this.onSecondAction;
        Function0 onThirdAction = this.onThirdAction;
        FocusRequester focusRequester = this.focusRequester;
        AppSortOrder filterState = this.filterState;
        boolean showFilter = this.showFilter;
        boolean isExpanded = this.isExpanded;
        boolean enabled = this.enabled;
        boolean isFocused = this.isFocused;
        int index = this.index;
        boolean hasChanged = this.hasChanged;
        int changedFlagsA = this.changedFlagsA;
        int changedFlagsB = this.changedFlagsB;
        // The Composer passed in is the one for this restart, not one saved from the first call,
        // so it is not stored in a field.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the first word so the callee treats the call as forced rather than
        // skipping it. Both words pass through updateChangedFlags before they are forwarded.
        FilterBar.content(stateHolder, onFirstAction, onSecondAction, onThirdAction, focusRequester, filterState, showFilter, isExpanded, enabled, isFocused, index, hasChanged, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlagsA | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlagsB));
        return kotlin.Unit.INSTANCE;
    }
}
