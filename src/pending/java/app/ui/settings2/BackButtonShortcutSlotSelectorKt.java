/*
 * Draws a row with two choices that picks the primary or secondary slot for the back button
 * shortcut. The row holds two ShortcutOptionItem entries of equal weight; secondarySelected marks
 * the second and its negation marks the first, so exactly one appears selected. Each entry's click
 * runs a remembered action built around onSlotSelected. The function registers itself to rerun
 * with its original arguments whenever its scope is invalidated.
 */
package app.ui.settings2;

import app.ui.ComposableDispatch;
import app.ui.ShortcutSelectionScreenKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;

import app.nodes.ComposeHelpers;

import app.dranenor.ModeCallbackLambda;

import java.lang.invoke.VarHandle;

import brian.home.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public abstract class BackButtonShortcutSlotSelectorKt {
    public static final void BackButtonShortcutSlotSelector(boolean secondarySelected, Function1 onSlotSelected, Composer composer, int changed) {
        // getClass() throws on a null callback before composition starts.
        onSlotSelected.getClass();
        Composer composerStartRestartGroup = composer.startRestartGroup(1590716061);
        int dirty;
        if ((changed & 6) == 0) {
            // The 2 and 4 bits track secondarySelected: 4 means changed and 2 unchanged; bits the
            // caller already set are used as given.
            dirty = (composerStartRestartGroup.changed(secondarySelected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The 16 and 32 bits track onSlotSelected the same way, by instance: 32 changed, 16
            // unchanged.
            dirty |= composerStartRestartGroup.changedInstance(onSlotSelected) ? 32 : 16;
        }
        // Mask 19 keeps both unchanged markers and the force bit; the result is 18 only when both
        // arguments are unchanged (2 + 16) and nothing forces a run. E.g. dirty 18 skips, while 34
        // (callback changed) or 19 (forced) runs.
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1590716061, dirty, -1, "jr.brian.home.ui.components.settings.BackButtonShortcutSlotSelector (BackButtonShortcutSlotSelector.kt:17)");
            }
            Modifier.Companion companion = Modifier.Companion;
            float weight = 1.0f;
            // Fills the width, with 24 dp of horizontal and 8 dp of vertical padding.
            Modifier modifierY = PaddingKt.padding_VpY3zN4(SizeKt.fillMaxWidth(companion, 1.0f), Dp.constructor_impl(24), Dp.constructor_impl(8));
            Arrangement.Horizontal compatUtils = Arrangement.INSTANCE.getStart();
            // The two items sit 12 dp apart and align to the top of the row.
            MeasurePolicy rowMeasurePolicyA = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12)), Alignment.Companion.getTop(), composerStartRestartGroup, 6);
            int iHashCode = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierY);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A missing applier means the call is outside a UI composition, and invalidApplier
            // reports it.
            if (composerStartRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // The node is started before the items are emitted so both become its children; the
            // endNode further down closes it, and the two calls must stay paired.
            composerStartRestartGroup.startReusableNode();
            // A new node is created only while inserting; on later passes the existing node is
            // reused and only updated.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);
            LayoutModifiers.applyRowPolicy(companion2, composerConstructor_impl, rowMeasurePolicyA, composerConstructor_impl, currentCompositionLocalMap);
            // The modifier is applied after the measure policy and locals, to the same node.
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeHelpers.initNodeUpdater(companion2, composerConstructor_impl, iHashCode, composerConstructor_impl));
            String strStringResource = StringResources_androidKt.stringResource(R.string.back_button_shortcut_slot_primary, composerStartRestartGroup, 0);
            boolean primarySelected = !secondarySelected;
            // Keeps only the callback's change bits; 32 means the caller passed a different
            // onSlotSelected.
            int callbackChanged = dirty & 112;
            boolean zChanged = callbackChanged == 32;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // The click action is rebuilt only when the callback changed or the slot is still
            // empty, so a stable callback keeps the same Function0 across recompositions.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                ModeCallbackLambda primaryAction = new ModeCallbackLambda(9);
                objRememberedValue = primaryAction;
                primaryAction.callback = onSlotSelected;
                // The fence orders the callback assignment before the action is stored in the
                // slot.
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function0 onPrimaryClick = (Function0) objRememberedValue;
            // The weight is the constant 1, so this check always passes and the clamp below leaves
            // 1.0, giving both items equal widths.
            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // primarySelected is derived from secondarySelected, so no change bits are passed on
            // for it and the item gets 0.
            ShortcutSelectionScreenKt.ShortcutOptionItem(strStringResource, primarySelected, onPrimaryClick, companion.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true)), composerStartRestartGroup, 0, 0);
            String strStringResource2 = StringResources_androidKt.stringResource(R.string.back_button_shortcut_slot_secondary, composerStartRestartGroup, 0);
            // It uses the same callback bits as the first action, because both actions wrap the
            // same onSlotSelected.
            boolean zChanged2 = callbackChanged == 32;
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            // Remembered slots are matched by call order, so this second lookup must stay after
            // the first one.
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                ModeCallbackLambda secondaryAction = new ModeCallbackLambda(10);
                objRememberedValue2 = secondaryAction;
                secondaryAction.callback = onSlotSelected;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function0 onSecondaryClick = (Function0) objRememberedValue2;
            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Shifting dirty left by 3 moves secondarySelected's bits into the place for the
            // item's second parameter, e.g. dirty 4 gives 32 and dirty 2 gives 16 after masking
            // with 112.
            ShortcutSelectionScreenKt.ShortcutOptionItem(strStringResource2, secondarySelected, onSecondaryClick, companion.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true)), composerStartRestartGroup, (dirty << 3) & 112, 0);
            composerStartRestartGroup.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            // When both arguments are unchanged, the previous row and items are kept as they are.
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart block keeps the original flag, callback and changed bits so the scope
            // can call this function again by itself.
            ComposableDispatch restartLambda = new ComposableDispatch(9);
            restartLambda.flag = secondarySelected;
            restartLambda.block = onSlotSelected;
            restartLambda.changedFlags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restartLambda);
        }
    }
}
