/*
 * Draws one launcher app entry as a padded, full-width clickable column: a box holding the app
 * icon and notification badge, a 4dp spacer, and the app name when isShowHomeScreenAppNames is on.
 * Dependencies come from composition locals. Click handlers and dialog callbacks are remembered in
 * the slot table and rebuilt only when their captured inputs change. Three dialog states and a
 * display chooser decide which dialogs are drawn after the item. The body can be skipped when its
 * inputs are reported unchanged, and a restart lambda keeps the arguments so the call can
 * recompose later.
 */
package app.folder;

import android.content.Context;

import app.ui.ActionRunner3;
import app.ui.MultiActionLambda;
import app.ui.DualCallbackAction;
import app.ui.ComposeCallWrapper;
import app.ui.ActionRunner2;
import app.ui.PreferenceWriteAction;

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

import layout.SizeModifiers;
import layout.ColumnLayout;
import layout.PaddingModifiers;
import layout.BoxMeasurePolicies;
import layout.Arrangements;

import app.ui2.ComposableLambdaCapture;
import app.ui2.DefaultCallback;

import app.providers.AppVisibilityProvider;
import app.providers.AppDisplayPreferenceLocals;
import app.providers.ProvidedValueLocal;
import app.providers.SearchLayoutLocals;

import ui.components.apps.OpenLinkAction;
import ui.components.apps.AppIconImageKt;
import ui.components.apps.NotificationBadgeKt;

import app.scroll.HapticSelectionState;

import brian.home.R;

import brirevan.helpers.HomeUtils;

import app.ui.dialog.CustomIconDialog;
import app.ui.dialog.AppOptionsDialogKt;
import app.ui.dialog.DisplayChooserController;
import app.ui.dialog.DisplayChooserDialog;
import app.ui.dialog.RenameAppDialogKt;

import app.ui.settings2.AppNameToggleItemKt;

import app.animation3.LayoutModifiers;

import app.nodes.ComposeHelpers;

import app.launcher4.AppRepository;
import app.launcher4.HiddenAppsStore;
import app.launcher4.JingleLoader;
import app.launcher4.DisplayTarget;
import app.launcher4.AppSearchRepository;

import app.launcher.model2.AppInfo;

import app.esde.AppUtils;

import wallpaper.ReferenceInvoker;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import reflection.ActionAdapter;

import java.lang.invoke.VarHandle;

public abstract class AppItemKt {
    /**
     * The int i carries Compose change flags, three bits per parameter from bit 1 upward: appInfo
     * uses mask 14, index uses mask 112 and modifier uses mask 896. Bit 0 is the force flag.
     */
    public static final void appItem(
            final AppInfo appInfo, final int index, Modifier modifier, Composer composer, final int i) {
        final String label = appInfo.getLabel();
        final String packageName = appInfo.getPackageName();
        composer = composer.startRestartGroup(164987966);
        // Compose change flags for the parameters of this call
        int j;
        // When the caller left appInfo's bits undecided, the composer is asked instead. Bit 8
        // marks an unstable type, so instance identity is compared; 4 means different and 2 means
        // the same.
        if ((i & 6) == 0) {
            j = i | (((i & 8) == 0 ? composer.changed(appInfo) : composer.changedInstance(appInfo)) ? 4 : 2);
        } else {
            j = i;
        }
        // index is compared by value; 32 marks it different and 16 the same.
        if ((i & 48) == 0) {
            j |= composer.changed(index) ? 32 : 16;
        }
        // 384 puts the modifier's bits in the static state, so the modifier never counts as
        // changed.
        j |= 384;
        Modifier modifierToStore;
        // The body runs unless bits 1, 4 and 7 are all set and bit 0 is clear. Example: appInfo
        // same (2) and index same (16) give j = 2|16|384 = 402, and 402 & 147 = 146, so the group
        // may be skipped.
        if (composer.shouldExecute((j & 147) != 146, j & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(164987966, j, -1, "jr.brian.home.ui.components.widget.AppItem (AppItem.kt:44)");
            }
            // Each consume reads the nearest provided value for that local; each cast assumes the
            // local holds that type and throws ClassCastException otherwise.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AppSearchRepository appSearchRepository =
                    (AppSearchRepository)composer.consume(AppVisibilityProvider.appVisibilityManager);
            AppRepository appRepository =
                    (AppRepository)composer.consume(AppDisplayPreferenceLocals.appDisplayPreferenceManager);
            HiddenAppsStore hiddenAppsStore =
                    (HiddenAppsStore)composer.consume(ProvidedValueLocal.ProvidedValueLocal);
            JingleLoader jingleLoader =
                    (JingleLoader)composer.consume(SearchLayoutLocals.searchLayoutManager);
            // Slots are read in call order, so every remember block below must run in the same
            // sequence on each pass; Empty marks the first composition. The scope is created once
            // and stays tied to this composition.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineScope scope = ((CoroutineScope)rememberedValue);
            // Three independent dialog states, each in its own slot, so their order must not
            // change.
            HapticSelectionState optionsDialogState = AppUtils.rememberDialogState(composer);
            HapticSelectionState customIconDialogState = AppUtils.rememberDialogState(composer);
            HapticSelectionState renameDialogState = AppUtils.rememberDialogState(composer);

            boolean isSecondaryDisplay = HomeUtils.rememberHasExternalDisplay(composer);
            DisplayChooserController displayChooser =
                    DisplayChooserDialog.rememberDisplayChooser(composer);

            HapticFeedback hapticFeedback = composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            Modifier fillWidthModifier = SizeModifiers.fillWidth(companion, 1.0f);

            // Remembered click handlers, recreated when their inputs change
            boolean clickKeysChanged = composer.changed(isSecondaryDisplay) | composer.changedInstance(appRepository)
                    | ((j & 14) == 4 || (j & 8) != 0 && composer.changedInstance(appInfo))
                    | composer.changedInstance(displayChooser) | composer.changedInstance(context);
            Object clickAction = composer.rememberedValue();
            if (clickKeysChanged || clickAction == Composer.Companion.getEmpty()) {
                // The new handler captures the current inputs and is written back into the same
                // slot, so later passes reuse it until a key changes.
                ComposableLambdaCapture onClick = new ComposableLambdaCapture(3);
                clickAction = onClick;
                onClick.hasExternalDisplay = isSecondaryDisplay;
                onClick.appRepository = appRepository;
                onClick.appInfo = appInfo;
                onClick.displayChooser = displayChooser;
                onClick.context = context;
                // Keeps the field writes ordered before the handler is published into the slot, so
                // a reader on another thread never sees unset fields.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(clickAction);
            }
            // This handler captures only context, appInfo and appRepository, so fewer changes
            // rebuild it than rebuild the first one.
            boolean openKeysChanged = composer.changedInstance(context)
                    | ((j & 14) == 4 || (j & 8) != 0 && composer.changedInstance(appInfo))
                    | composer.changedInstance(appRepository);
            Object openAction = composer.rememberedValue();
            if (openKeysChanged || openAction == Composer.Companion.getEmpty()) {
                OpenLinkAction openLinkAction = new OpenLinkAction();
                openAction = openLinkAction;
                openLinkAction.context = context;
                openLinkAction.appInfo = appInfo;
                openLinkAction.appRepository = appRepository;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(openAction);
            }
            // Keyed only on the options dialog state instance.
            boolean optionsStateChanged = composer.changedInstance(optionsDialogState);
            Object optionsAction = composer.rememberedValue();
            if (optionsStateChanged || optionsAction == Composer.Companion.getEmpty()) {
                ActionRunner3 showOptions = new ActionRunner3(8);
                optionsAction = showOptions;
                showOptions.target = optionsDialogState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(optionsAction);
            }

            // The three handlers are positional arguments, so swapping them changes which gesture
            // runs which action. The 8dp padding comes after the clickable in the chain, so the
            // whole padded area responds to touches.
            Modifier clickableModifier = PaddingModifiers.padding(AppUtils.hapticCombinedClickable(fillWidthModifier, hapticFeedback, (Function0) clickAction, (Function0) openAction, (Function0) optionsAction), Dp.constructor_impl(8));
            Modifier contentModifier = clickableModifier;
            // Column children are stacked from the top and centered horizontally.
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignment.Companion.getCenterHorizontally(), composer, 48);
            // The key hash, current locals and materialized modifier are taken at this position so
            // they describe the node about to be emitted.
            int hash1 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier mat = ComposedModifierKt.materializeModifier(composer, contentModifier);
            Function0 factory;
            factory = ComposeUiNode.Companion.getConstructor();
            // A null applier means this is not running inside a UI composition, and invalidApplier
            // fails in that case.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the node is built from the factory; on later passes the
            // existing node is reused and only updated.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            // Updater.set_impl writes a value only when inserting or when it differs from the
            // stored one, so unchanged policies and modifiers cost no node update.
            LayoutModifiers.applyMeasurePolicy(ComposeUiNode.Companion, updater, columnPolicy, updater, locals);
            Updater.set_impl(updater, mat, ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, updater, hash1, updater));
            // The inner box places its children at the top start and does not propagate minimum
            // constraints.
            MeasurePolicy measure = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier mat2 = ComposedModifierKt.materializeModifier(composer, companion);
            Function0 factory3;
            factory3 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory3);
            } else {
                composer.useNode();
            }
            Composer updater2 = Updater.constructor_impl(composer);
            ComposeHelpers.setNodeMeasureAndLocals(ComposeUiNode.Companion, updater2, measure, updater2, locals2);
            Updater.set_impl(updater2, mat2, ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, updater2, hash2, updater2));
            // The icon is 48dp square, and its content description is formatted from the label.
            AppIconImageKt.AppIconImage(appInfo.getIcon(), packageName, StringResources_androidKt.stringResource(R.string.app_icon_description, new Object[]{label}, composer, 0), SizeModifiers.size(companion, Dp.constructor_impl(48)), jingleLoader, null, null, 0, composer, 3072, 224);
            // The badge is a sibling of the icon in the same box, so it is drawn over it.
            NotificationBadgeKt.NotificationBadge(packageName, null, 0L, 0L, Dp.constructor_impl(4), Dp.constructor_impl(-4), composer, 1769478);
            // Closes the box; the spacer and name below belong to the column.
            composer.endNode();
            PaddingModifiers.spacer(SizeModifiers.height(companion, Dp.constructor_impl(4)), composer, 6);
            Boolean isShowLabels = hiddenAppsStore.isShowHomeScreenAppNames();

            // Each branch has its own replace-group key, and the empty else group keeps the slot
            // layout stable when the setting flips.
            if (isShowLabels) {
                composer.startReplaceGroup(-1624004843);
                // 8 marks appInfo as an unstable instance while passing its change bits from j.
                AppNameToggleItemKt.AppName(appInfo, composer, 8 | (j & 14));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1623969286);
                composer.endReplaceGroup();
            }
            // Closes the column; the dialogs below are composed outside the column node.
            composer.endNode();
            Boolean isOpen = optionsDialogState.isOpen();

            // Callbacks remembered inside this group exist only while the options dialog is open
            // and are dropped when it closes, then built again on the next open.
            if (isOpen) {
                composer.startReplaceGroup(1716587783);
                DisplayTarget displayTarget = appRepository.getDisplayTarget(packageName);
                Boolean changed = composer.changedInstance(optionsDialogState);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed | (rememberedValue2 == Composer.Companion.getEmpty())) {
                    // The dismiss callback is a bound reference to this state's dismiss method,
                    // rebuilt only when the state instance changes.
                    rememberedValue2 = new ReferenceInvoker(0, optionsDialogState, HapticSelectionState.class, "dismiss", "dismiss()V", 0, 25);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 action = (Function0)((ActionAdapter)rememberedValue2);
                Boolean c2 = composer.changedInstance(context)
                        | ((j & 14) == 4 || (j & 8) != 0 && composer.changedInstance(appInfo));
                Object rememberedValue3 = composer.rememberedValue();
                if (c2 | (rememberedValue3 == Composer.Companion.getEmpty())) {
                    ActionRunner2 runner = new ActionRunner2(8);
                    rememberedValue3 = runner;
                    runner.context = context;
                    runner.appInfo = appInfo;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 action2 = (Function0)rememberedValue3;
                Boolean changedAppInfo = composer.changedInstance(appRepository) | ((j & 14) == 4 || (j & 8) != 0 && composer.changedInstance(appInfo));
                Object rememberedValue4 = composer.rememberedValue();
                if (changedAppInfo | (rememberedValue4 == Composer.Companion.getEmpty())) {
                    PreferenceWriteAction writeAction = new PreferenceWriteAction(15);
                    rememberedValue4 = writeAction;
                    writeAction.repository = appRepository;
                    writeAction.item = appInfo;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function1 action3 = (Function1)rememberedValue4;

                // (j & 112) == 32 means the caller reported index as different, so the captured
                // index is refreshed. Example: index flags of 32 make this true even if no other
                // key changed.
                Boolean b13 = (j & 112) == 32 | (composer.changedInstance(scope) | composer.changedInstance(hiddenAppsStore))
                        | ((j & 14) == 4 || (j & 8) != 0 && composer.changedInstance(appInfo))
                        | composer.changedInstance(appSearchRepository) | composer.changedInstance(optionsDialogState);
                Object rememberedValue5 = composer.rememberedValue();
                if (b13 | (rememberedValue5 == Composer.Companion.getEmpty())) {
                    MultiActionLambda multiAction = new MultiActionLambda(3);
                    rememberedValue5 = multiAction;
                    multiAction.scope = scope;
                    multiAction.dialogState = optionsDialogState;
                    multiAction.hiddenAppsStore = hiddenAppsStore;
                    multiAction.index = index;
                    multiAction.appInfo = appInfo;
                    multiAction.appSearchRepository = appSearchRepository;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function0 action4 = (Function0)rememberedValue5;

                // Each dialog-switching callback holds its target state and the options state, and
                // is keyed on both instances.
                boolean customIconKeysChanged = composer.changedInstance(customIconDialogState) | composer.changedInstance(optionsDialogState);
                Object rememberedValue7 = composer.rememberedValue();
                if ((customIconKeysChanged) | (rememberedValue7 == Composer.Companion.getEmpty())) {
                    DualCallbackAction openCustomIcon = new DualCallbackAction(1);
                    rememberedValue7 = openCustomIcon;
                    openCustomIcon.first = customIconDialogState;
                    openCustomIcon.second = optionsDialogState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue7);
                }
                Function0 action5 = (Function0)rememberedValue7;

                boolean renameKeysChanged = composer.changedInstance(renameDialogState) | composer.changedInstance(optionsDialogState);
                Object rememberedValue9 = composer.rememberedValue();
                if ((renameKeysChanged) | (rememberedValue9 == Composer.Companion.getEmpty())) {
                    DualCallbackAction openRename = new DualCallbackAction(2);
                    rememberedValue9 = openRename;
                    openRename.first = renameDialogState;
                    openRename.second = optionsDialogState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue9);
                }
                Function0 action7 = (Function0)rememberedValue9;

                // hasOption is read on every pass while the dialog is open, not remembered.
                Boolean b6 = appRepository.hasOption(packageName);
                Boolean changedAppInfo2 = composer.changedInstance(appRepository) | ((j & 14) == 4 || (j & 8) != 0 && composer.changedInstance(appInfo));
                Object rememberedValue10 = composer.rememberedValue();
                if ((changedAppInfo2) | (rememberedValue10 == Composer.Companion.getEmpty())) {
                    PreferenceWriteAction writeAction2 = new PreferenceWriteAction(16);
                    rememberedValue10 = writeAction2;
                    writeAction2.repository = appRepository;
                    writeAction2.item = appInfo;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue10);
                }
                // Arguments are positional, and the trailing ints are flag values for this call,
                // so adding or reordering parameters means recomputing them.
                AppOptionsDialogKt.showAppOptionsDialog(appInfo, displayTarget, action, action2, action3, isSecondaryDisplay, 0.0f, null, false, action4, action5, action7, null, null, null, b6, (Function1) rememberedValue10, null, composer, 8 | (j & 14), 0, 324032);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1718091748);
                composer.endReplaceGroup();
            }
            // The display chooser is asked to draw on every pass, independent of the three dialog
            // states.
            displayChooser.dialogIfNeeded(composer, 0);
            Boolean isOpen2 = customIconDialogState.isOpen();

            if (isOpen2) {
                composer.startReplaceGroup(1718177835);
                String displayName = AppNameToggleItemKt.displayName(appInfo, composer, 8 | (j & 14));
                Boolean changedCustomIcon = composer.changedInstance(customIconDialogState);
                Object rememberedValue11 = composer.rememberedValue();
                if (changedCustomIcon | (rememberedValue11 == Composer.Companion.getEmpty())) {
                    rememberedValue11 = new ReferenceInvoker(0, customIconDialogState, HapticSelectionState.class, "dismiss", "dismiss()V", 0, 23);
                    composer.updateRememberedValue(rememberedValue11);
                }
                Function0 action8 = (Function0)((ActionAdapter)rememberedValue11);
                Object rememberedValue12 = composer.rememberedValue();
                // A keyless remember: DefaultCallback is built on first entry to this group and
                // reused until the group leaves.
                if (rememberedValue12 == Composer.Companion.getEmpty()) {
                    rememberedValue12 = new DefaultCallback(8);
                    composer.updateRememberedValue(rememberedValue12);
                }
                CustomIconDialog.show(packageName, displayName, action8, (Function0)rememberedValue12, composer, 3072, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1718386372);
                composer.endReplaceGroup();
            }
            Boolean isOpen3 = renameDialogState.isOpen();

            if (isOpen3) {
                composer.startReplaceGroup(1718430330);

                Boolean b7 = composer.changedInstance(renameDialogState);
                Object rememberedValue13 = composer.rememberedValue();
                if (b7 | (rememberedValue13 == Composer.Companion.getEmpty())) {
                    rememberedValue13 = new ReferenceInvoker(0, renameDialogState, HapticSelectionState.class, "dismiss", "dismiss()V", 0, 24);
                    composer.updateRememberedValue(rememberedValue13);
                }
                // The rename dialog gets the raw label, not the display name used by the custom
                // icon dialog.
                RenameAppDialogKt.RenameAppDialog(packageName, label, (Function0)((ActionAdapter)rememberedValue13), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1718593700);
                composer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifierToStore = companion;
        } else {
            composer.skipToGroupEnd();
            modifierToStore = modifier;
        }
        // endRestartGroup returns a scope only if this group can be invalidated; the wrapper then
        // captures the arguments so the call can be rerun.
        ScopeUpdateScope scope2 = composer.endRestartGroup();
        if (scope2 != null) {
            ComposeCallWrapper restart = new ComposeCallWrapper(8);
            restart.appInfo = appInfo;
            restart.index = index;
            restart.modifier = modifierToStore;
            // Stores the caller's original flags i, not the computed j.
            restart.changedFlags = i;
            VarHandle.storeStoreFence();
            scope2.updateScope(restart);
        }
    }
}
