/*
 * Builds the composable content for six navigation-graph destinations. Each branch takes the
 * Composer and change mask, reads the unfiltered app list from items, and passes it to one screen
 * composable together with callbacks that carry navigator and showDialog. Kinds 0, 2 and 3 wrap
 * their screen in a full-size top-start Box node, while kinds 1, 4 and the default branch call the
 * screen directly with no wrapper node. Most callbacks are remembered with navigator as a key, so
 * a new NavController instance rebuilds them; the one in kind 2 that holds only showDialog is
 * built once. navigator, items and showDialog must all be set before the composer first invokes
 * the lambda.
 */
package app.launcher.nav;

import app.ui.AppSearchComposables;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

import app.esde.AppUtils;

import app.nodes.ComposeHelpers;

import app.result.AppDrawerUIState;

import app.ui.AppDockSettingsScreenKt;

import app.ui.search.SystemAppsScreenKt;

import canvas.ui.StateResetAction;

import androidx.navigation.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;
import java.util.List;

// Composable content lambdas for the navigation graph screens, selected by kind.
public final class ScreenContentLambda implements Function2 {
    /**
     * Used as the remember key in the keyed branches. A different instance on a later composition
     * replaces the keyed callbacks rather than keeping ones bound to the old controller.
     */
    public NavController navigator;
    /**
     * Must hold an AppDrawerUIState; getAllAppsUnfiltered is read on each execution of a branch.
     */
    public State items;
    /**
     * Shared by every callback built here; the EditorBlock in kind 0 sets it to false before
     * popping the back stack.
     */
    public MutableState showDialog;
    /**
     * Kinds 0 to 4 have their own branches; any other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;

    public ScreenContentLambda(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.kind) {
            case 0:
                NavController navigator = this.navigator;
                State items = this.items;
                MutableState mutableState = this.showDialog;
                Composer composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // shouldExecute receives whether the low two mask bits differ from 2, plus bit 0.
                // When it returns false, the previous output is kept and the branch returns at
                // once.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    // The key and label only tag this group in composition traces; the matching
                    // traceEventEnd runs under the same check.
                    ComposerKt.traceEventStart(-51754731, intValue, -1, "com.example.home.ui.navigation.marqueePressShortcutScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:677)");
                }
                // Emit a Box layout node around the screen content
                Modifier modifierFillMaxWidth = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierFillMaxWidth);
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0 constructor = companion.getConstructor();
                // Without an applier the node cannot be inserted, so invalidApplier throws here.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // A new node is created only while inserting, as on first composition; on
                // recomposition, useNode reuses the existing one.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer composerConstructor_impl = Updater.constructor_impl(composer);
                // The Box's measure policy, composition locals, key hash and modifier are written
                // into the node before the screen is composed inside it.
                ComposeHelpers.setNodeMeasureAndLocals(companion, composerConstructor_impl, measurePolicyBoxMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
                Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeHelpers.initNodeUpdater(companion, composerConstructor_impl, iHashCode, composerConstructor_impl));
                List list = ((AppDrawerUIState) items.getValue()).getAllAppsUnfiltered();
                // changedInstance compares navigator with the value stored in its own slot and
                // records the new one. So this check uses up a slot before rememberedValue reads
                // the next one.
                boolean zChangedInstance = composer.changedInstance(navigator);
                Object objRememberedValue = composer.rememberedValue();
                if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                    // EditorBlock with kind 6 hides the dialog and pops the back stack, so this
                    // screen's callback returns to the previous destination.
                    objRememberedValue = new EditorBlock(6);
                    EditorBlock editorBlock = (EditorBlock) objRememberedValue;
                    editorBlock.navigator = navigator;
                    editorBlock.showDialog = mutableState;
                    // The fence orders both field writes before the callback is published through
                    // updateRememberedValue, so a reader of the slot sees both fields set.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(objRememberedValue);
                }
                // Mask 0 is passed, as in every branch whose callbacks are all keyed on navigator.
                app.esde2.AppUtils.MarqueePressShortcutScreen(list, (Function0) objRememberedValue, composer, 0);
                // Closes the Box node opened above. Branches that open no node, such as kinds 1
                // and 4, make no endNode call.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 1:
                NavController navigator2 = this.navigator;
                State items2 = this.items;
                MutableState mutableState2 = this.showDialog;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1853867006, intValue2, -1, "com.example.home.ui.navigation.esdeSystemAppsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:699)");
                }
                // No Box is emitted in this branch, so SystemAppsScreen is composed directly in
                // the caller's layout and there is no endNode.
                List list2 = ((AppDrawerUIState) items2.getValue()).getAllAppsUnfiltered();
                boolean zChangedInstance2 = composer2.changedInstance(navigator2);
                Object objRememberedValue2 = composer2.rememberedValue();
                if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    // ResetSettingAction with kind 15 receives navigator in its settings field and
                    // showDialog in dialogVisible.
                    objRememberedValue2 = new ResetSettingAction(15);
                    ResetSettingAction resetSettingAction = (ResetSettingAction) objRememberedValue2;
                    resetSettingAction.settings = navigator2;
                    resetSettingAction.dialogVisible = mutableState2;
                    VarHandle.storeStoreFence();
                    composer2.updateRememberedValue(objRememberedValue2);
                }
                SystemAppsScreenKt.SystemAppsScreen(list2, (Function0) objRememberedValue2, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 2:
                NavController navigator3 = this.navigator;
                State items3 = this.items;
                MutableState mutableState3 = this.showDialog;
                Composer composer3 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1996062995, intValue, -1, "com.example.home.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:193)");
                }
                Modifier modifierFillMaxWidth2 = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                MeasurePolicy measurePolicyBoxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int iHashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer3, 0));
                CompositionLocalMap currentCompositionLocalMap2 = composer3.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer3, modifierFillMaxWidth2);
                ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                Function0 constructor2 = companion2.getConstructor();
                if (composer3.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer3.startReusableNode();
                if (composer3.getInserting()) {
                    composer3.createNode(constructor2);
                } else {
                    composer3.useNode();
                }
                Composer composerConstructor_impl2 = Updater.constructor_impl(composer3);
                ComposeHelpers.setNodeMeasureAndLocals(companion2, composerConstructor_impl2, measurePolicyBoxMeasurePolicy2, composerConstructor_impl2, currentCompositionLocalMap2);
                Updater.set_impl(composerConstructor_impl2, modifierMaterializeModifier2, ComposeHelpers.initNodeUpdater(companion2, composerConstructor_impl2, iHashCode2, composerConstructor_impl2));
                // Two callbacks are remembered in sequence here. Slots are matched by position, so
                // both reads must keep this order on every composition.
                List list3 = ((AppDrawerUIState) items3.getValue()).getAllAppsUnfiltered();
                Object objRememberedValue3 = composer3.rememberedValue();
                Composer.Companion companion3 = Composer.Companion;
                // This first callback has no key, so it is built once and keeps the showDialog
                // state it captured at first composition.
                if (objRememberedValue3 == companion3.getEmpty()) {
                    objRememberedValue3 = new StateResetAction(27);
                    StateResetAction stateResetAction = (StateResetAction) objRememberedValue3;
                    stateResetAction.state = mutableState3;
                    VarHandle.storeStoreFence();
                    composer3.updateRememberedValue(objRememberedValue3);
                }
                Function0 function0 = (Function0) objRememberedValue3;
                // Only the second callback depends on navigator. It is rebuilt when the controller
                // instance changes, while the first one stays as it is.
                boolean zChangedInstance3 = composer3.changedInstance(navigator3);
                Object objRememberedValue4 = composer3.rememberedValue();
                if (zChangedInstance3 || objRememberedValue4 == companion3.getEmpty()) {
                    objRememberedValue4 = new ResetSettingAction(23);
                    ResetSettingAction resetSettingAction2 = (ResetSettingAction) objRememberedValue4;
                    resetSettingAction2.settings = navigator3;
                    resetSettingAction2.dialogVisible = mutableState3;
                    VarHandle.storeStoreFence();
                    composer3.updateRememberedValue(objRememberedValue4);
                }
                // Mask 48 goes with the unkeyed callback in the second argument position, the same
                // pairing seen in LauncherSectionLambda.
                AppSearchComposables.AppSearchScreen(list3, function0, (Function0) objRememberedValue4, composer3, 48);
                composer3.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 3:
                NavController navigator4 = this.navigator;
                State items4 = this.items;
                MutableState mutableState4 = this.showDialog;
                Composer composer4 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!composer4.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2021542195, intValue, -1, "com.example.home.ui.navigation.backButtonShortcutScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:475)");
                }
                Modifier modifierFillMaxWidth3 = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                MeasurePolicy measurePolicyBoxMeasurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int iHashCode3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer4, 0));
                CompositionLocalMap currentCompositionLocalMap3 = composer4.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier3 = ComposedModifierKt.materializeModifier(composer4, modifierFillMaxWidth3);
                ComposeUiNode.Companion companion4 = ComposeUiNode.Companion;
                Function0 constructor3 = companion4.getConstructor();
                if (composer4.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer4.startReusableNode();
                if (composer4.getInserting()) {
                    composer4.createNode(constructor3);
                } else {
                    composer4.useNode();
                }
                Composer composerConstructor_impl3 = Updater.constructor_impl(composer4);
                ComposeHelpers.setNodeMeasureAndLocals(companion4, composerConstructor_impl3, measurePolicyBoxMeasurePolicy3, composerConstructor_impl3, currentCompositionLocalMap3);
                Updater.set_impl(composerConstructor_impl3, modifierMaterializeModifier3, ComposeHelpers.initNodeUpdater(companion4, composerConstructor_impl3, iHashCode3, composerConstructor_impl3));
                List list4 = ((AppDrawerUIState) items4.getValue()).getAllAppsUnfiltered();
                // Keyed on navigator; ResetSettingAction with kind 20 receives the controller and
                // the dialog state.
                boolean zChangedInstance4 = composer4.changedInstance(navigator4);
                Object objRememberedValue5 = composer4.rememberedValue();
                if (zChangedInstance4 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                    objRememberedValue5 = new ResetSettingAction(20);
                    ResetSettingAction resetSettingAction3 = (ResetSettingAction) objRememberedValue5;
                    resetSettingAction3.settings = navigator4;
                    resetSettingAction3.dialogVisible = mutableState4;
                    VarHandle.storeStoreFence();
                    composer4.updateRememberedValue(objRememberedValue5);
                }
                // BackButtonShortcutScreen receives the app list and this keyed callback, with
                // mask 0.
                AppUtils.BackButtonShortcutScreen(list4, (Function0) objRememberedValue5, composer4, 0);
                composer4.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 4:
                NavController navigator5 = this.navigator;
                State items5 = this.items;
                MutableState mutableState5 = this.showDialog;
                Composer composer5 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!composer5.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1637471609, intValue3, -1, "com.example.home.ui.navigation.appSearchScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:451)");
                }
                // Kind 4 calls AppSearchScreen without a Box, unlike kind 2, which shows the same
                // screen inside one.
                List list5 = ((AppDrawerUIState) items5.getValue()).getAllAppsUnfiltered();
                // Both callbacks below are keyed on navigator, each with its own changedInstance
                // slot, so a new controller rebuilds both: kind 16 first and kind 17 second.
                boolean zChangedInstance5 = composer5.changedInstance(navigator5);
                Object objRememberedValue6 = composer5.rememberedValue();
                if (zChangedInstance5 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                    objRememberedValue6 = new ResetSettingAction(16);
                    ResetSettingAction resetSettingAction4 = (ResetSettingAction) objRememberedValue6;
                    resetSettingAction4.settings = navigator5;
                    resetSettingAction4.dialogVisible = mutableState5;
                    VarHandle.storeStoreFence();
                    composer5.updateRememberedValue(objRememberedValue6);
                }
                Function0 function02 = (Function0) objRememberedValue6;
                boolean zChangedInstance6 = composer5.changedInstance(navigator5);
                Object objRememberedValue7 = composer5.rememberedValue();
                if (zChangedInstance6 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                    objRememberedValue7 = new ResetSettingAction(17);
                    ResetSettingAction resetSettingAction5 = (ResetSettingAction) objRememberedValue7;
                    resetSettingAction5.settings = navigator5;
                    resetSettingAction5.dialogVisible = mutableState5;
                    VarHandle.storeStoreFence();
                    composer5.updateRememberedValue(objRememberedValue7);
                }
                // Kind 16 is passed as the second argument and kind 17 as the third, with mask 0,
                // as in the other branches where every callback is keyed.
                AppSearchComposables.AppSearchScreen(list5, function02, (Function0) objRememberedValue7, composer5, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                NavController navigator6 = this.navigator;
                State items6 = this.items;
                MutableState mutableState6 = this.showDialog;
                Composer composer6 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (!composer6.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    composer6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2100833045, intValue4, -1, "com.example.home.ui.navigation.appDockSettingsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:390)");
                }
                // The default branch serves kind 5 and above, or any negative kind.
                // AppDockSettingsScreen is composed directly, with no Box.
                List list6 = ((AppDrawerUIState) items6.getValue()).getAllAppsUnfiltered();
                boolean zChangedInstance7 = composer6.changedInstance(navigator6);
                Object objRememberedValue8 = composer6.rememberedValue();
                if (zChangedInstance7 || objRememberedValue8 == Composer.Companion.getEmpty()) {
                    // ResetSettingAction with kind 25 is bound to the current navigator and
                    // showDialog.
                    objRememberedValue8 = new ResetSettingAction(25);
                    ResetSettingAction resetSettingAction6 = (ResetSettingAction) objRememberedValue8;
                    resetSettingAction6.settings = navigator6;
                    resetSettingAction6.dialogVisible = mutableState6;
                    VarHandle.storeStoreFence();
                    composer6.updateRememberedValue(objRememberedValue8);
                }
                AppDockSettingsScreenKt.AppDockSettingsScreen(list6, (Function0) objRememberedValue8, composer6, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Every branch returns Unit, including the early return taken when the group is
                // skipped.
                return Unit.INSTANCE;
        }
    }
}
