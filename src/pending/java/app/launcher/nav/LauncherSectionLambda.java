/*
 * Supplies composable screen content for two settings screens, chosen by the kind given at
 * construction: kind 0 shows BackButtonShortcutScreen and every other kind shows
 * AppDockSettingsScreen. Each branch reads the unfiltered app list from the items state and wraps
 * the screen in a full-size Box layout node aligned top-start. It also passes the screen a close
 * callback that is remembered in the composition slot table. That callback holds the showDialog
 * state, so items and showDialog must be assigned before the composer first invokes the lambda
 * with a Composer and a change mask.
 */
package app.launcher.nav;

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

import canvas.ui.StateResetAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * invoke takes the Composer as its first argument and the Integer change mask as its second, and
 * always returns Unit.
 */
public final class LauncherSectionLambda implements Function2 {
    /**
     * Must hold an AppDrawerUIState. It is read again on each execution, so the list passed down
     * follows the current state value.
     */
    public State items;
    public MutableState showDialog;
    public final int kind;

    public LauncherSectionLambda(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.kind) {
            case 0:
                State items = this.items;
                MutableState mutableState = this.showDialog;
                Composer composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // shouldExecute receives whether the low two mask bits differ from 2, plus bit 0.
                // When it declines, skipToGroupEnd keeps the output from the previous composition
                // and nothing below runs, including the trace calls.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The trace key and label only identify this group in composition traces;
                // traceEventStart and traceEventEnd are called as a pair under the same check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-93165968, intValue, -1, "com.example.home.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:234)");
                }
                // Emit a Box layout node around the screen content
                Modifier modifierFillMaxWidth = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierFillMaxWidth);
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0 constructor = companion.getConstructor();
                // invalidApplier throws when no applier is attached, since the node below could
                // not be inserted into a UI tree without one.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // createNode builds a new layout node on first insertion, while useNode reuses the
                // node already in the slot table on recomposition. Either way, endNode must close
                // it after the content is emitted.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer composerConstructor_impl = Updater.constructor_impl(composer);
                // The measure policy, composition locals, composite key hash and materialized
                // modifier are written into the node before any child content is emitted.
                ComposeHelpers.setNodeMeasureAndLocals(companion, composerConstructor_impl, measurePolicyBoxMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
                Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeHelpers.initNodeUpdater(companion, composerConstructor_impl, iHashCode, composerConstructor_impl));
                List list = ((AppDrawerUIState) items.getValue()).getAllAppsUnfiltered();
                // Composer.Empty comes back only on the first composition of this group, so the
                // callback is built once and the same instance is passed on every later
                // recomposition.
                Object objRememberedValue = composer.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new StateLambda(0);
                    StateLambda stateLambda = (StateLambda) objRememberedValue;
                    stateLambda.state = mutableState;
                    // The fence orders the write of the state field before the callback is
                    // published in the slot table through updateRememberedValue.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(objRememberedValue);
                }
                // Mask 48 is passed here, as in the other branch; in both, the callback is
                // remembered without a key. The keyed paths in ScreenContentLambda pass 0 instead.
                AppUtils.BackButtonShortcutScreen(list, (Function0) objRememberedValue, composer, 48);
                // Closes the Box node opened by startReusableNode; leaving it out would unbalance
                // the composer's node stack.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                State items2 = this.items;
                MutableState mutableState2 = this.showDialog;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1175432050, intValue2, -1, "com.example.home.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:267)");
                }
                Modifier modifierFillMaxWidth2 = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                MeasurePolicy measurePolicyBoxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int iHashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer2, 0));
                CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer2, modifierFillMaxWidth2);
                ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                Function0 constructor2 = companion2.getConstructor();
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor2);
                } else {
                    composer2.useNode();
                }
                Composer composerConstructor_impl2 = Updater.constructor_impl(composer2);
                ComposeHelpers.setNodeMeasureAndLocals(companion2, composerConstructor_impl2, measurePolicyBoxMeasurePolicy2, composerConstructor_impl2, currentCompositionLocalMap2);
                Updater.set_impl(composerConstructor_impl2, modifierMaterializeModifier2, ComposeHelpers.initNodeUpdater(companion2, composerConstructor_impl2, iHashCode2, composerConstructor_impl2));
                List list2 = ((AppDrawerUIState) items2.getValue()).getAllAppsUnfiltered();
                Object objRememberedValue2 = composer2.rememberedValue();
                if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                    // Unlike kind 0, this branch builds a StateResetAction with kind 24 as its
                    // close callback, holding the same showDialog state.
                    objRememberedValue2 = new StateResetAction(24);
                    StateResetAction stateResetAction = (StateResetAction) objRememberedValue2;
                    stateResetAction.state = mutableState2;
                    VarHandle.storeStoreFence();
                    composer2.updateRememberedValue(objRememberedValue2);
                }
                AppDockSettingsScreenKt.AppDockSettingsScreen(list2, (Function0) objRememberedValue2, composer2, 48);
                composer2.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
