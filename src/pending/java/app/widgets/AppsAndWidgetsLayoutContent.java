/*
 * Wraps a stored call to AppsAndWidgetsLayout.TabHeader as a Compose function, so it can run again
 * later. Its public fields hold every argument. When it is invoked with a Composer, it passes
 * those fields straight through and returns Unit.
 */
package app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each field is public and mutable, and invoke reads all of them, so whoever creates the object
 * must fill every field before it runs.
 */
public final class AppsAndWidgetsLayoutContent implements Function2 {
    public boolean $showTabHeader;
    public boolean $isTabVisible;
    public PagerState $tabState;
    public boolean $selected;
    public int $tabType;
    public ka.l_2 $layoutState;
    public boolean $isEditing;
    public Function0 $onReorder;
    public FocusRequester $keyboardFocusRequester;
    public Function0 $onSearchClick;
    public FocusRequester $searchFocusRequester;
    public Function0 $onSettingsClick;
    public Function1 $onPageChange;
    public long $configVersion;
    public Function0 $onRefresh;
    public Function0 $onEdit;
    public Function0 $onDismiss;
    public Function0 $onLongClick;
    /**
     * The two change-flag bitmasks for TabHeader's two argument groups. They are given back to
     * TabHeader on each call.
     */
    public int $changed;
    public int $changed1;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        // The lowest bit of the first mask is set before both masks are normalized with
        // updateChangedFlags; the second mask gets no such bit.
        AppsAndWidgetsLayout.TabHeader(this.$showTabHeader, this.$isTabVisible, this.$tabState, this.$selected, this.$tabType, this.$layoutState, this.$isEditing, this.$onReorder, this.$keyboardFocusRequester, this.$onSearchClick, this.$searchFocusRequester, this.$onSettingsClick, this.$onPageChange, this.$configVersion, this.$onRefresh, this.$onEdit, this.$onDismiss, this.$onLongClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
