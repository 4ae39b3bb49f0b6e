/*
 * Lays out the trackpad screen body as a full-size column, inset by the incoming padding and then
 * by the system bars. The column holds a header with the back action, a status indicator driven by
 * three pressed-button states, and a trackpad surface with 16 dp padding. The surface's five
 * callbacks are built during composition and remembered, each rebuilt only when its key values
 * change. Drag input goes to DragGestureHandler3, which launches coroutine work in gestureScope
 * using the trackpad state, the scale factors and the shared offset states. The three
 * pressed-state fields are read directly, so they must be set before invoke.
 */
package app.ui.screens;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.home.tasks.TrackpadState;
import app.ui.callbacks.ScopedCallbackHolder;
import app.talvivo.settings.TalviVoComponentsKt;
import ui.components.settings.ScreenHeader;
import helpers.ComposeNodeHelpers;
import app.ui.selection.SelectionLambda;
import app.ui.compose3.ComposeDefaultsSupplier;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class TrackpadScreenContent implements Function3 {
    public Function0<Unit> onBack;
    public CoroutineScope gestureScope;
    public TrackpadState trackpadState;
    public float scaleX;
    public float scaleY;
    public State<Boolean> isPrimaryPressed;
    public State<Boolean> isSecondaryPressed;
    public State<Boolean> isTertiaryPressed;
    /**
     * The same two float states go to the drag handler, both CircleColors actions and the scroll
     * holder, so all of them work on shared offset values.
     */
    public MutableFloatState accumulatedX;
    public MutableFloatState accumulatedY;

    @Override
    public Object invoke(Object box, Object composer, Object changed) {
        PaddingValues boxScope = (PaddingValues) box;
        Composer composerObj = (Composer) composer;
        int changedBitmask = (Integer) changed;

        // If the caller left the padding bits (mask 6) unset, the padding is compared now: 4 marks
        // it changed, 2 marks it the same as last time.
        if ((changedBitmask & 6) == 0) {
            changedBitmask |= composerObj.changed(boxScope) ? 4 : 2;
        }

        // Skipping needs exactly 18 under mask 0x13, meaning bits 1 and 4 set and force bit 0
        // clear. For example, changed 0 with equal padding becomes 2, and 2 is not 18, so the body
        // runs; 19 also runs because bit 0 forces it.
        if (!composerObj.shouldExecute((changedBitmask & 0x13) != 18, changedBitmask & 1)) {
            composerObj.skipToGroupEnd();
        } else {
            // Trace markers are emitted only while a composition trace is active, and this start
            // is paired with traceEventEnd at the bottom.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-827568915, changedBitmask, -1,
                        "com.example.home.ui.screens.TrackpadScreen.<anonymous> (TrackpadScreen.kt:82)");
            }
            // The modifiers apply in chain order: fill the whole size, inset by the incoming
            // padding, then inset again by the system bars.
            Modifier rootModifier = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), boxScope));
            MeasurePolicy rootMeasurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(),
                composerObj,
                0
            );
            int groupKey = ComposablesKt.getCurrentCompositeKeyHash(composerObj, 0);
            CompositionLocalMap compositionMap = composerObj.getCurrentCompositionLocalMap();
            Modifier composedRootModifier = ComposedModifierKt.materializeModifier(composerObj, rootModifier);
            Function0<ComposeUiNode> uiNodeFactory = ComposeUiNode.Companion.getConstructor();

            // Emitting a layout node needs an applier, and invalidApplier throws when there is
            // none.
            if (composerObj.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Emit the column's layout node, reusing it when not inserting.
            composerObj.startReusableNode();
            if (composerObj.getInserting()) {
                composerObj.createNode(uiNodeFactory);
            } else {
                composerObj.useNode();
            }

            // Writes the measure policy and composition locals, then the materialized modifier and
            // key hash, into the node started above.
            Composer uiNode = Updater.constructor_impl(composerObj);
            ComposeNodeHelpers.setMeasurePolicyAndLocals(
                ComposeUiNode.Companion,
                uiNode,
                rootMeasurePolicy,
                uiNode,
                compositionMap
            );
            Updater.set_impl(
                uiNode,
                composedRootModifier,
                ComposeNodeHelpers.updateCompositeKeyHash(ComposeUiNode.Companion, uiNode, groupKey, uiNode)
            );
            // Everything emitted from here until endNode becomes a child of this column, stacked
            // from the top: the header, the status indicator, then the trackpad surface.
            ScreenHeader.Content(false, null, onBack, composerObj, 0, 3);

            // Reading these State values during composition makes this body recompose when any
            // pressed state changes.
            boolean primaryPressed = (Boolean) isPrimaryPressed.getValue();
            boolean secondaryPressed = (Boolean) isSecondaryPressed.getValue();
            boolean tertiaryPressed = (Boolean) isTertiaryPressed.getValue();
            // Remembered with no keys, so the indicator's action object is created on the first
            // composition and reused after that.
            Object shizukuAction = composerObj.rememberedValue();
            if (shizukuAction == Composer.Companion.getEmpty()) {
                shizukuAction = new ComposeDefaultsSupplier(24);
                composerObj.updateRememberedValue(shizukuAction);
            }
            TalviVoComponentsKt.ShizukuStatusIndicator(
                primaryPressed,
                secondaryPressed,
                tertiaryPressed,
                (Function0<Unit>) shizukuAction,
                null,
                composerObj,
                3072,
                16
            );

            Modifier surfaceModifier = PaddingKt.padding_3ABfNKs(
                SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                Dp.constructor_impl(16)
            );
            // All change checks run before the if rather than inside the || chain, so every key's
            // slot is read and updated on each pass. The order of these changed and
            // rememberedValue calls must stay the same between compositions.
            boolean changedGestureScope = composerObj.changedInstance(gestureScope);
            boolean changedTrackpadState = composerObj.changedInstance(trackpadState);
            boolean changedScaleX = composerObj.changed(scaleX);
            boolean changedScaleY = composerObj.changed(scaleY);
            Object dragHandler = composerObj.rememberedValue();
            // Rebuilt on first use, or when the scope, the trackpad state or either scale changes.
            // New accumulatedX or accumulatedY objects alone do not rebuild it.
            if (dragHandler == Composer.Companion.getEmpty() || changedGestureScope || changedTrackpadState || changedScaleX || changedScaleY) {
                dragHandler = new DragGestureHandler3();
                ((DragGestureHandler3) dragHandler).gestureScope = this.gestureScope;
                ((DragGestureHandler3) dragHandler).trackpadState = this.trackpadState;
                ((DragGestureHandler3) dragHandler).scaleX = this.scaleX;
                ((DragGestureHandler3) dragHandler).scaleY = this.scaleY;
                ((DragGestureHandler3) dragHandler).accumulatedX = this.accumulatedX;
                ((DragGestureHandler3) dragHandler).accumulatedY = this.accumulatedY;
                // Orders the field writes before the store that publishes the handler, so a reader
                // of the remembered value sees the fields filled in.
                VarHandle.storeStoreFence();
                composerObj.updateRememberedValue(dragHandler);
            }
            // Keyed only on the trackpad state instance this action captures.
            boolean changedTrackpadState2 = composerObj.changedInstance(trackpadState);
            Object primaryAction = composerObj.rememberedValue();
            if (changedTrackpadState2 || primaryAction == Composer.Companion.getEmpty()) {
                SelectionLambda pressAction = new SelectionLambda(14);
                pressAction.target = this.trackpadState;
                VarHandle.storeStoreFence();
                composerObj.updateRememberedValue(primaryAction = pressAction);
            }
            boolean changedGestureScope2 = composerObj.changedInstance(gestureScope);
            Object secondaryAction = composerObj.rememberedValue();
            // Keyed only on gestureScope, even though the accumulated states are captured too; the
            // tertiary action and the scroll holder follow the same rule.
            if (changedGestureScope2 || secondaryAction == Composer.Companion.getEmpty()) {
                CircleColors gestureAction = new CircleColors(0);
                gestureAction.scope = this.gestureScope;
                gestureAction.accumulatedX = this.accumulatedX;
                gestureAction.accumulatedY = this.accumulatedY;
                VarHandle.storeStoreFence();
                composerObj.updateRememberedValue(secondaryAction = gestureAction);
            }
            boolean changedGestureScope3 = composerObj.changedInstance(gestureScope);
            Object tertiaryAction = composerObj.rememberedValue();
            if (changedGestureScope3 || tertiaryAction == Composer.Companion.getEmpty()) {
                CircleColors gestureAction2 = new CircleColors(1);
                gestureAction2.scope = this.gestureScope;
                gestureAction2.accumulatedX = this.accumulatedX;
                gestureAction2.accumulatedY = this.accumulatedY;
                VarHandle.storeStoreFence();
                composerObj.updateRememberedValue(tertiaryAction = gestureAction2);
            }
            boolean changedGestureScope4 = composerObj.changedInstance(gestureScope);
            Object scrollAction = composerObj.rememberedValue();
            if (changedGestureScope4 || scrollAction == Composer.Companion.getEmpty()) {
                ScopedCallbackHolder scrollActionValue = new ScopedCallbackHolder(4);
                scrollActionValue.scope = this.gestureScope;
                scrollActionValue.firstState = this.accumulatedX;
                scrollActionValue.secondState = this.accumulatedY;
                VarHandle.storeStoreFence();
                composerObj.updateRememberedValue(scrollAction = scrollActionValue);
            }
            // The surface receives the five remembered callbacks in the order drag, primary,
            // secondary, tertiary, scroll, plus the full-size modifier with 16 dp padding.
            TrackpadSurface.Content(
                (Function3) dragHandler,
                (Function0<Unit>) primaryAction,
                (Function0<Unit>) secondaryAction,
                (Function0<Unit>) tertiaryAction,
                (Function1<? super Float, Unit>) scrollAction,
                surfaceModifier,
                composerObj,
                196608
            );
            composerObj.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
