/*
 * Replays a call to AppsAndWidgetsLayoutKt.insertNewEntry with every argument it was given, when
 * invoked with a Composer and an int. The grid state, layout flags, content lists and callbacks
 * are stored in fields beforehand and read once per invocation; the int argument is read and
 * discarded. The two changed masks are passed on through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import app.coroutines.ColorScheme;

public final class MainContentWrapper implements Function2 {
    /**
     * The nineteen fields from gridState to onRomLongClick are passed to insertNewEntry in this
     * same declaration order.
     */
    public LazyGridState gridState;
    public int columnCount;
    public boolean appsFirst;
    public List apps;
    public List folders;
    public List widgets;
    public List roms;
    public boolean widgetMode;
    public int pageIndex;
    public ColorScheme widgetHost;
    public Function2 onWidgetEvent;
    public boolean resizeLocked;
    public Integer selectedWidgetId;
    public Function0 onWidgetDone;
    public Function1 onWidgetSelect;
    public Function1 onFolderClick;
    public List allApps;
    public Function1 onRomClick;
    public Function1 onRomLongClick;
    public int changed;
    public int changed1;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LazyGridState gridState = this.gridState;
        int columnCount = this.columnCount;
        boolean appsFirst = this.appsFirst;
        List apps = this.apps;
        List folders = this.folders;
        List widgets = this.widgets;
        List roms = this.roms;
        boolean widgetMode = this.widgetMode;
        int pageIndex = this.pageIndex;
        ColorScheme widgetHost = this.widgetHost;
        Function2 onWidgetEvent = this.onWidgetEvent;
        boolean resizeLocked = this.resizeLocked;
        Integer selectedWidgetId = this.selectedWidgetId;
        Function0 onWidgetDone = this.onWidgetDone;
        Function1 onWidgetSelect = this.onWidgetSelect;
        Function1 onFolderClick = this.onFolderClick;
        List allApps = this.allApps;
        Function1 onRomClick = this.onRomClick;
        Function1 onRomLongClick = this.onRomLongClick;
        int changed = this.changed;
        int changed1 = this.changed1;
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // changed | 1 sets bit 0 before conversion, so 0 becomes 1 and 6 becomes 7, while changed1
        // passes as stored. Every argument is positional, so the order must match insertNewEntry's
        // parameters exactly.
        AppsAndWidgetsLayoutKt.insertNewEntry(gridState, columnCount, appsFirst, apps, folders, widgets, roms, widgetMode, pageIndex, widgetHost, onWidgetEvent, resizeLocked, selectedWidgetId, onWidgetDone, onWidgetSelect, onFolderClick, allApps, onRomClick, onRomLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
