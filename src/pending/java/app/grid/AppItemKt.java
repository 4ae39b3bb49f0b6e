/*
 * Composes one app tile: a full-width clickable column holding the app icon with a notification
 * badge, a 4 dp gap and an optional label. Three dialogs follow it (options, rename and custom
 * icon), and each is composed only while its DialogState is visible. Click handlers and dialog
 * callbacks are created once, kept in the composer's slot table, and rebuilt only when an input
 * they captured changes. The options dialog receives SwitchDialogAction objects that pair its own
 * state with the rename or custom-icon state. When inputs are unchanged the body is skipped, and a
 * restart object is always registered so the composer can rerun AppItem.
 */
package app.grid;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.common.util.ComposeHelpers;
import app.core.DismissFunctionRef;
import calvivio.scraper.DialogState;
import app.display.DisplayUtils;
import app.launcher.AppDisplayPreference;
import app.launcher.AppDisplayPreferences;
import app.launcher.HomeController;
import app.launcher.HomeSettings;
import app.launcher.IconLoader;
import app.locals.LocalAppDisplayPreferences;
import app.locals.LocalHomeController;
import app.locals.LocalHomeSettings;
import app.locals.LocalIconLoader;
import app.model2.AppInfo;
import ui.components.dialog.ValueEmitterAction;
import ui.components.dialog.AppOptionsDialogKt;
import ui.components.dialog.CustomIconDialogKt;
import ui.components.dialog.DeferredAction;
import ui.components.dialog.RenameAppDialogKt;
import app.ui.components.dialog.ShowDialogAction;
import app.ui.components.label.AppLabelKt;
import app.ui.compose.AppActionHandler;
import app.ui.compose.AppIconImageKt;
import app.ui.compose.LaunchAction;
import app.ui.compose.NotificationBadgeKt;
import app.ui.compose.OpenAppAction;
import app.ui.support.AppUtils;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import java.lang.invoke.VarHandle;

import jr.brian.home.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;


public abstract class AppItemKt {
    /**
     * Bits 1–3 of changed describe app and bits 4–6 describe index, while bit 0 forces execution.
     * packageName and label are read before the restart group starts, so they are read on every
     * call, skipped or not.
     */
    public static final void AppItem(AppInfo app, int index, Modifier modifier, Composer composer, int changed) {
        String packageName = app.getPackageName();
        String label = app.getLabel();
        Composer group = composer.startRestartGroup(164987966);
        int dirty;
        // When the caller left app's bits at zero, app is compared now: 4 means it differs and 2
        // means it is the same.
        if ((changed & 6) == 0) {
            dirty = changed | (group.changedInstance(app) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Index is handled the same way: 32 means it differs and 16 means it is the same. 0x180 is
        // always ORed in, so bits 7 and 8 are set whatever modifier was passed.
        int flags = ((changed & 0x30) == 0 ? dirty | (group.changed(index) ? 32 : 16) : dirty) | 0x180;
        Modifier usedModifier;
        // The body can skip only when bit 0 is clear and the 0x93 mask reads 0x92. Example: app
        // same (2) and index same (16) give 0x192, and 0x192 & 0x93 = 0x92, so the body may be
        // skipped. If app differs (4), the flags are 0x194, the masked value is 0x90, and the body
        // runs.
        if (group.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(164987966, flags, -1,
                        "jr.brian.home.ui.components.widget.AppItem (AppItem.kt:44)");
            }
            // Reading these five composition locals makes the tile recompose whenever a different
            // value is provided for any of them.
            Context context = group.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            HomeController homeController = (HomeController) group.consume(LocalHomeController.local);
            AppDisplayPreferences displayPreferences =
                    (AppDisplayPreferences) group.consume(LocalAppDisplayPreferences.local);
            HomeSettings homeSettings = (HomeSettings) group.consume(LocalHomeSettings.local);
            IconLoader iconLoader = (IconLoader) group.consume(LocalIconLoader.local);
            // rememberedValue returns the next slot in call order. The Empty sentinel marks a slot
            // that was never filled, so the coroutine scope is created on first composition only
            // and reused afterwards.
            Object scopeValue = group.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (scopeValue == composerCompanion.getEmpty()) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, group);
                group.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            // Each dialog gets its own state object. Visibility is checked separately for each one
            // below, so more than one dialog is composed if more than one is visible.
            DialogState optionsDialog = ComposeHelpers.rememberDialogState(group);
            DialogState renameDialog = ComposeHelpers.rememberDialogState(group);
            DialogState customIconDialog = ComposeHelpers.rememberDialogState(group);
            boolean hasExternalDisplay = DisplayUtils.hasExternalDisplay(group);
            HapticFeedback feedback = group.consume(CompositionLocalsKt.getLocalHapticFeedback());
            Modifier widthModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            // Non-short-circuit | is needed here: every changed() call reads and updates its own
            // slot, so skipping one would shift all later slots. The click action is rebuilt when
            // any of the four captured values differs.
            boolean clickChanged = group.changed(hasExternalDisplay) | group.changedInstance(displayPreferences)
                    | group.changedInstance(app) | group.changedInstance(context);
            Object clickValue = group.rememberedValue();
            if (clickChanged || clickValue == composerCompanion.getEmpty()) {
                AppClickAction clickAction = new AppClickAction();
                clickValue = clickAction;
                clickAction.hasExternalDisplay = hasExternalDisplay;
                clickAction.displayPreferences = displayPreferences;
                clickAction.app = app;
                clickAction.context = context;
                // The fence keeps the field stores ordered before the object is written into the
                // slot table, where other code can read it.
                VarHandle.storeStoreFence();
                group.updateRememberedValue(clickValue);
            }
            Function0 onClick = (Function0) clickValue;
            // LaunchAction captures context, app and displayPreferences but not
            // hasExternalDisplay, so only those three can trigger a rebuild.
            boolean launchChanged = group.changedInstance(context) | group.changedInstance(app)
                    | group.changedInstance(displayPreferences);
            Object launchValue = group.rememberedValue();
            if (launchChanged || launchValue == composerCompanion.getEmpty()) {
                LaunchAction launchAction = new LaunchAction();
                launchValue = launchAction;
                launchAction.context = context;
                launchAction.app = app;
                launchAction.displayPreferences = displayPreferences;
                VarHandle.storeStoreFence();
                group.updateRememberedValue(launchValue);
            }
            Function0 onSecondaryClick = (Function0) launchValue;
            boolean optionsDialogChanged = group.changedInstance(optionsDialog);
            Object longClickValue = group.rememberedValue();
            // The long-press action holds only optionsDialog, so that state is its only key.
            if (optionsDialogChanged || longClickValue == composerCompanion.getEmpty()) {
                ShowDialogAction showOptions = new ShowDialogAction(3);
                longClickValue = showOptions;
                showOptions.dialogState = optionsDialog;
                VarHandle.storeStoreFence();
                group.updateRememberedValue(longClickValue);
            }
            // Padding comes after hapticClickable, so the 8 dp border lies inside the clickable
            // area. The three remembered lambdas are passed in the order onClick,
            // onSecondaryClick, then the show-options action.
            Modifier itemModifier = PaddingKt.padding_3ABfNKs(AppUtils.hapticClickable(widthModifier, feedback, onClick, onSecondaryClick,
                    (Function0) longClickValue), Dp.constructor_impl(8));
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            // Column children stack from the top and are centered horizontally. The key hash,
            // locals and materialized modifier are gathered before the node exists so they can be
            // written into it below.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, group, 48);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap columnLocals = group.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(group, itemModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnConstructor = node.getConstructor();
            // No node can be emitted without an applier, so invalidApplier aborts composition
            // here.
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            // On first composition a new layout node is created; on later passes the node already
            // at this position is reused.
            if (group.getInserting()) {
                group.createNode(columnConstructor);
            } else {
                group.useNode();
            }
            // Each set_impl writes its value into the node only when the node is new or the value
            // differs from the last one written, so an unchanged layout causes no node updates.
            Composer columnUpdater = Updater.constructor_impl(group);
            Updater.set_impl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.set_impl(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Updater.set_impl(columnUpdater, columnKeyHash, node.getSetCompositeKeyHash());
            Updater.set_impl(columnUpdater, columnModifier, node.getSetModifier());
            // The inner box aligns its children top-start and does not propagate min constraints,
            // so the 48 dp icon and the badge overlap inside it.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap boxLocals = group.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(group, companion);
            Function0 boxConstructor = node.getConstructor();
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(boxConstructor);
            } else {
                group.useNode();
            }
            Composer boxUpdater = Updater.constructor_impl(group);
            Updater.set_impl(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            Updater.set_impl(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Updater.set_impl(boxUpdater, boxKeyHash, node.getSetCompositeKeyHash());
            Updater.set_impl(boxUpdater, boxModifier, node.getSetModifier());
            // The content description is app_icon_description formatted with the label.
            AppIconImageKt.AppIconImage(app.getIcon(), packageName,
                    StringResources_androidKt.stringResource(R.string.app_icon_description, new Object[]{label}, group,
                    0), SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(48)), iconLoader, null, null, group, 3072, 96);
            float spacing = 4;
            // spacing (4) serves twice: once as a badge Dp argument next to -4, and once as the
            // height of the spacer under the box.
            NotificationBadgeKt.NotificationBadge(packageName, null, 0L, 0L, Dp.constructor_impl(spacing),
                    Dp.constructor_impl(-4), group, 1769478);
            // This endNode closes the box and the later one closes the column, each paired with a
            // startReusableNode above.
            group.endNode();
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(spacing)), group, 6);
            // Each branch opens a replace group with its own key, so toggling the label setting
            // swaps a whole group rather than misreading slots. The empty else group keeps both
            // paths balanced.
            if (homeSettings.isAppNameVisible()) {
                group.startReplaceGroup(-1624004843);
                // flags & 0xe forwards only app's change bits (1–3) to AppLabel.
                AppLabelKt.AppLabel(app, group, flags & 0xe);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(-1623969286);
                group.endReplaceGroup();
            }
            group.endNode();
            if (optionsDialog.isVisible()) {
                group.startReplaceGroup(1716519056);
                // The preference is looked up by package name on every composition of this branch
                // and is not remembered.
                AppDisplayPreference preference = displayPreferences.getPreference(packageName);
                boolean dismissChanged = group.changedInstance(optionsDialog);
                Object dismissValue = group.rememberedValue();
                if (dismissChanged || dismissValue == composerCompanion.getEmpty()) {
                    // A bound reference to optionsDialog.dismiss, rebuilt only when a different
                    // state object arrives.
                    dismissValue = new DismissFunctionRef(0, optionsDialog, DialogState.class, "dismiss", "dismiss()V", 0, 14);
                    group.updateRememberedValue(dismissValue);
                }
                Function0 onDismissOptions = (Function0) dismissValue;
                boolean openChanged = group.changedInstance(context) | group.changedInstance(app);
                Object openValue = group.rememberedValue();
                if (openChanged || openValue == composerCompanion.getEmpty()) {
                    OpenAppAction openAppAction = new OpenAppAction(2);
                    openValue = openAppAction;
                    openAppAction.context = context;
                    openAppAction.app = app;
                    VarHandle.storeStoreFence();
                    group.updateRememberedValue(openValue);
                }
                Function0 openAction = (Function0) openValue;
                boolean handlerChanged = group.changedInstance(displayPreferences) | group.changedInstance(app);
                Object handlerValue = group.rememberedValue();
                if (handlerChanged || handlerValue == composerCompanion.getEmpty()) {
                    AppActionHandler actionHandler = new AppActionHandler(2);
                    handlerValue = actionHandler;
                    actionHandler.displayPreferences = displayPreferences;
                    actionHandler.app = app;
                    VarHandle.storeStoreFence();
                    group.updateRememberedValue(handlerValue);
                }
                Function1 onPreferenceChange = (Function1) handlerValue;
                // (flags & 0x70) == 32 reads index's change bits instead of calling changed(index)
                // a second time. A result of 32 means index was reported as different, so a new
                // index rebuilds the action that captures it.
                boolean deferredChanged = group.changedInstance(coroutineScope) | group.changedInstance(homeSettings)
                        | (flags & 0x70) == 32 | group.changedInstance(app) | group.changedInstance(homeController)
                        | group.changedInstance(optionsDialog);
                Object deferredValue = group.rememberedValue();
                if (deferredChanged || deferredValue == composerCompanion.getEmpty()) {
                    DeferredAction deferredAction = new DeferredAction(1);
                    deferredValue = deferredAction;
                    deferredAction.scope = coroutineScope;
                    deferredAction.dialogState = optionsDialog;
                    deferredAction.settings = homeSettings;
                    deferredAction.index = index;
                    deferredAction.app = app;
                    deferredAction.controller = homeController;
                    VarHandle.storeStoreFence();
                    group.updateRememberedValue(deferredValue);
                }
                Function0 optionAction = (Function0) deferredValue;
                boolean renameSwitchChanged = group.changedInstance(renameDialog) | group.changedInstance(optionsDialog);
                Object renameSwitchValue = group.rememberedValue();
                if (renameSwitchChanged || renameSwitchValue == composerCompanion.getEmpty()) {
                    // The action gets renameDialog as dialogToShow and optionsDialog as
                    // dialogToDismiss. The icon variant below pairs customIconDialog with
                    // optionsDialog in the same way.
                    SwitchDialogAction switchAction = new SwitchDialogAction(0);
                    renameSwitchValue = switchAction;
                    switchAction.dialogToShow = renameDialog;
                    switchAction.dialogToDismiss = optionsDialog;
                    VarHandle.storeStoreFence();
                    group.updateRememberedValue(renameSwitchValue);
                }
                Function0 showRename = (Function0) renameSwitchValue;
                boolean iconSwitchChanged = group.changedInstance(customIconDialog) | group.changedInstance(optionsDialog);
                Object iconSwitchValue = group.rememberedValue();
                if (iconSwitchChanged || iconSwitchValue == composerCompanion.getEmpty()) {
                    SwitchDialogAction switchAction = new SwitchDialogAction(1);
                    iconSwitchValue = switchAction;
                    switchAction.dialogToShow = customIconDialog;
                    switchAction.dialogToDismiss = optionsDialog;
                    VarHandle.storeStoreFence();
                    group.updateRememberedValue(iconSwitchValue);
                }
                // The dialog receives the preference, the dismiss, open, preference-change and
                // option callbacks, and both switch actions. app's change bits are forwarded as
                // flags & 0xe.
                AppOptionsDialogKt.AppOptionsDialog(app, preference, onDismissOptions, openAction, onPreferenceChange,
                        hasExternalDisplay, 0.0F, null, false, optionAction, showRename, (Function0) iconSwitchValue, null,
                        group, flags & 0xe, 0, 12736);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(1717676100);
                group.endReplaceGroup();
            }
            if (renameDialog.isVisible()) {
                group.startReplaceGroup(1717725483);
                // The rename dialog starts from the name that displayName computes for app, not
                // from the raw label.
                String displayName = AppLabelKt.displayName(app, group, flags & 0xe);
                boolean dismissChanged = group.changedInstance(renameDialog);
                Object dismissValue = group.rememberedValue();
                if (dismissChanged || dismissValue == composerCompanion.getEmpty()) {
                    dismissValue = new DismissFunctionRef(0, renameDialog, DialogState.class, "dismiss", "dismiss()V", 0, 12);
                    group.updateRememberedValue(dismissValue);
                }
                Function0 onDismissRename = (Function0) dismissValue;
                // This is remembered with no keys, so the same ValueEmitterAction is reused for as
                // long as this branch stays composed.
                Object emitterValue = group.rememberedValue();
                if (emitterValue == composerCompanion.getEmpty()) {
                    emitterValue = new ValueEmitterAction(15);
                    group.updateRememberedValue(emitterValue);
                }
                RenameAppDialogKt.RenameAppDialog(packageName, displayName, onDismissRename, (Function0) emitterValue,
                        group, 3072, 0);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(1717934020);
                group.endReplaceGroup();
            }
            if (customIconDialog.isVisible()) {
                group.startReplaceGroup(1717977978);
                boolean dismissChanged = group.changedInstance(customIconDialog);
                Object dismissValue = group.rememberedValue();
                if (dismissChanged || dismissValue == composerCompanion.getEmpty()) {
                    dismissValue = new DismissFunctionRef(0, customIconDialog, DialogState.class, "dismiss", "dismiss()V", 0,
                            13);
                    group.updateRememberedValue(dismissValue);
                }
                // The custom icon dialog gets the raw label read at the top, unlike the rename
                // dialog.
                CustomIconDialogKt.CustomIconDialog(packageName, label, (Function0) dismissValue, group, 0);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(1718141348);
                group.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Modifier.Companion is what this pass laid out with, so the restart receives it. A
            // skipped pass passes the caller's modifier on instead.
            usedModifier = companion;
        } else {
            // Nothing changed, so the composer jumps past this group and keeps its existing nodes
            // and slots.
            group.skipToGroupEnd();
            usedModifier = modifier;
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise the object
        // given to updateScope is what a recomposition of this scope runs.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            e0.m_2 restart = new e0.m_2(3);
            restart.f = app;
            restart.c = index;
            restart.d = usedModifier;
            // The caller's original changed value is stored, not the computed flags, so a rerun
            // recomputes all the bits.
            restart.e = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
