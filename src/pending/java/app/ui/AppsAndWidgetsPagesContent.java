/*
 * Replays the WidgetsAndAppsGrid composable on recomposition by passing its captured fields back
 * in declaration order, then the Composer given as the first argument and the two changed-flag
 * words.
 */
package app.ui;

import app.home.WidgetViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.layout.ScrollState;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/** Recomposition lambda that invokes WidgetsAndAppsGrid again with the captured arguments. */
public final class AppsAndWidgetsPagesContent implements Function2 {
    public ScrollState pagerState; public int pageIndex; public boolean isEditing;
    /**
     * The four section lists, and pageItems below, are passed on as the same references, with no
     * filtering here.
     */
    public List appsList; public List foldersList; public List widgetsList; public List romsList; public boolean isReordering; public int columnCount;
    public WidgetViewModel gridState;
    public Function2 widgetHost; public boolean showHeader; public Integer selectedCount; public Function0 onPageChange; public Function1 onAppClick; public Function1 onFolderClick;
    public List pageItems; public Function1 onRomClick; public Function1 onWidgetClick;
    public int updateFlagsLow; public int updateFlagsHigh;

    @Override public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // Only the low flag word gets the value 1 ORed in; both words then go through
        // updateChangedFlags before reaching WidgetsAndAppsGrid.
        AppsAndWidgetsLayout.WidgetsAndAppsGrid((ScrollState) pagerState, (int) pageIndex, (boolean) isEditing, (List) appsList, (List) foldersList, (List) widgetsList, (List) romsList, (boolean) isReordering, (int) columnCount, (WidgetViewModel) gridState, (Function2) widgetHost, (boolean) showHeader, (Integer) selectedCount, (Function0) onPageChange, (Function1) onAppClick, (Function1) onFolderClick, (List) pageItems, (Function1) onRomClick, (Function1) onWidgetClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(updateFlagsLow | 1), RecomposeScopeImplKt.updateChangedFlags(updateFlagsHigh));
        return Unit.INSTANCE;
    }
}
