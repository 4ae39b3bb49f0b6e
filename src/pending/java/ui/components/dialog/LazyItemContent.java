/*
 * Draws one cell of a lazy grid or one row of a lazy list for the index that Compose passes in,
 * with kind choosing the element type and the composable that draws it. Each branch unpacks scope,
 * index, composer and change flags from the four untyped arguments. It adds the change state of
 * scope and index to the flags, then either composes the item or skips to the group end. When
 * composing, it fetches the element at the index from items and remembers a click lambda holding
 * onAction and that element, keyed on both. It then hands the element and lambda to the item
 * composable.
 */
package ui.components.dialog;

import android.graphics.drawable.Drawable;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.talvivo.settings.ActionLambda;
import app.launcher.NotificationItem;
import app.model.IconPack;
import app.model2.AppInfo;
import app.ui.components.ShadeNotificationsPage;
import app.ui.screens.SectionInfo;
import app.ui.screens.SettingsScreenKt;
import esde.ui.components.AppPickerComponents;
import esde.ui.components.PickerLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Kinds 1 and 4 cast the first argument to LazyItemScope, and every other kind casts it to
 * LazyGridItemScope. An instance must therefore be used with the matching lazy layout, or the cast
 * throws.
 */
public final class LazyItemContent implements Function4 {
    /**
     * Set at construction and never changed. 0 is for app selection cells, 1 for icon pack rows, 2
     * for String-to-Drawable entry cells, 3 for app picker cells, 4 for notification rows, 5 for
     * section cells, and any other value for dock app cells.
     */
    public final int kind;
    /**
     * Read on every call at the given index, which must be below its size. Its elements must match
     * the kind: AppInfo, IconPack, Map.Entry, NotificationItem or SectionInfo. The default kind
     * also needs the list itself to be an ArrayList.
     */
    public List items;
    /**
     * Stored in each remembered click lambda. A value not equal to the last one makes each
     * composed item rebuild its lambda.
     */
    public Function1 onAction;

    public LazyItemContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object arg0, final Object arg1, Object arg2, Object arg3) {
        Unit unit = Unit.INSTANCE;
        int flags;
        int i;
        switch (this.kind) {
            case 0: {
                final LazyGridItemScope scope = (LazyGridItemScope) arg0;
                final int index = ((Number) arg1).intValue();
                final Composer composer = (Composer) arg2;
                final int changed = ((Number) arg3).intValue();
                flags = changed;
                final Function1 onAction = this.onAction;
                // The composer is asked about the scope only when the caller left its change bits
                // (mask 6) at zero. An unchanged scope adds 2 and a changed one adds 4.
                if ((changed & 6) == 0) {
                    i = (!composer.changed(scope)) ? 2 : 4;
                    flags |= i;
                }
                // The index is handled the same way under mask 48: a changed index adds 32 and an
                // unchanged one adds 16.
                if ((changed & 48) == 0) {
                    i = (composer.changed(index)) ? 32 : 16;
                    flags |= i;
                }
                // Execution is requested unless flags & 0x93 equals 0x92. For example, changed 0
                // with scope and index unchanged gives flags 2 | 16 = 18, and 18 & 0x93 = 18, so
                // the body is still requested. A skip request also needs the caller to set bit
                // 0x80 while leaving bit 0 clear.
                if (composer.shouldExecute(((flags & 0x93) != 0x92), flags & 0x1)) {
                    // traceEventStart and traceEventEnd are paired, and each runs only while a
                    // trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, flags, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    // The cast needs AppInfo elements for this kind, and an index at or past the
                    // list size throws IndexOutOfBoundsException.
                    final AppInfo app = (AppInfo) this.items.get(index);
                    // Each branch opens its replace group with its own key, so the remembered
                    // slots here only ever match this branch's item.
                    composer.startReplaceGroup(281932568);
                    // The non-short-circuit | runs both checks, so the composer records both
                    // onAction and app on every pass. The lambda is rebuilt when onAction is not
                    // equal to the previous one or app is a different instance.
                    final boolean invalid = composer.changed((Object) onAction) | composer.changedInstance((Object) app);
                    Object remembered = composer.rememberedValue();
                    // The Empty sentinel means the slot has never been written, so a lambda is
                    // created even when neither key changed.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        final ActionInvoker invoker = new ActionInvoker(0);
                        remembered = invoker;
                        invoker.action = onAction;
                        invoker.argument = app;
                        // The fence orders the two field writes before the store that hands the
                        // object to the composer, so anyone reading the remembered value sees both
                        // fields already set.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    // Passing 0 as flags gives AppSelectionItem no change information, so it
                    // checks app and the lambda for itself.
                    AppSelectionComponents.INSTANCE.AppSelectionItem(app, (Function0) remembered, composer, 0);
                    // Closes the group opened above. The skip path never opens that group, so it
                    // never closes it either.
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    // Reached when shouldExecute returns false. The group's previous output is
                    // kept without re-reading items.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // This is the list branch, with a LazyItemScope instead of a grid scope, but its
                // flag handling and skip rule match kind 0.
                final LazyItemScope scope = (LazyItemScope) arg0;
                final int index = ((Number) arg1).intValue();
                final Composer composer = (Composer) arg2;
                final int changed = ((Number) arg3).intValue();
                flags = changed;
                final Function1 onAction = this.onAction;
                if ((changed & 6) == 0) {
                    i = (!composer.changed(scope)) ? 2 : 4;
                    flags |= i;
                }
                if ((changed & 48) == 0) {
                    i = (composer.changed(index)) ? 32 : 16;
                    flags |= i;
                }
                if (composer.shouldExecute(((flags & 0x93) != 0x92), flags & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // Needs IconPack elements. The remembered click lambda here is ActionLambda
                    // kind 1, not an ActionInvoker.
                    final IconPack iconPack = (IconPack) this.items.get(index);
                    composer.startReplaceGroup(935845448);
                    // Rebuilds the lambda when onAction is not equal to the last one or a
                    // different IconPack instance is at this index.
                    final boolean invalid = composer.changed((Object) onAction) | composer.changedInstance((Object) iconPack);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        final ActionLambda actionLambda = new ActionLambda(1);
                        remembered = actionLambda;
                        actionLambda.action = onAction;
                        actionLambda.argument = iconPack;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    IconPackListItemKt.IconPackListItem(iconPack, (Function0) remembered, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                final LazyGridItemScope scope = (LazyGridItemScope) arg0;
                final int index = ((Number) arg1).intValue();
                final Composer composer = (Composer) arg2;
                final int changed = ((Number) arg3).intValue();
                flags = changed;
                final Function1 onAction = this.onAction;
                if ((changed & 6) == 0) {
                    i = (!composer.changed(scope)) ? 2 : 4;
                    flags |= i;
                }
                if ((changed & 48) == 0) {
                    i = (composer.changed(index)) ? 32 : 16;
                    flags |= i;
                }
                if (composer.shouldExecute(((flags & 0x93) != 0x92), flags & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, flags, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    // Elements must be Map.Entry objects with a String key and a Drawable value,
                    // or the casts below throw.
                    final Map.Entry entry = (Map.Entry) this.items.get(index);
                    composer.startReplaceGroup(1836429932);
                    final String key = (String) entry.getKey();
                    final Drawable value = (Drawable) entry.getValue();
                    // Only onAction and the Drawable key this remember. An entry whose String key
                    // changes but keeps the same Drawable instance reuses the old lambda.
                    final boolean invalid = composer.changed((Object) onAction) | composer.changedInstance((Object) value);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        final ActionLambda actionLambda = new ActionLambda(2);
                        remembered = actionLambda;
                        actionLambda.action = onAction;
                        actionLambda.argument = value;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    // IconPackGridItem gets both the key and the Drawable, but only the Drawable
                    // is stored in the click lambda.
                    IconPackGridItemKt.IconPackGridItem(key, value, (Function0) remembered, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                final LazyGridItemScope scope = (LazyGridItemScope) arg0;
                final int index = ((Number) arg1).intValue();
                final Composer composer = (Composer) arg2;
                final int changed = ((Number) arg3).intValue();
                flags = changed;
                final Function1 onAction = this.onAction;
                if ((changed & 6) == 0) {
                    i = (!composer.changed(scope)) ? 2 : 4;
                    flags |= i;
                }
                if ((changed & 48) == 0) {
                    i = (composer.changed(index)) ? 32 : 16;
                    flags |= i;
                }
                if (composer.shouldExecute(((flags & 0x93) != 0x92), flags & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, flags, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    // Needs AppInfo elements for the picker grid. The click lambda is
                    // ActionInvoker kind 2.
                    final AppInfo app = (AppInfo) this.items.get(index);
                    composer.startReplaceGroup(-470621279);
                    final boolean invalid = composer.changed((Object) onAction) | composer.changedInstance((Object) app);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        final ActionInvoker invoker = new ActionInvoker(2);
                        remembered = invoker;
                        invoker.action = onAction;
                        invoker.argument = app;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    final Function0 onClick = (Function0) remembered;
                    // This second remembered slot has no keys. PickerLambdas.defaultAction is
                    // stored on the first pass, and the same object is passed on every later one.
                    Object secondaryAction = composer.rememberedValue();
                    if (secondaryAction == Composer.Companion.getEmpty()) {
                        secondaryAction = PickerLambdas.defaultAction;
                        composer.updateRememberedValue(secondaryAction);
                    }
                    AppPickerComponents.AppGridItem(app, null, onClick, (Function0) secondaryAction, composer, 3072);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                final LazyItemScope scope = (LazyItemScope) arg0;
                final int index = ((Number) arg1).intValue();
                final Composer composer = (Composer) arg2;
                final int changed = ((Number) arg3).intValue();
                flags = changed;
                final Function1 onAction = this.onAction;
                if ((changed & 6) == 0) {
                    i = (!composer.changed(scope)) ? 2 : 4;
                    flags |= i;
                }
                if ((changed & 48) == 0) {
                    i = (composer.changed(index)) ? 32 : 16;
                    flags |= i;
                }
                if (composer.shouldExecute(((flags & 0x93) != 0x92), flags & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // Unlike the AppInfo and IconPack branches, this one checks the item with
                    // composer.changed, which compares by equality. An equal but new
                    // NotificationItem therefore keeps the old lambda.
                    final NotificationItem item = (NotificationItem) this.items.get(index);
                    composer.startReplaceGroup(2047035459);
                    final boolean invalid = composer.changed((Object) onAction) | composer.changed(item);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        final ActionLambda actionLambda = new ActionLambda(9);
                        remembered = actionLambda;
                        actionLambda.action = onAction;
                        actionLambda.argument = item;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    // The modifier is built from the list item scope, which makes this the only
                    // branch that uses arg0 for more than change tracking.
                    ShadeNotificationsPage.notificationRow(item, (Function0) remembered, LazyItemScope.a(scope, Modifier.Companion), composer, 0, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                final LazyGridItemScope scope = (LazyGridItemScope) arg0;
                final int index = ((Number) arg1).intValue();
                final Composer composer = (Composer) arg2;
                final int changed = ((Number) arg3).intValue();
                flags = changed;
                final Function1 onAction = this.onAction;
                if ((changed & 6) == 0) {
                    i = (!composer.changed(scope)) ? 2 : 4;
                    flags |= i;
                }
                if ((changed & 48) == 0) {
                    i = (composer.changed(index)) ? 32 : 16;
                    flags |= i;
                }
                if (composer.shouldExecute(((flags & 0x93) != 0x92), flags & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, flags, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    // SectionInfo elements are compared by equality, as in the notification
                    // branch. The click lambda is ActionLambda kind 13.
                    final SectionInfo sectionInfo = (SectionInfo) this.items.get(index);
                    composer.startReplaceGroup(829029017);
                    final boolean invalid = composer.changed((Object) onAction) | composer.changed(sectionInfo);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        final ActionLambda actionLambda = new ActionLambda(13);
                        remembered = actionLambda;
                        actionLambda.action = onAction;
                        actionLambda.argument = sectionInfo;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    SettingsScreenKt.SectionItem(sectionInfo, (Function0) remembered, null, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Handles every kind not matched above, including negative values and anything
                // above 5.
                final LazyGridItemScope scope = (LazyGridItemScope) arg0;
                final int index = ((Number) arg1).intValue();
                final Composer composer = (Composer) arg2;
                final int changed = ((Number) arg3).intValue();
                flags = changed;
                final Function1 onAction = this.onAction;
                if ((changed & 6) == 0) {
                    i = (!composer.changed(scope)) ? 2 : 4;
                    flags |= i;
                }
                if ((changed & 48) == 0) {
                    i = (composer.changed(index)) ? 32 : 16;
                    flags |= i;
                }
                if (composer.shouldExecute(((flags & 0x93) != 0x92), flags & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, flags, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    // The list is cast to ArrayList here, so any other List implementation throws
                    // ClassCastException in this branch, even though the other branches accept any
                    // List.
                    final AppInfo app = (AppInfo) ((ArrayList) this.items).get(index);
                    composer.startReplaceGroup(627402198);
                    final boolean invalid = composer.changed((Object) onAction) | composer.changedInstance((Object) app);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        // ActionInvoker kind 1 takes the app, and DockAppSelectionDialog.showItem
                        // draws the cell.
                        final ActionInvoker invoker = new ActionInvoker(1);
                        remembered = invoker;
                        invoker.action = onAction;
                        invoker.argument = app;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    DockAppSelectionDialog.showItem(app, (Function0) remembered, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
