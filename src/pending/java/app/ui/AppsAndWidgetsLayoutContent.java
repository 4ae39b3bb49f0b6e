/*
 * Replays the TabHeader composable when Compose recomposes its scope: each captured field goes
 * back to TabHeader with the Composer given as the first argument, and the call returns Unit.
 */
package app.ui;

import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.home.AppsSortOrder;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

/** Recomposition lambda that invokes TabHeader again with the captured arguments. */
public final class AppsAndWidgetsLayoutContent implements Function2 {
    /**
     * Each field is passed to TabHeader in its declared position, so fields here follow the order
     * of TabHeader's parameters.
     */
    public boolean isEditing; public boolean isSearching; public PagerState layoutState; public boolean showWidgets; public int columnCount;
    public AppsSortOrder gridModifier; public boolean isReordering; public Function0 onAppClick; public FocusRequester appsFocusRequester; public Function0 onFolderClick; public FocusRequester widgetsFocusRequester; public Function0 onRomClick;
    public Function1 listContent; public long contentPadding; public Function0 onWidgetClick;
    public Function0 onWidgetResize;
    public Function0 onWidgetRemove; public int updateFlagsLow; public int updateFlagsHigh;

    @Override public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // The low flag word has the value 1 ORed in before both words go through
        // updateChangedFlags; the high word is passed without it.
        AppsAndWidgetsLayout.TabHeader((boolean) isEditing, (boolean) isSearching, (PagerState) layoutState, (boolean) showWidgets, (int) columnCount, (AppsSortOrder) gridModifier, (boolean) isReordering, (Function0) onAppClick, (FocusRequester) appsFocusRequester, (Function0) onFolderClick, (FocusRequester) widgetsFocusRequester, (Function0) onRomClick, (Function1) listContent, (long) contentPadding, (Function0) onWidgetClick, (Function0) onWidgetResize, (Function0) onWidgetRemove, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(updateFlagsLow | 1), RecomposeScopeImplKt.updateChangedFlags(updateFlagsHigh));
        return Unit.INSTANCE;
    }
}
