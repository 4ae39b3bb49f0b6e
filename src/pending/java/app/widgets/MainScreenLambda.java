/*
 * Replays a call to AppsAndWidgetsLayoutKt.TabContent when invoked with a Composer and an int. It
 * forwards thirty-four stored values covering visibility, header and tab state, focus handling,
 * the page's content lists, and the click and widget callbacks. Each field is read once into a
 * local and passed positionally, and the int argument is read and ignored. Four changed masks go
 * through RecomposeScopeImplKt.updateChangedFlags, and only the first has its lowest bit forced
 * on.
 */
package app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.coroutines.ToggleViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import app.coroutines.ColorScheme;
import androidx.compose.foundation.pager.PagerState;

public final class MainScreenLambda implements Function2 {
    /**
     * Argument order is set by the call in invoke, which starts with isVisible, not by this
     * declaration order.
     */
    public Integer selectedWidgetId;
    public Function0 onWidgetDone;
    public Function0 onAddWidget;
    public Function1 onWidgetSelect;
    public Function1 onFolderClick;
    public List allApps;
    public Function1 onRomClick;
    public Function1 onRomLongClick;
    public Function0 onDismiss;
    public int changed;
    public int changed1;
    public int changed2;
    public int changed3;
    public boolean isVisible;
    public boolean widgetMode;
    public PagerState tabState;
    public boolean showHeader;
    public int tabIndex;
    public ToggleViewModel toggleViewModel;
    public boolean hasFocus;
    public Function0 onFocusHeader;
    public FocusRequester headerFocusRequester;
    public Function0 onFocusGrid;
    public FocusRequester gridFocusRequester;
    public Function0 onBack;
    public Function1 onAppClick;
    /**
     * Passed through unchanged as TabContent's fourteenth argument.
     */
    public long lastInteraction;
    public List apps;
    public Function0 onOpenSettings;
    public List folders;
    public List widgets;
    public List roms;
    public LazyGridState gridState;
    public int columnCount;
    public boolean appsFirst;
    public int pageIndex;
    public ColorScheme widgetHost;
    public Function2 onWidgetEvent;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean isVisible = this.isVisible;
        boolean widgetMode = this.widgetMode;
        PagerState tabState = this.tabState;
        boolean showHeader = this.showHeader;
        int tabIndex = this.tabIndex;
        ToggleViewModel toggleViewModel = this.toggleViewModel;
        boolean hasFocus = this.hasFocus;
        Function0 onFocusHeader = this.onFocusHeader;
        FocusRequester headerFocusRequester = this.headerFocusRequester;
        Function0 onFocusGrid = this.onFocusGrid;
        FocusRequester gridFocusRequester = this.gridFocusRequester;
        Function0 onBack = this.onBack;
        Function1 onAppClick = this.onAppClick;
        long lastInteraction = this.lastInteraction;
        List apps = this.apps;
        Function0 onOpenSettings = this.onOpenSettings;
        List folders = this.folders;
        List widgets = this.widgets;
        List roms = this.roms;
        LazyGridState gridState = this.gridState;
        int columnCount = this.columnCount;
        boolean appsFirst = this.appsFirst;
        int pageIndex = this.pageIndex;
        ColorScheme widgetHost = this.widgetHost;
        Function2 onWidgetEvent = this.onWidgetEvent;
        Integer selectedWidgetId = this.selectedWidgetId;
        Function0 onWidgetDone = this.onWidgetDone;
        Function0 onAddWidget = this.onAddWidget;
        Function1 onWidgetSelect = this.onWidgetSelect;
        Function1 onFolderClick = this.onFolderClick;
        List allApps = this.allApps;
        Function1 onRomClick = this.onRomClick;
        Function1 onRomLongClick = this.onRomLongClick;
        Function0 onDismiss = this.onDismiss;
        int changed = this.changed;
        int changed1 = this.changed1;
        int changed2 = this.changed2;
        int changed3 = this.changed3;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed gets bit 0 set (6 becomes 7); changed1, changed2 and changed3 are converted
        // as stored. A reordered argument would reach the wrong TabContent parameter, and
        // neighbours of the same type, such as folders, widgets and roms, would not be caught by
        // the types.
        AppsAndWidgetsLayoutKt.TabContent(isVisible, widgetMode, tabState, showHeader, tabIndex, toggleViewModel, hasFocus, onFocusHeader, headerFocusRequester, onFocusGrid, gridFocusRequester, onBack, onAppClick, lastInteraction, apps, onOpenSettings, folders, widgets, roms, gridState, columnCount, appsFirst, pageIndex, widgetHost, onWidgetEvent, selectedWidgetId, onWidgetDone, onAddWidget, onWidgetSelect, onFolderClick, allApps, onRomClick, onRomLongClick, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2), RecomposeScopeImplKt.updateChangedFlags(changed3));
        return Unit.INSTANCE;
    }
}
