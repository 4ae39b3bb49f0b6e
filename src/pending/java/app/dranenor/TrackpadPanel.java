/*
 * Builds the trackpad screen with Jetpack Compose. trackpadPanel collects the VideoCacheManager's
 * status flow and keeps a channel and a display-sized PointerDispatcher in remembered slots. It
 * then starts two effects keyed on the manager and hands an event callback and its content to
 * JarnInputLayer. trackpadSurface draws the pad, passes raw pointer input to a handler that holds
 * the dispatcher, and shows a centred hint. Both functions compare their parameters with the last
 * pass, skip the body when nothing changed, and register a lambda that reruns them with the same
 * arguments.
 */
package app.dranenor;

import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import java.lang.invoke.VarHandle;

import brian.home.R;

import app.actions.VideoCacheManager;
import app.bridge.AppHelpers;
import app.canvas.DispatchLambda;
import app.coroutines.SuspendActionTask;
import app.editor.JarnBasics;
import app.input.DialogType;
import app.input.JarnInputComposeKt;
import app.launcher.JarnHelpers;
import app.library.EffectTask;
import app.nodes.ComposeHelpers;
import app.systems2.ScreenLambda;
import app.ui.ComposeLambda7;
import app.ui.PointerInputHandler2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlinx.coroutines.channels.Channel;

public abstract class TrackpadPanel {
    /**
     * The int i holds the caller's change flags in three-bit groups: the manager under mask 14,
     * function0 under mask 112 and the modifier under mask 896, with bit 0 forcing a run.
     */
    public static final void trackpadPanel(VideoCacheManager videoCacheManager, Function0 function0, Modifier modifier, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(818567988);
        // When the caller left the manager's bits clear, the composer compares it itself and
        // records 4 for changed or 2 for the same; bit 8 of i picks an identity check over equals.
        int changed = (i & 6) == 0 ? (((i & 8) == 0 ? startRestartGroup.changed(videoCacheManager) : startRestartGroup.changedInstance(videoCacheManager)) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            changed |= startRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        // 147 masks the force bit plus the same-bits of all three parameters, and 146 is 2|16|128.
        // Only when all three report the same with no force is the body skipped.
        if (startRestartGroup.shouldExecute((changed & 147) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(818567988, changed, -1, "jr.brian.calvivio.tools.JarnTrackpadPanel (JarnTrackpadPanel.kt:41)");
            }
            // The status starts as all false, so isReady is false until the flow emits.
            State collectAsState = SnapshotStateKt.collectAsState(videoCacheManager.trackFlow, new PointerStatus(false, false, false), null, startRestartGroup, 48, 2);
            // rememberUpdatedState keeps one State object whose value follows the latest
            // readiness, so the TourAction captured when the dispatcher is built still reads the
            // current value.
            State rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(Boolean.valueOf(((PointerStatus) collectAsState.getValue()).isReady()), startRestartGroup, 0);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // An empty slot means this is the first composition. The channel is created once and
            // then reused on every pass; a change of manager does not rebuild it.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = AppHelpers.createChannel(Integer.MAX_VALUE, 6, null);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Channel channel = (Channel) rememberedValue;
            DisplayMetrics displayMetrics = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources().getDisplayMetrics();
            // The dispatcher is rebuilt only when the manager is reported or found to have
            // changed. A change in density or display alone keeps the old dispatcher.
            boolean changed2 = (changed & 14) == 4 || ((changed & 8) != 0 && startRestartGroup.changed(videoCacheManager));
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue2 == companion.getEmpty()) {
                // The dispatcher maps trackpad motion using the screen density and the real display size.
                float xdpi = displayMetrics.xdpi;
                float ydpi = displayMetrics.ydpi;
                TimedVector3 timedVector3 = new TimedVector3();
                timedVector3.x = xdpi;
                timedVector3.y = ydpi;
                // Each fence orders the field stores above it before the object is passed to its
                // next owner.
                VarHandle.storeStoreFence();
                DisplayManager displayManager = videoCacheManager.context.getSystemService(DisplayManager.class);
                Point point = new Point();
                // Display 0 is the default display. getRealSize gives its full pixel size, which
                // becomes the pointer bounds.
                displayManager.getDisplay(0).getRealSize(point);
                float width = point.x;
                float height = point.y;
                PointerBounds pointerBounds = new PointerBounds();
                pointerBounds.width = width;
                pointerBounds.height = height;
                VarHandle.storeStoreFence();
                // The sink writes into the shared channel and holds the readiness State itself,
                // not a copied boolean.
                TourAction tourAction = new TourAction(0);
                tourAction.channel = channel;
                tourAction.readyState = rememberUpdatedState;
                VarHandle.storeStoreFence();
                PointerDispatcher pointerDispatcher = new PointerDispatcher();
                pointerDispatcher.sample = timedVector3;
                pointerDispatcher.bounds = pointerBounds;
                pointerDispatcher.sink = tourAction;
                // Both accumulators start at 0.5.
                pointerDispatcher.accumX = 0.5f;
                pointerDispatcher.accumY = 0.5f;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(pointerDispatcher);
                rememberedValue2 = pointerDispatcher;
            }
            PointerDispatcher pointerDispatcher2 = (PointerDispatcher) rememberedValue2;
            boolean changedInstance = (changed & 14) == 4;
            // This is the same manager-change test as above, but by identity, so the first effect
            // block is recreated for a new manager instance.
            if (!changedInstance && (changed & 8) != 0 && startRestartGroup.changedInstance(videoCacheManager)) {
                changedInstance = true;
            }
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changedInstance || rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new EffectTask(14, videoCacheManager, null);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            // Keyed on the manager, the effect is cancelled and relaunched only when the manager
            // changes, not when only the block changes.
            EffectsKt.LaunchedEffect(videoCacheManager, (Function2) rememberedValue3, startRestartGroup, changed & 14);
            // The bitwise | makes every changed check run on each pass, so the composer's
            // comparisons always happen in the same order.
            boolean z = startRestartGroup.changedInstance(channel) | ((changed & 14) == 4 || ((changed & 8) != 0 && startRestartGroup.changedInstance(videoCacheManager)));
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (z || rememberedValue4 == companion.getEmpty()) {
                // The second effect gets the same channel that the dispatcher's sink writes into,
                // along with the manager.
                rememberedValue4 = new SuspendActionTask(channel, videoCacheManager, null, 15);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            EffectsKt.LaunchedEffect(videoCacheManager, (Function2) rememberedValue4, startRestartGroup, changed & 14);
            DialogType dialogType = DialogType.Modal;
            // The callback is rebuilt if the status State, the dispatcher, the manager or
            // function0 changed; 112 masks function0's bits and 32 is its changed value.
            boolean z2 = startRestartGroup.changed(collectAsState) | startRestartGroup.changedInstance(pointerDispatcher2)
                    | ((changed & 14) == 4 || ((changed & 8) != 0 && startRestartGroup.changedInstance(videoCacheManager)))
                    | ((changed & 112) == 32);
            Object rememberedValue5 = startRestartGroup.rememberedValue();
            if (z2 || rememberedValue5 == companion.getEmpty()) {
                DispatchLambda dispatchLambda = new DispatchLambda(10);
                dispatchLambda.first = pointerDispatcher2;
                dispatchLambda.second = videoCacheManager;
                dispatchLambda.third = function0;
                dispatchLambda.fourth = collectAsState;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(dispatchLambda);
                rememberedValue5 = dispatchLambda;
            }
            Function1 onEvent = (Function1) rememberedValue5;
            // The content lambda object is made on every pass, but rememberComposableLambda keeps
            // one composable lambda and updates the block it wraps.
            ComposeLambda7 capturedComposeContent = new ComposeLambda7(23);
            capturedComposeContent.captured = modifier;
            capturedComposeContent.first = pointerDispatcher2;
            capturedComposeContent.second = collectAsState;
            VarHandle.storeStoreFence();
            JarnInputComposeKt.JarnInputLayer(dialogType, false, null, onEvent, ComposableLambdaKt.rememberComposableLambda(769643593, true, capturedComposeContent, startRestartGroup, 54), startRestartGroup, 24582, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // All inputs are unchanged and there is no force, so the last output is reused without
            // running the body.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // The value is null when there is no scope to restart. Otherwise the scope reruns
        // trackpadPanel with the same arguments and the original flags i.
        if (endRestartGroup != null) {
            ModifierContentLambda updateScope = new ModifierContentLambda(1);
            updateScope.state = videoCacheManager;
            updateScope.onClick = function0;
            updateScope.modifier = modifier;
            updateScope.flags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(updateScope);
        }
    }

    /**
     * Uses the same flag layout as trackpadPanel, for two parameters: the dispatcher under mask 14
     * and the modifier under mask 112.
     */
    public static final void trackpadSurface(PointerDispatcher pointerDispatcher, Modifier modifier, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(823786111);
        int changedInstance = (i & 6) == 0 ? (startRestartGroup.changedInstance(pointerDispatcher) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            changedInstance |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // 19 covers the force bit and both same-bits. 18 (2|16) means both parameters are
        // unchanged with no force, and only that case skips the body.
        if (startRestartGroup.shouldExecute((changedInstance & 19) != 18, changedInstance & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(823786111, changedInstance, -1, "jr.brian.calvivio.tools.TrackpadSurface (JarnTrackpadPanel.kt:106)");
            }
            RoundedCornerShape shape = JarnHelpers.getRadius(startRestartGroup, 0).surface;
            // The background is applied before pointerInput, so both cover the bounds the caller's
            // modifier gives.
            Modifier background = BackgroundKt.background_bw27NRU(modifier, JarnHelpers.getColors(startRestartGroup, 0).surface, shape);
            boolean changedInstance2 = startRestartGroup.changedInstance(pointerDispatcher);
            Object rememberedValue = startRestartGroup.rememberedValue();
            // The handler is rebuilt only when the dispatcher instance changes.
            if (changedInstance2 || rememberedValue == Composer.Companion.getEmpty()) {
                PointerInputHandler2 pointerInputHandler2 = new PointerInputHandler2(5);
                pointerInputHandler2.receiver = pointerDispatcher;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(pointerInputHandler2);
                rememberedValue = pointerInputHandler2;
            }
            // The dispatcher is also the pointerInput key, so a new dispatcher cancels and
            // restarts the input handling.
            Modifier pointerInput = SuspendingPointerInputFilterKt.pointerInput(background, pointerDispatcher, (PointerInputEventHandler) rememberedValue);
            // A Box layout that centres its single child, the hint text.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, pointerInput);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A null applier means no node can be attached, so this call fails at once.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first insertion the layout node is created; on later passes the existing node is
            // reused and only updated.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(startRestartGroup);
            // The measure policy, composition locals, composite key hash and materialized modifier
            // are applied to the node in this order.
            ComposeHelpers.setNodeMeasureAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materialized, ComposeHelpers.initNodeUpdater(companion, nodeComposer, hashCode, nodeComposer));
            String hint = StringResources_androidKt.stringResource(R.string.calvivio_tools_surface_hint, startRestartGroup, 0);
            TextStyle textStyle = JarnHelpers.getType(startRestartGroup, 0).body;
            // The hint text is the only child, padded by the theme's content spacing and
            // centre-aligned.
            JarnBasics.JarnText_W72HBGU(hint, textStyle, JarnHelpers.getColors(startRestartGroup, 0).onSurface, PaddingKt.padding_3ABfNKs(Modifier.Companion, JarnHelpers.getSpace(startRestartGroup, 0).content), 0, TextAlign.Companion.getCenter_e0LSkKk(), startRestartGroup, 0, 16);
            // Closes the node opened by startReusableNode; the body must reach this call on every
            // path.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The rerun lambda keeps the dispatcher, the modifier and the original flags i for a
            // later recomposition of this group.
            ScreenLambda block = new ScreenLambda(21);
            block.first = pointerDispatcher;
            block.second = modifier;
            block.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(block);
        }
    }
}
