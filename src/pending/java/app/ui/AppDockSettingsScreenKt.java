/*
 * Builds the dock settings screen. It reads the dock and page stores from composition locals and
 * collects their flows as state. It then puts a scaffold around a content lambda that holds all
 * those states. When the dialog state has a selected slot and is open, it also shows an app-picker
 * dialog listing only non-excluded apps. Callbacks are remembered and rebuilt only when their
 * inputs change, and a restart lambda allows recomposition with the same arguments.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.esde.AppUtils;
import app.feed.ThemeColors;
import androidx.activity.compose.BackHandlerKt;
import app.launcher.model2.AppInfo;
import app.launcher4.AppearanceStores;
import app.launcher4.PageTypeStore;
import app.providers.DockLocals;
import app.providers.PageTypeLocals;
import app.scroll.HapticSelectionState;
import app.ui.dialog.DockAppSelectionDialogKt;
import androidx.compose.material3.ScaffoldKt;
import app.util2.CommonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KFunction;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public abstract class AppDockSettingsScreenKt {
    public static final void AppDockSettingsScreen(List list, Function0 onBack, Composer composer, int changed) {
        // `getClass()` on a null reference throws `NullPointerException`, so both parameters fail
        // fast here.
        list.getClass();
        onBack.getClass();
        Composer groupComposer = composer.startRestartGroup(1338142244);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (groupComposer.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.changedInstance(onBack) ? 32 : 16;
        }
        // Skips only when recomposition is not forced and both `list` and `onBack` are known
        // unchanged.
        if (groupComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1338142244, dirty, -1, "com.example.home.ui.screens.AppDockSettingsScreen (AppDockSettingsScreen.kt:58)");
            }
            AppearanceStores appearanceStores = (AppearanceStores) groupComposer.consume(DockLocals.dockManager);
            PageTypeStore pageTypeStore = (PageTypeStore) groupComposer.consume(PageTypeLocals.pageTypeManager);
            // Each store flow is collected as lifecycle-aware state, so reading `getValue()` below
            // subscribes this scope to updates.
            State appsState = CommonUtils.collectStateWithLifecycle(appearanceStores.appsFlow, groupComposer, 0);
            State selectedAppState = CommonUtils.collectStateWithLifecycle(appearanceStores.selectedAppFlow, groupComposer, 0);
            State iconState = CommonUtils.collectStateWithLifecycle(appearanceStores.iconFlow, groupComposer, 0);
            State dialogVisibleState = CommonUtils.collectStateWithLifecycle(appearanceStores.dialogVisibleFlow, groupComposer, 0);
            State menuState = CommonUtils.collectStateWithLifecycle(appearanceStores.menuStateFlow, groupComposer, 0);
            State layoutState = CommonUtils.collectStateWithLifecycle(appearanceStores.layoutFlow, groupComposer, 0);
            int pageCount = ((List) CommonUtils.collectStateWithLifecycle(pageTypeStore.pagesFlow, groupComposer, 0).getValue()).size();
            int dockCount = ((List) appsState.getValue()).size();
            // Adding is allowed only while the dock holds fewer apps than the layout limit; for
            // example, 4 apps with a limit of 5 gives true.
            boolean canAddMore = dockCount < ((Number) layoutState.getValue()).intValue();
            HapticSelectionState dialogState = AppUtils.rememberDialogState(groupComposer);
            // 32 in the `onBack` slot means the caller passed a different callback, so the
            // remembered back action must be rebuilt.
            boolean backChanged = (dirty & 112) == 32;
            Object rememberedBack = groupComposer.rememberedValue();
            if (backChanged || rememberedBack == Composer.Companion.getEmpty()) {
                CallbackLambda callback = new CallbackLambda(0);
                rememberedBack = callback;
                callback.action = onBack;
                VarHandle.storeStoreFence();
                groupComposer.updateRememberedValue(rememberedBack);
            }
            BackHandlerKt.BackHandler(false, (Function0) rememberedBack, groupComposer, 0, 1);
            long backgroundColor = ThemeColors.INSTANCE.backgroundColor_WaAFU9c(groupComposer, 0);
            // The scaffold body reads these captured values; all fields are written before the
            // fence below publishes the object.
            DockSettingsContent content = new DockSettingsContent();
            content.onBack = onBack;
            content.canAddMore = canAddMore;
            content.pageCount = pageCount;
            content.stores = appearanceStores;
            content.dialogVisibleState = dialogVisibleState;
            content.apps = list;
            content.dialogState = dialogState;
            content.selectedAppState = selectedAppState;
            content.iconState = iconState;
            content.dockCount = dockCount;
            content.layoutState = layoutState;
            content.menuState = menuState;
            VarHandle.storeStoreFence();
            // The scaffold gets a remembered composable lambda keyed by a fixed id, so its body
            // can recompose without rebuilding the scaffold.
            ScaffoldKt.Scaffold_TvnljyQ(null, null, null, null, null, 0, backgroundColor, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1036488779, true, content, groupComposer, 54), groupComposer, 805306368, 447);
            Number selectedIndex = (Integer) dialogState.itemState.getValue();
            // Empty replace groups with distinct keys keep the slot table's shape consistent
            // between the null and non-null branches.
            if (selectedIndex == null) {
                groupComposer.startReplaceGroup(-1277299251);
                groupComposer.endReplaceGroup();
            } else {
                groupComposer.startReplaceGroup(-1277299250);
                int index = selectedIndex.intValue();
                if (dialogState.isOpen()) {
                    groupComposer.startReplaceGroup(1372540377);
                    // Only apps that are not excluded from the dock can be picked
                    ArrayList selectableApps = new ArrayList();
                    for (Object app : list) {
                        if (!appearanceStores.isExcluded(((AppInfo) app).getPackageName())) {
                            selectableApps.add(app);
                        }
                    }
                    // The select callback captures the store, slot index and dialog state, so it
                    // is rebuilt if any of them changes.
                    boolean selectionChanged = groupComposer.changedInstance(appearanceStores) | groupComposer.changed(index) | groupComposer.changedInstance(dialogState);
                    Object rememberedSelect = groupComposer.rememberedValue();
                    if (selectionChanged || rememberedSelect == Composer.Companion.getEmpty()) {
                        SelectAppLambda selectApp = new SelectAppLambda();
                        rememberedSelect = selectApp;
                        selectApp.stores = appearanceStores;
                        selectApp.index = index;
                        selectApp.dialogState = dialogState;
                        VarHandle.storeStoreFence();
                        groupComposer.updateRememberedValue(rememberedSelect);
                    }
                    Function1 onSelect = (Function1) rememberedSelect;
                    boolean dialogChanged = groupComposer.changedInstance(dialogState);
                    Object rememberedDismiss = groupComposer.rememberedValue();
                    if (dialogChanged || rememberedDismiss == Composer.Companion.getEmpty()) {
                        // A bound function reference to `dialogState.dismiss()` acts as the
                        // dialog's dismiss callback, remembered per dialog-state instance.
                        rememberedDismiss = new BoundReference(0, 0, HapticSelectionState.class, dialogState, "dismiss", "dismiss()V");
                        groupComposer.updateRememberedValue(rememberedDismiss);
                    }
                    // The dialog receives the filtered list, so excluded packages never appear as
                    // choices.
                    DockAppSelectionDialogKt.DockAppSelectionDialog(selectableApps, onSelect, (Function0) (KFunction) rememberedDismiss, groupComposer, 0);
                    groupComposer.endReplaceGroup();
                } else {
                    groupComposer.startReplaceGroup(1372985320);
                    groupComposer.endReplaceGroup();
                }
                groupComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            groupComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            // Id 0 of `ListContentLambda3` is given this screen's arguments and original `changed`
            // flags for restarting the scope.
            ListContentLambda3 restart = new ListContentLambda3(0);
            restart.items = list;
            restart.onBack = onBack;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
