/*
 * Builds the rows of a LazyColumn from four sections: apps, folders, widgets and pinned ROMs.
 * showAppsFirst picks a fixed section order. Each section then adds one keyed item per element,
 * backed by a small content object that carries the element plus the callbacks and layout values
 * it needs. Apps and folders are left out while isReordering is true, while widgets and ROMs are
 * added either way. Each folder row gets the subset of items whose package the folder lists.
 */
package app.ui;

import animation.AndroidUtils;
import app.builders.StringBuilderUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.items.ItemContent;
import androidx.compose.foundation.lazy.LazyListScope;
import app.model2.AppInfo;
import app.model2.Folder;
import app.jalvotec.PinnedRomInfo;
import app.text.StringConcat;
import app.util.AnimatedValues;
import kotlin.Unit;
import app.home.WidgetViewModel;
import app.model3.PlacedWidget;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** LazyColumn content builder that adds the apps, folders, widgets and ROMs sections. */
public final class AppsAndWidgetsSectionsContent implements Function1 {
    public boolean isReordering; public boolean showAppsFirst; public List apps; public List folders; public List widgets; public List roms;
    public int columnCount; public List items; public Function1 onItemClick;
    public WidgetViewModel gridState;
    public int widgetWidth;
    public Function2 widgetHost; public boolean isEditing; public Integer selectedCount; public Function0 onDragEnd; public Function1 onWidgetClick; public Function1 onWidgetResize; public Function1 onRomClick;

    @Override public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        LazyColumn.getClass();
        // With showAppsFirst the order is apps, folders, widgets, roms; otherwise widgets move to
        // the front. Roms come last in both. The tags here must match the case labels below, or
        // that section falls to the default branch and is dropped.
        Iterable sectionsOrder = showAppsFirst ? AndroidUtils.listOfAll(new AnimatedValues[]{new AnimatedValues("apps", apps), new AnimatedValues("folders", folders), new AnimatedValues("widgets", widgets), new AnimatedValues("roms", roms)}) : AndroidUtils.listOfAll(new AnimatedValues[]{new AnimatedValues("widgets", widgets), new AnimatedValues("apps", apps), new AnimatedValues("folders", folders), new AnimatedValues("roms", roms)});
        for (AnimatedValues section : (Iterable<AnimatedValues>) sectionsOrder) {
            switch ((String) section.name) {
                case "apps":
                    // Apps rows are skipped while reordering, so in that mode only widgets and
                    // ROMs appear.
                    if (!apps.isEmpty() && !isReordering) {
                        for (AppInfo app : (List<AppInfo>) apps) {
                            // LazyColumn needs distinct item keys, so each package name must
                            // appear only once in apps.
                            String key = "app_".concat(app.getPackageName());
                            AppItemContent appContent = new AppItemContent(0);
                            appContent.app = app;
                            appContent.columnCount = columnCount;
                            // Orders the field writes above before the content object is handed to
                            // Compose through the lambda below.
                            VarHandle.storeStoreFence();
                            LazyListScope.item(LazyColumn, key, null, ComposableLambdaKt.composableLambdaInstance(-916948831, true, appContent), 6);
                        }
                    }
                    break;
                case "folders":
                    if (!folders.isEmpty() && !isReordering) {
                        for (Folder folder : (List<Folder>) folders) {
                            // Apps from the full list whose package belongs to this folder
                            ArrayList folderApps = new ArrayList<>();
                            // Scans the full items list once per folder, so the cost is folders
                            // times items. Every element of items must be an AppInfo or the cast
                            // throws. A folder with no matching packages still gets a row with an
                            // empty list.
                            for (Object item : items) {
                                AppInfo app = (AppInfo) item;
                                // An app whose package is listed by several folders is added to
                                // each of them.
                                if (folder.packageNames.contains(app.getPackageName())) {
                                    folderApps.add(item);
                                }
                            }
                            String key = StringConcat.concat("folder_", folder.getId());
                            ItemContent folderContent = new ItemContent(1);
                            folderContent.item = folder;
                            folderContent.data = folderApps;
                            folderContent.action = onItemClick;
                            VarHandle.storeStoreFence();
                            LazyListScope.item(LazyColumn, key, null, ComposableLambdaKt.composableLambdaInstance(-1453219817, true, folderContent), 6);
                        }
                    }
                    break;
                case "roms":
                    // Unlike apps and folders, ROM rows stay visible while reordering.
                    if (!roms.isEmpty()) {
                        for (PinnedRomInfo rom : (List<PinnedRomInfo>) roms) {
                            String key = StringConcat.concat("rom_", rom.id);
                            ItemContent romContent = new ItemContent(2);
                            romContent.item = rom;
                            romContent.action = onWidgetResize;
                            romContent.data = onRomClick;
                            VarHandle.storeStoreFence();
                            LazyListScope.item(LazyColumn, key, null, ComposableLambdaKt.composableLambdaInstance(-2099612926, true, romContent), 6);
                        }
                    }
                    break;
                case "widgets":
                    if (!widgets.isEmpty()) {
                        Iterator iterator = widgets.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index only turns negative after passing Integer.MAX_VALUE.
                            // throwIndexOverflow then throws, and the throw null after it just
                            // ends the branch.
                            if (index < 0) {
                                AndroidUtils.throwIndexOverflow();
                                throw null;
                            }
                            PlacedWidget widget = (PlacedWidget) next;
                            // Key is widget_<id>_<columnCount>_<index>. For example, id 7 with 4
                            // columns as the third widget gives widget_7_4_2. The position keeps
                            // repeated ids distinct. Because columnCount is in the key, a change
                            // in column count gives new keys, so LazyColumn treats every widget
                            // row as a new item.
                            String key = StringBuilderUtils.builder("widget_", widget.id, "_", columnCount, "_").append(index).toString();
                            // Only widget rows pass a content type; the other sections pass null.
                            androidx.compose.runtime.snapshots.e_2 widgetContentType = new androidx.compose.runtime.snapshots.e_2(1);
                            widgetContentType.d = widget;
                            widgetContentType.c = widgetWidth;
                            VarHandle.storeStoreFence();
                            WidgetItemContent widgetContent = new WidgetItemContent(0);
                            widgetContent.widget = widget;
                            widgetContent.gridState = gridState;
                            widgetContent.columnCount = columnCount;
                            widgetContent.widgetHost = widgetHost;
                            widgetContent.isEditing = isEditing;
                            widgetContent.selectedCount = selectedCount;
                            widgetContent.onDragEnd = onDragEnd;
                            widgetContent.onWidgetClick = onWidgetClick;
                            widgetContent.isReordering = isReordering;
                            VarHandle.storeStoreFence();
                            LazyListScope.item(LazyColumn, key, widgetContentType, ComposableLambdaKt.composableLambdaInstance(957471388, true, widgetContent), 4);
                            // Advanced after use, so the first widget gets index 0.
                            index = nextIndex;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
