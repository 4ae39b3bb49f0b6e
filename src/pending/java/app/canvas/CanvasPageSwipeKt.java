/*
 * Connects the canvas page swipe to Compose. rememberCanvasPageSwipe builds one SwipeState per
 * controller and touch state and keeps its coroutine scope across rebuilds. After each composition
 * it pushes the latest snap, drag, reduced-motion and release settings into that state through a
 * side effect. swipeable attaches the same SwipeState to a modifier as pointer input plus a
 * graphics layer. CanvasPagePeek reads it through derived state and, while the peek index is
 * non-zero, shows a labelled page number at the start or end edge.
 */
package app.canvas;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.lang.invoke.VarHandle;

import app.common.CallbackLambda;
import app.editor.JarnBasics;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnThemeKt;
import app.ixtelor.theme.Spacing;
import app.nodes.ComposeHelpers;
import app.ui.PointerInputHandler2;
import brian.home.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.CubicBezierEasing;

public abstract class CanvasPageSwipeKt {
    /**
     * Control points (0.05, 0.7) and (0.1, 1.0) make the curve climb most of the way early and
     * then ease slowly into its end.
     */
    public static final CubicBezierEasing PEEK_SPEC = new CubicBezierEasing(0.05F, 0.7F, 0.1F, 1.0F);

    /**
     * Restartable composable; changedFlags uses the slot masked by 14 for swipe and 112 for index,
     * and bit 1 forces execution.
     */
    public static final void CanvasPagePeek(SwipeState swipe, int index, Composer composer, int changedFlags) {
        Composer composer1 = composer.startRestartGroup(-946707531);
        int changed;
        if ((changedFlags & 6) == 0) {
            changed = (composer1.changed(swipe) ? 4 : 2) | changedFlags;
        } else {
            changed = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            changed |= composer1.changed(index) ? 32 : 16;
        }
        if (composer1.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-946707531, changed, -1,
                        "app.calvivio.canvas.CanvasPagePeek (CanvasPageSwipe.kt:259)");
            }
            Composer.Companion companion = Composer.Companion;
            // Slot value 4 means the caller reports a new swipe, so both derived states are
            // rebuilt to read from it; otherwise the remembered ones are reused.
            boolean invalidIndex = (changed & 14) == 4;
            Object remembered = composer1.rememberedValue();
            if (invalidIndex || remembered == companion.getEmpty()) {
                PeekLambda indexLambda = new PeekLambda(0);
                indexLambda.swipe = swipe;
                VarHandle.storeStoreFence();
                // derivedStateOf recalculates only when snapshot state read inside the lambda
                // changes, so frequent swipe updates recompose this function only when the
                // computed value changes.
                remembered = SnapshotStateKt.derivedStateOf(indexLambda);
                composer1.updateRememberedValue(remembered);
            }
            State peekIndex = (State) remembered;
            // The two remember calls read consecutive slots; their order must stay the same on
            // every composition or the stored values would be swapped.
            boolean invalidRelease = (changed & 14) == 4;
            remembered = composer1.rememberedValue();
            if (invalidRelease || remembered == companion.getEmpty()) {
                PeekLambda releaseLambda = new PeekLambda(1);
                releaseLambda.swipe = swipe;
                VarHandle.storeStoreFence();
                remembered = SnapshotStateKt.derivedStateOf(releaseLambda);
                composer1.updateRememberedValue(remembered);
            }
            State peekRelease = (State) remembered;
            // With no peek in progress, the function closes its trace and restart group here and
            // returns without emitting any node, because the shared exit at the bottom is never
            // reached on this path.
            if (((Number) peekIndex.getValue()).intValue() == 0) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
                if (endRestartGroup != null) {
                    PeekScopeLambda restart = new PeekScopeLambda(0);
                    restart.swipe = swipe;
                    restart.index = index;
                    restart.changed = changedFlags;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(restart);
                }
                return;
            }
            // Page number shown on the indicator: with index 3, a peek index of -1 gives 3 and a
            // peek index of 1 gives 5.
            int peek = ((Number) peekIndex.getValue()).intValue() + index + 1;
            // The release label is used while the derived release flag is true, the plain peek
            // label otherwise.
            int labelRes = ((Boolean) peekRelease.getValue()).booleanValue() ? R.string.calvivio_canvas_peek_release
                    : R.string.calvivio_canvas_peek;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rail = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "app.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            // The padding is read from the theme's spacing local, so the rail inset follows the
            // theme's medium space.
            Spacing geometry = (Spacing) composer1.consume(JarnThemeKt.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            rail = PaddingKt.padding_3ABfNKs(rail, geometry.getMedium_D9Ej5fM());
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // Box layout whose children default to top-start, with propagateMinConstraints off.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer1, 0));
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier railModifier = ComposedModifierKt.materializeModifier(composer1, rail);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // Node emission: startReusableNode must be paired with the endNode below; a new layout
            // node is created while inserting and the existing one is reused otherwise.
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer1);
            // Sets the measure policy and composition locals on the node before the modifier and
            // composite key hash are applied.
            ComposeHelpers.setNodeMeasureAndLocals(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, localMap);
            Updater.set_impl(nodeComposer, railModifier,
                    ComposeHelpers.initNodeUpdater(nodeCompanion, nodeComposer, keyHash, nodeComposer));
            // A negative peek index sits on the start edge, a positive one on the end edge.
            Alignment alignment = ((Number) peekIndex.getValue()).intValue() < 0 ? alignmentCompanion.getCenterStart()
                    : alignmentCompanion.getCenterEnd();
            // The box scope centres the indicator vertically on the chosen edge.
            Modifier indicatorModifier = BoxScopeInstance.INSTANCE.align(modifierCompanion, alignment);
            // RailContent carries the label resource and page number into the surface's content
            // lambda.
            RailContent railContent = new RailContent(0);
            railContent.key = labelRes;
            railContent.page = peek;
            VarHandle.storeStoreFence();
            JarnBasics.JarnSurface_sW7UJKQ(
                indicatorModifier,
                0L,
                null,
                ComposableLambdaKt.rememberComposableLambda(1550103002, true, railContent, composer1, 54),
                composer1,
                3072,
                6
            );
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        // Common exit for the emitted and skipped paths; the restart block calls this function
        // again with the original swipe, index and flags.
        ScopeUpdateScope endRestartGroup2 = composer1.endRestartGroup();
        if (endRestartGroup2 != null) {
            PeekScopeLambda restart = new PeekScopeLambda(1);
            restart.swipe = swipe;
            restart.index = index;
            restart.changed = changedFlags;
            VarHandle.storeStoreFence();
            endRestartGroup2.updateScope(restart);
        }
    }

    /** Adds the page-swipe pointer input and graphics layer driven by [swipe]. */
    public static final Modifier swipeable(Modifier modifier, SwipeState swipe) {
        // Both arguments are null-checked first and throw NullPointerException if null.
        modifier.getClass();
        swipe.getClass();
        PointerInputHandler2 handler = new PointerInputHandler2(4);
        handler.receiver = swipe;
        VarHandle.storeStoreFence();
        // pointerInput is keyed on swipe, so the gesture handler restarts only when a different
        // SwipeState is passed.
        Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, swipe, handler);
        GraphicsLayerLambda layerBlock = new GraphicsLayerLambda(1);
        layerBlock.owner = swipe;
        VarHandle.storeStoreFence();
        // The layer block captures the same swipe as the pointer handler, so gestures and drawing
        // share one state.
        return GraphicsLayerModifierKt.graphicsLayer(pointerModifier, layerBlock);
    }

    /**
     * Not a restart group: it runs inside the caller's group, so the order of its remember calls
     * must stay fixed.
     */
    public static final SwipeState rememberCanvasPageSwipe(
        SelectionController ownerState,
        CanvasTouchState bounds,
        boolean snapEnabled,
        boolean edgeSnap,
        boolean dragging,
        Function1 onRelease,
        Composer composer,
        int changedFlags) {
        ownerState.getClass();
        onRelease.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2119183593, changedFlags, -1,
                    "app.calvivio.canvas.rememberCanvasPageSwipe (CanvasPageSwipe.kt:210)");
        }
        Object remembered = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // Created once at this call site and kept even when the SwipeState is rebuilt; the
        // composition cancels it when this call leaves.
        if (remembered == companion.getEmpty()) {
            remembered = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(remembered);
        }
        CoroutineScope scope = (CoroutineScope) remembered;
        // Slots are ownerState masked by 14 and bounds by 112. A slot whose low bits are 4 forces
        // a rebuild, low bits 2 or 6 skip the check, and other values ask composer.changed; for
        // ownerState, flags 0 asks and flags 4 rebuilds. The non-short-circuit | runs both checks,
        // so each composer.changed slot is always visited.
        boolean invalid = ((changedFlags & 14 ^ 6) > 4 && composer.changed(ownerState) || (changedFlags & 6) == 4)
                | ((changedFlags & 112 ^ 48) > 32 && composer.changed(bounds) || (changedFlags & 48) == 32);
        remembered = composer.rememberedValue();
        if (invalid || remembered == companion.getEmpty()) {
            // A rebuild starts from zero offsets and fresh thresholds, dropping any drag in
            // progress, but reuses the existing scope.
            CanvasSwipeThresholds thresholds = new CanvasSwipeThresholds();
            VarHandle.storeStoreFence();
            SwipeState created = new SwipeState();
            remembered = created;
            created.controller = ownerState;
            created.touchState = bounds;
            created.scope = scope;
            created.thresholds = thresholds;
            // Animatable starts at 0 with 0.01 as its visibility threshold, so pageOffset
            // animations settle within 0.01.
            created.pageOffset = AnimatableKt.Animatable(0.0F, 0.01f);
            created.callback = new CallbackLambda(19);
            created.dragOffset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
            created.settleOffset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(remembered);
        }
        SwipeState swipe = (SwipeState) remembered;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-102479118, 0, -1,
                    "app.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
        }
        JarnMotion motion = (JarnMotion) composer.consume(JarnThemeKt.LocalMotion);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        boolean reduceMotion = motion.getReduced();
        // Includes SwipeState identity, so a rebuilt state always gets a new update object;
        // reduceMotion is compared directly. The other slots follow the same 4, 2 or 6 rule with
        // masks 896, 7168, 57344 and 458752.
        boolean changed = composer.changed(swipe)
                | ((changedFlags & 896 ^ 384) > 256 && composer.changed(snapEnabled) || (changedFlags & 384) == 256)
                | ((changedFlags & 7168 ^ 3072) > 2048 && composer.changed(edgeSnap) || (changedFlags & 3072) == 2048)
                | ((changedFlags & 57344 ^ 24576) > 16384 && composer.changed(dragging) || (changedFlags & 24576) == 16384)
                | composer.changed(reduceMotion)
                | ((changedFlags & 458752 ^ 196608) > 131072 && composer.changed(onRelease) || (changedFlags & 196608) == 131072);
        Object rememberedUpdate = composer.rememberedValue();
        if (changed || rememberedUpdate == companion.getEmpty()) {
            DragStateUpdate update = new DragStateUpdate();
            rememberedUpdate = update;
            update.target = swipe;
            update.snapEnabled = snapEnabled;
            update.edgeSnap = edgeSnap;
            update.dragging = dragging;
            // animating receives the theme's reduced-motion flag.
            update.animating = reduceMotion;
            update.onRelease = onRelease;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedUpdate);
        }
        // SideEffect runs the remembered update after each successful composition, so the
        // SwipeState sees these values only once the composition is applied.
        EffectsKt.SideEffect((Function0) rememberedUpdate, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return swipe;
    }
}
