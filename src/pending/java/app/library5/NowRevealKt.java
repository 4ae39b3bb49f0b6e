/*
 * Two composables tied to the reveal state in LocalRevealState. NowRevealBox places its content in
 * one centre-aligned layout node built from the slot's modifier, and registers itself to be
 * recomposed with the same arguments. NowRevealWhen reads the current FrameDelayAnimator and does
 * nothing more when there is none. Otherwise it keeps a token for its call site and hands the
 * animator, the token and the visible flag to a side effect. The animator and token also go to a
 * disposable effect keyed on them.
 */
package app.library5;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.library.ComposeHelpers;
import app.landatro.FocusStateCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.lang.invoke.VarHandle;
import layout.BoxMeasurePolicies;
import helpers.ComposeNodeHelpers;
import app.ui.compose.ComposableRestartLambda2;

public abstract class NowRevealKt {
    /**
     * Fetched once at class initialisation, so both composables read the same CompositionLocal.
     */
    public static final ProvidableCompositionLocal LocalRevealState = NowPanelPartsKt.getLocalRevealState();

    public static final void NowRevealBox(ComposeSlot composeSlot, Function2 content, Composer composer, int i) {
        // A null content fails here with NullPointerException before any group is started.
        content.getClass();
        Composer startRestartGroup = composer.startRestartGroup(444218960);
        int dirty;
        // Bits 1-2 record whether composeSlot changed (4) or not (2), unless the caller already
        // set them; bits 4-5 do the same for content with 32 and 16.
        if ((i & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(composeSlot) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(content) ? 32 : 16;
        }
        // Skipped when the mask reports both arguments unchanged and no forced recomposition;
        // skipToGroupEnd then keeps the previous node and content.
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(444218960, dirty, -1, "com.example.calvivio.library.NowRevealBox (NowReveal.kt:112)");
            }
            Modifier modifier = composeSlot.modifier;
            MeasurePolicy measurePolicy = BoxMeasurePolicies.measurePolicy(Alignment.Companion.getCenter(), false);
            // The composite key hash is folded to an int and later written into the node.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A composer without an applier cannot emit nodes, so invalidApplier is called before
            // any node work starts.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first insertion a node is created from the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.constructor_impl(startRestartGroup);
            // The measure policy, composition locals, key hash and materialized modifier are
            // written into the node through the updater.
            ComposeNodeHelpers.setMeasurePolicyAndLocals(companion, updater, measurePolicy, updater, currentCompositionLocalMap);
            Updater.set_impl(updater, materializeModifier, ComposeNodeHelpers.updateCompositeKeyHash(companion, updater, hashCode, updater));
            // (dirty >> 3) & 14 moves content's flags from bits 4-6 down to bits 1-3, e.g. 32
            // becomes 4; the trace is ended only when invokeContent returns true.
            if (ComposeHelpers.invokeContent(startRestartGroup, (dirty >> 3) & 14, content)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when the scope needs no restart; otherwise the restarter
        // replays this call with the same slot, content and original flags.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableRestarter composableRestarter = new ComposableRestarter(16);
            composableRestarter.first = composeSlot;
            composableRestarter.second = content;
            composableRestarter.flags = i;
            // Makes the restarter's fields visible before it is handed to the scope.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composableRestarter);
        }
    }

    public static final void NowRevealWhen(boolean z, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(2081667089);
        int dirty;
        // Only the boolean argument is tracked: 4 when it changed, 2 when it did not.
        if ((i & 6) == 0) {
            dirty = (startRestartGroup.changed(z) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Runs unless the force bit is clear and bit 1 reports z as unchanged.
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2081667089, dirty, -1, "com.example.calvivio.library.NowRevealWhen (NowReveal.kt:56)");
            }
            FrameDelayAnimator animator = (FrameDelayAnimator) startRestartGroup.consume(LocalRevealState);
            // Without an animator the call ends early. The trace and the restart group are still
            // closed so the composer's groups stay balanced, and no remembered values or effects
            // are created.
            if (animator == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    // The early path registers a case 19 restarter; the full path below registers
                    // case 20. Both capture z and the caller's flags.
                    ComposableRestartLambda2 restartLambda = new ComposableRestartLambda2(19);
                    restartLambda.flag = z;
                    restartLambda.changedBits = i;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(restartLambda);
                }
                return;
            }
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                // A fresh Object remembered here serves as a token that stays the same across
                // recompositions of this call site and differs between call sites.
                rememberedValue = new Object();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // (dirty & 14) == 4 is true when z was reported changed, so the callback is rebuilt
            // with the new flag; a changed animator or token also rebuilds it.
            boolean sideEffectChanged = startRestartGroup.changed(animator) | startRestartGroup.changedInstance(rememberedValue) | ((dirty & 14) == 4);
            Object sideEffect = startRestartGroup.rememberedValue();
            if (sideEffectChanged || sideEffect == companion.getEmpty()) {
                FocusStateCallback focusStateCallback = new FocusStateCallback(10);
                sideEffect = focusStateCallback;
                focusStateCallback.requester = animator;
                focusStateCallback.reveals = rememberedValue;
                focusStateCallback.visible = z;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(sideEffect);
            }
            // SideEffect runs the callback after every composition that reaches this point, not
            // only when it was rebuilt.
            EffectsKt.SideEffect((Function0) sideEffect, startRestartGroup, 0);
            // The disposable callback does not capture z, so toggling visibility keeps the same
            // instance.
            boolean disposableChanged = startRestartGroup.changed(animator) | startRestartGroup.changedInstance(rememberedValue);
            Object disposable = startRestartGroup.rememberedValue();
            if (disposableChanged || disposable == companion.getEmpty()) {
                ContinueStripCallback continueStripCallback = new ContinueStripCallback(8);
                disposable = continueStripCallback;
                continueStripCallback.capturedRef = animator;
                continueStripCallback.capturedValue = rememberedValue;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(disposable);
            }
            // Keyed on animator and token: the effect starts on entry, is disposed and restarted
            // when the animator changes, and is disposed when this call leaves the composition.
            EffectsKt.DisposableEffect(animator, rememberedValue, (Function1) disposable, startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup2 = startRestartGroup.endRestartGroup();
        if (endRestartGroup2 != null) {
            ComposableRestartLambda2 composableRestartLambda2 = new ComposableRestartLambda2(20);
            composableRestartLambda2.flag = z;
            composableRestartLambda2.changedBits = i;
            VarHandle.storeStoreFence();
            endRestartGroup2.updateScope(composableRestartLambda2);
        }
    }
}
