/*
 * Fills a lazy grid with one page of launcher content when invoked with its LazyGridScope,
 * returning Unit. The captured lists and callbacks are copied into locals first. Four named
 * sections are then walked in an order chosen by appsFirst, and each adds one keyed item per
 * entry, wrapping a small content object that holds the entry and the callbacks it needs. Widget
 * mode hides apps and folders but keeps widgets and ROMs. The widgets pass also adds placeholders
 * for the page's unavailable widgets, and grid keys must stay unique across all sections.
 */
package app.widgets;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.launcher.model2.AppInfo;
import app.launcher.model2.Folder;

import app.library.ComposeHelpers;

import app.media.MediaWarningTicker;

import app.pinned.PinnedRomInfo;

import app.result.WidgetUIState;

import app.ui.GridItemContent;
import app.ui.LockedFolderLambda;

import app.ui2.FocusRequesterFactory;

import app.util2.CommonUtils;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import widget.model.WidgetConfig;
import widget.model.WidgetInfo;
import widget.model.WidgetPage;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import kotlin.collections.CollectionsKt;
import app.coroutines.ColorScheme;

public final class LibraryContentLambda implements Function1 {
    public boolean appsFirst;
    public List apps;
    public List folders;
    public List widgets;
    public List roms;
    public boolean widgetMode;
    /**
     * The page being filled. It is part of the widget keys and selects the entry in
     * widgetUiState's page list for unavailable widgets.
     */
    public int pageIndex;
    /**
     * Searched rather than shown directly: each folder takes the apps from here whose package
     * names it lists, in this list's order.
     */
    public List allApps;
    public Function1 onFolderClick;
    public int columnCount;
    public ColorScheme widgetHost;
    public Function2 onWidgetEvent;
    public boolean resizeLocked;
    public Integer selectedWidgetId;
    public Function0 onWidgetDone;
    public Function1 onWidgetSelect;
    public Function1 onRomClick;
    public Function1 onRomLongClick;
    /**
     * Read once per invocation, during the widgets section, to get the current page's unavailable
     * widgets.
     */
    public State widgetUiState;

    @Override
    public final Object invoke(Object obj) {
        boolean appsFirst = this.appsFirst;
        List apps = this.apps;
        List folders = this.folders;
        List widgets = this.widgets;
        List roms = this.roms;
        boolean widgetMode = this.widgetMode;
        int pageIndex = this.pageIndex;
        Iterable allApps = this.allApps;
        Function1 onFolderClick = this.onFolderClick;
        int columnCount = this.columnCount;
        ColorScheme widgetHost = this.widgetHost;
        Function2 onWidgetEvent = this.onWidgetEvent;
        boolean resizeLocked = this.resizeLocked;
        Integer selectedWidgetId = this.selectedWidgetId;
        Function0 onWidgetDone = this.onWidgetDone;
        Function1 onWidgetSelect = this.onWidgetSelect;
        Function1 onRomClick = this.onRomClick;
        Function1 onRomLongClick = this.onRomLongClick;
        State widgetUiState = this.widgetUiState;
        LazyGridScope scope = (LazyGridScope) obj;
        Iterable sections;
        // With appsFirst the order is apps, folders, widgets, ROMs; otherwise widgets move to the
        // front. Only the name in each pair is used below; the lists come from the locals.
        if (appsFirst) {
            sections = CommonUtils.listOf(new Pair[]{new Pair("apps", apps), new Pair("folders", folders), new Pair("widgets", widgets), new Pair("roms", roms)});
        } else {
            sections = CommonUtils.listOf(new Pair[]{new Pair("widgets", widgets), new Pair("apps", apps), new Pair("folders", folders), new Pair("roms", roms)});
        }
        Iterator iterator = sections.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            String section = (String) pair.getFirst();
            switch (section) {
                case "apps": {
                    // Skipped when the list is empty or in widget mode. Keys are app_ plus the
                    // package name, so two entries with the same package would clash.
                    if (!apps.isEmpty() && !widgetMode) {
                        for (AppInfo info : (List<AppInfo>) apps) {
                            String key = "app_".concat(info.getPackageName());
                            LockedFolderLambda appContent = new LockedFolderLambda(3);
                            appContent.item = info;
                            appContent.index = pageIndex;
                            // The fence orders the writes to the content object before it is
                            // wrapped in a composable lambda. The same step follows every content
                            // object below.
                            VarHandle.storeStoreFence();
                            // Mask 6 leaves span and contentType at their defaults, so app items
                            // take the grid's default span.
                            LazyGridScope.item$default(scope, key, null, null, ComposableLambdaKt.composableLambdaInstance(-916948831, true, appContent), 6, null);
                        }
                    }
                    break;
                }
                case "folders": {
                    if (!folders.isEmpty() && !widgetMode) {
                        for (Folder folder : (List<Folder>) folders) {
                            // One membership test per folder and app. With F folders and A apps
                            // this makes F×A contains calls; for example, 5 folders over 200 apps
                            // gives 1000. The result keeps allApps' order, not the folder's.
                            ArrayList folderApps = new ArrayList<>();
                            for (Object app : allApps) {
                                if (folder.getAppPackageNames().contains(((AppInfo) app).getPackageName())) {
                                    folderApps.add(app);
                                }
                            }
                            String key = ComposeHelpers.concat("folder_", folder.getId());
                            GridItemContent folderContent = new GridItemContent(10);
                            folderContent.item = folder;
                            folderContent.payload = folderApps;
                            folderContent.action = onFolderClick;
                            VarHandle.storeStoreFence();
                            LazyGridScope.item$default(scope, key, null, null, ComposableLambdaKt.composableLambdaInstance(-1453219817, true, folderContent), 6, null);
                        }
                    }
                    break;
                }
                case "roms": {
                    // ROMs have no widget-mode check, so they appear in both modes. Each item gets
                    // the click callback as payload and the long-click callback as action.
                    if (!roms.isEmpty()) {
                        for (PinnedRomInfo romInfo : (List<PinnedRomInfo>) roms) {
                            String key = ComposeHelpers.concat("rom_", romInfo.getKey());
                            GridItemContent romContent = new GridItemContent(11);
                            romContent.item = romInfo;
                            romContent.payload = onRomClick;
                            romContent.action = onRomLongClick;
                            VarHandle.storeStoreFence();
                            LazyGridScope.item$default(scope, key, null, null, ComposableLambdaKt.composableLambdaInstance(-2099612926, true, romContent), 6, null);
                        }
                    }
                    break;
                }
                case "widgets": {
                    if (!widgets.isEmpty()) {
                        Iterator widgetIterator = widgets.iterator();
                        int index = 0;
                        while (widgetIterator.hasNext()) {
                            Object next = widgetIterator.next();
                            int nextIndex = index + 1;
                            // A negative index means the count wrapped past Integer.MAX_VALUE.
                            // This branch handles that case before the index goes into a key.
                            if (index < 0) {
                                CommonUtils.throwIndexOverflow();
                                throw null;
                            }
                            WidgetInfo info = (WidgetInfo) next;
                            // The position index ends the key, so entries on one page stay
                            // distinct even if two share a widget id. The key also carries
                            // pageIndex.
                            String key = app.nodes.ComposeHelpers.newBuilderWithInts("widget_", info.getWidgetId(), "_", pageIndex, "_").append(index).toString();
                            // Built from the widget and columnCount and passed in the item's span
                            // slot.
                            androidx.compose.runtime.snapshots.d_2 span = new androidx.compose.runtime.snapshots.d_2(3);
                            span.d = info;
                            span.c = columnCount;
                            VarHandle.storeStoreFence();
                            WidgetItemContent widgetContent = new WidgetItemContent(0);
                            widgetContent.widget = info;
                            widgetContent.widgetHost = widgetHost;
                            widgetContent.pageIndex = pageIndex;
                            widgetContent.onWidgetEvent = onWidgetEvent;
                            widgetContent.resizeLocked = resizeLocked;
                            widgetContent.selectedWidgetId = selectedWidgetId;
                            widgetContent.onWidgetDone = onWidgetDone;
                            widgetContent.onWidgetSelect = onWidgetSelect;
                            widgetContent.widgetMode = widgetMode;
                            VarHandle.storeStoreFence();
                            // Mask 4 defaults only contentType, since a span is supplied here.
                            LazyGridScope.item$default(scope, key, span, null, ComposableLambdaKt.composableLambdaInstance(957471388, true, widgetContent), 4, null);
                            index = nextIndex;
                        }
                    }
                    // This runs even when the live widget list is empty. getOrNull returns null
                    // for a pageIndex outside the page list, for example 3 with two pages. A
                    // missing page or a missing list both become an empty list, which adds no
                    // placeholders.
                    WidgetPage page = (WidgetPage) CollectionsKt.getOrNull(((WidgetUIState) widgetUiState.getValue()).getWidgetPages(), pageIndex);
                    Iterable unavailableWidgets;
                    if (page != null) {
                        unavailableWidgets = page.getUnavailableWidgets();
                    } else {
                        unavailableWidgets = null;
                    }
                    if (unavailableWidgets == null) {
                        unavailableWidgets = EmptyList.INSTANCE;
                    }
                    // The flag handed to each placeholder is true only when widgetMode is true and
                    // resizeLocked is false.
                    boolean canResizeWidgets = widgetMode && !resizeLocked;

                    // One action object, built from widgetHost and pageIndex, is shared by every
                    // placeholder on this page.
                    androidx.compose.runtime.snapshots.d_2 pageAction = new androidx.compose.runtime.snapshots.d_2(2);
                    pageAction.d = widgetHost;
                    pageAction.c = pageIndex;
                    VarHandle.storeStoreFence();
                    for (WidgetConfig config : (Iterable<WidgetConfig>) unavailableWidgets) {
                        // Keys combine the widget id and pageIndex with the unavailable_widget_
                        // prefix, which keeps them apart from live widget_ keys.
                        String key = FocusRequesterFactory.concatWithInt(config.getWidgetId(), pageIndex, "unavailable_widget_", "_");
                        androidx.compose.runtime.snapshots.d_2 span = new androidx.compose.runtime.snapshots.d_2(4);
                        span.d = config;
                        span.c = columnCount;
                        VarHandle.storeStoreFence();
                        MediaWarningTicker unavailableContent = new MediaWarningTicker(2);
                        unavailableContent.item = config;
                        unavailableContent.enabled = canResizeWidgets;
                        unavailableContent.action = pageAction;
                        VarHandle.storeStoreFence();
                        LazyGridScope.item$default(scope, key, span, null, ComposableLambdaKt.composableLambdaInstance(-1557471655, true, unavailableContent), 4, null);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
