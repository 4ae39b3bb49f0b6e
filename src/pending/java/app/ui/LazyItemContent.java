/*
 * Item-content lambdas for lazy lists and grids. The kind picks what items holds and which
 * composable draws each element: notification rows, section layouts, app grid cells, icon-pack
 * list rows, or icon-pack grid cells built from map entries. Every case follows the same steps:
 * complete the changed bitmask for the scope and index, let the composer skip when nothing
 * changed, read the element at the index, remember a handler keyed on itemContent and the element,
 * and call the row composable inside a replace group. items and itemContent must be set before the
 * lambda is composed.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.jingle.model.IconPack;
import app.keyboard.ShadeNotificationsPage;
import app.launcher.model2.AppInfo;
import app.launcher4.Item;
import ui.components.dialog.IconPackGridItemKt;
import app.ui.dialog.IconPackListItemKt;
import ui.lazy.d_2;
import esde.ui.components.ActionInvoker;
import esde.ui.components.AppPickerComponents;
import esde.ui.components.EmptyAction;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemContent implements Function4 {
    public List items;
    public Function1 itemContent;
    public final int kind;

    public LazyItemContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (kind) {
            case 0: {
                LazyItemScope itemsIndexed = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int dirty = ((Number) p4).intValue();
                // Bits 1–2 (mask 6) describe the scope argument and bits 4–5 (mask 48) describe
                // the index. A zero pair means the caller did not know, so the composer is asked
                // and either 4/32 (different) or 2/16 (same) is recorded.
                int changedFlags = dirty;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(itemsIndexed) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                // shouldExecute receives false only when the masked value is 146: bit 0 (forced)
                // is clear and the same-bits 2, 16 and 128 are all set. For example, dirty 128
                // with scope and index unchanged gives 128|2|16 = 146, so the composer may skip.
                // Dirty 0 gives 18, and the body runs.
                if (composer.shouldExecute((changedFlags & 147) != 146, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events are emitted only while a trace is recording. The matching
                        // end is called under the same check after the row.
                        ComposerKt.traceEventStart(802480018, changedFlags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }

                    // index must lie within items. A list shorter than the count the lazy list was
                    // given throws IndexOutOfBoundsException here.
                    Item item = (Item) items.get(index);
                    composer.startReplaceGroup(2047035459);
                    // The non-short-circuit | runs both changed calls, so each one records its
                    // argument in the slot table even when the first already reports a change.
                    boolean invalid = composer.changed(itemContent) | composer.changed(item);
                    Object remembered = composer.rememberedValue();
                    // The handler is rebuilt only when itemContent or the element differs from the
                    // last composition, or when the slot is new. Otherwise the same Function0
                    // instance is passed down, so the row sees a stable callback.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        MultiActionHandler handler = new MultiActionHandler(0);
                        handler.callback = itemContent;
                        handler.arg = item;
                        remembered = handler;
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier modifier = d_2.a(itemsIndexed, Modifier.Companion);
                    ShadeNotificationsPage.notificationRow(item, (Function0) remembered, modifier, composer, 0, 0);
                    // Closes the group opened with the key above. Start and end must balance on
                    // every path through the executing branch.
                    composer.endReplaceGroup();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is skipped, the group's previous content is kept as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyGridItemScope gridItemScope = (LazyGridItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer itemComposer = (Composer) p3;
                int itemChanged = ((Number) p4).intValue();
                int masked = itemChanged;
                if ((masked & 6) == 0) {
                    masked |= itemComposer.changed(gridItemScope) ? 4 : 2;
                }
                if ((masked & 48) == 0) {
                    masked |= itemComposer.changed(itemIndex) ? 32 : 16;
                }
                if (itemComposer.shouldExecute((masked & 147) != 146, masked & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, masked, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }

                    // This grid variant reads SectionInfo elements. changed() compares with
                    // equals, so an equal but newly created SectionInfo keeps the old handler.
                    SectionInfo sectionInfo = (SectionInfo) items.get(itemIndex);
                    itemComposer.startReplaceGroup(829029017);
                    boolean changed = itemComposer.changed(itemContent) | itemComposer.changed(sectionInfo);
                    Object existing = itemComposer.rememberedValue();
                    if (changed || existing == Composer.Companion.getEmpty()) {
                        MultiActionHandler handler = new MultiActionHandler(4);
                        handler.callback = itemContent;
                        handler.arg = sectionInfo;
                        existing = handler;
                        itemComposer.updateRememberedValue(existing);
                    }
                    Modifier modifier = null;
                    LayoutComposer.sectionLayout(sectionInfo, (Function0) existing, modifier, itemComposer, 0);
                    itemComposer.endReplaceGroup();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    itemComposer.skipToGroupEnd();
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            }
            case 2: {
                LazyGridItemScope gridItemScope = (LazyGridItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer itemComposer = (Composer) p3;
                int itemChanged = ((Number) p4).intValue();
                Function1 function12 = itemContent;
                int masked = itemChanged;
                if ((masked & 6) == 0) {
                    masked |= itemComposer.changed(gridItemScope) ? 4 : 2;
                }
                if ((masked & 48) == 0) {
                    masked |= itemComposer.changed(itemIndex) ? 32 : 16;
                }
                if (itemComposer.shouldExecute((masked & 147) != 146, masked & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, masked, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    AppInfo appInfo = (AppInfo) items.get(itemIndex);
                    itemComposer.startReplaceGroup(-470621279);
                    // changedInstance compares by reference, so a new AppInfo object forces a new
                    // handler even when it equals the previous one.
                    boolean changed = itemComposer.changed(function12) | itemComposer.changedInstance(appInfo);
                    Object existing = itemComposer.rememberedValue();
                    if (changed || existing == Composer.Companion.getEmpty()) {
                        ActionInvoker invoker = new ActionInvoker(0);
                        invoker.callback = function12;
                        invoker.arg = appInfo;
                        existing = invoker;
                        itemComposer.updateRememberedValue(existing);
                    }
                    Function0 onClick = (Function0) existing;
                    // A second remembered slot holds EmptyAction. It is stored once, when the slot
                    // is empty, and never replaced. It must always be read after the first slot so
                    // the slot order is the same in every composition.
                    Object existing2 = itemComposer.rememberedValue();
                    if (existing2 == Composer.Companion.getEmpty()) {
                        existing2 = EmptyAction.INSTANCE;
                        itemComposer.updateRememberedValue(existing2);
                    }
                    AppPickerComponents.AppGridItem(appInfo, null, onClick, (Function0) existing2, itemComposer, 3080);
                    itemComposer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    itemComposer.skipToGroupEnd();
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            }
            case 3: {
                LazyItemScope itemsIndexed = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int dirty = ((Number) p4).intValue();
                int changedFlags = dirty;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(itemsIndexed) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((changedFlags & 147) != 146, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, changedFlags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }

                    IconPack iconPack = (IconPack) items.get(index);
                    composer.startReplaceGroup(-239360094);
                    // Icon-pack list rows follow the same lazy-list protocol as case 0, under
                    // their own group key, and the handler is keyed on the icon pack by reference.
                    boolean changed = composer.changed(itemContent) | composer.changedInstance(iconPack);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        MultiActionHandler handler = new MultiActionHandler(15);
                        handler.callback = itemContent;
                        handler.arg = iconPack;
                        remembered = handler;
                        composer.updateRememberedValue(remembered);
                    }
                    IconPackListItemKt.IconPackListItem(iconPack, (Function0) remembered, composer, 0);
                    composer.endReplaceGroup();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyGridItemScope gridItemScope = (LazyGridItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer itemComposer = (Composer) p3;
                int itemChanged = ((Number) p4).intValue();
                Function1 function12 = itemContent;
                int mask = itemChanged;
                if ((mask & 6) == 0) {
                    mask |= itemComposer.changed(gridItemScope) ? 4 : 2;
                }
                if ((mask & 48) == 0) {
                    mask |= itemComposer.changed(itemIndex) ? 32 : 16;
                }
                if (itemComposer.shouldExecute((mask & 147) != 146, mask & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, mask, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    // Here items holds Map.Entry elements. The key is passed as the String
                    // argument and the value as the Drawable.
                    Map.Entry entry = (Map.Entry) items.get(itemIndex);
                    itemComposer.startReplaceGroup(1836429932);
                    String str = (String) entry.getKey();
                    Drawable drawable = (Drawable) entry.getValue();
                    // Only itemContent and the drawable, by reference, key the handler. A
                    // different key string with the same drawable instance keeps the earlier
                    // handler.
                    boolean changed = itemComposer.changed(function12) | itemComposer.changedInstance(drawable);
                    Object existing = itemComposer.rememberedValue();
                    if (changed || existing == Composer.Companion.getEmpty()) {
                        MultiActionHandler handler = new MultiActionHandler(16);
                        handler.callback = function12;
                        handler.arg = drawable;
                        existing = handler;
                        itemComposer.updateRememberedValue(existing);
                    }
                    Function0 onClick = (Function0) existing;
                    IconPackGridItemKt.IconPackGridItem(str, drawable, onClick, itemComposer, 0);
                    itemComposer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    itemComposer.skipToGroupEnd();
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            }
        }
    }
}
