/*
 * Builds the content of a powered-off screen as a Compose block taking a Composer and a
 * changed-flags int. It emits a black, full-size Box that reports its size through a remembered
 * callback, attaches the focus requester, and sends key events to a handler built from `onRetry`.
 * It also adds one wake gesture chosen by the ordinal of the current `WakeMode`. Inside the Box,
 * seven `AnimatedVisibility` overlays fade in and out together with `visibleState`. When
 * `showOverlays` is set, six of them are positioned by offsets taken from named entries in
 * `metrics.bodies`; otherwise they use Box alignment and padding. Every field is copied to a local
 * on entry, so all of them must be assigned first.
 */
package app.ui;

import android.media.AudioManager;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.coroutines.WidgetViewModel;
import app.floating.FloatingAppState;
import app.jingle.model.WakeMode;
import app.nodes.ComposeHelpers;
import ui.components.apps.ObstacleSimulation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import kotlin.Unit;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class PoweredOffContent implements Function2 {
    public Modifier modifier;
    public FocusRequester focusRequester;
    /**
     * Captured by the key handler and by both pointer gesture handlers. It is also the key that
     * rebuilds those remembered handlers when it changes.
     */
    public Function0 onRetry;
    /**
     * Used only as the interaction source of the click in the first wake mode.
     */
    public MutableInteractionSource scrollState;
    /**
     * Only handed to the size-change callback, which is created once and never rebuilt.
     */
    public MutableState focusedFlag;
    /**
     * Its value is cast to `WakeMode`, and its ordinal picks the wake gesture; ordinals beyond 2
     * throw.
     */
    public State powerState;
    /**
     * Read once per overlay to decide visibility, and also handed to the click toggle, the gesture
     * handlers and the center overlay.
     */
    public MutableState visibleState;
    /**
     * When true, overlay positions come from `metrics.bodies`; when false, they come from fixed
     * Box alignments.
     */
    public boolean showOverlays;
    /**
     * Only its `bodies` map is read, looked up with six string keys.
     */
    public ObstacleSimulation metrics;
    /**
     * Passed unchanged to each overlay content lambda.
     */
    public long startTime;
    public MutableState batteryLevel;
    public MutableState frameCount;
    public int clockOffset;
    public MutableState timeState;
    public State volumeState;
    public WidgetViewModel mediaController;
    public State brightnessState;
    public AudioManager audioManager;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        FocusRequester focusRequester = this.focusRequester;
        Function0 onRetry = this.onRetry;
        MutableInteractionSource scrollState = this.scrollState;
        MutableState focusedFlag = this.focusedFlag;
        State powerState = this.powerState;
        MutableState visibleState = this.visibleState;
        boolean showOverlays = this.showOverlays;
        ObstacleSimulation metrics = this.metrics;
        long startTime = this.startTime;
        MutableState batteryLevel = this.batteryLevel;
        MutableState frameCount = this.frameCount;
        int clockOffset = this.clockOffset;
        MutableState timeState = this.timeState;
        State volumeState = this.volumeState;
        WidgetViewModel mediaController = this.mediaController;
        State brightnessState = this.brightnessState;
        AudioManager audioManager = this.audioManager;
        Modifier gestureModifier;
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // If the low two bits of the flags equal 2, the composer may skip the whole body and keep
        // the previous output.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1993573655, changedFlags, -1, "dev.example.home.ui.screens.PoweredOffScreen.<anonymous> (PoweredOffScreen.kt:165)");
            }
            // The background call's mask 2 leaves the shape argument at its default, so the null
            // shape is replaced.
            Modifier backgroundModifier = BackgroundKt.background_bw27NRU$default(SizeKt.fillMaxSize(modifier, 1.0f), Color.Companion.getBlack_0d7_KjU(), null, 2, null);
            // The remember pattern: `rememberedValue` returns the Empty marker only on first
            // composition. The callback is created then and reused afterwards, so a later change
            // to `focusedFlag` is not picked up.
            Object remembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (remembered == companion.getEmpty()) {
                SizeChangeLambda sizeChangeLambda = new SizeChangeLambda(15);
                sizeChangeLambda.state = focusedFlag;
                remembered = sizeChangeLambda;
                composer.updateRememberedValue(remembered);
            }
            // The size callback and the focus requester are chained onto the black background,
            // ahead of key and gesture handling.
            Modifier focusModifier = FocusRequesterModifierKt.focusRequester(OnRemeasuredModifierKt.onSizeChanged(backgroundModifier, (Function1) remembered), focusRequester);
            boolean changed2 = composer.changed(onRetry);
            Object remembered2 = composer.rememberedValue();
            // Keyed on `onRetry`: a new callback instance replaces the stored handler, so key
            // presses never call a stale callback.
            if (changed2 || remembered2 == companion.getEmpty()) {
                KeyDownHandler keyDownHandler = new KeyDownHandler();
                keyDownHandler.onKeyDown = onRetry;
                remembered2 = keyDownHandler;
                composer.updateRememberedValue(remembered2);
            }
            // Key events are attached before the wake gesture, so the key handler sits earlier in
            // the modifier chain.
            Modifier keyModifier = KeyInputModifierKt.onKeyEvent(focusModifier, (Function1) remembered2);
            // Wake interaction: a plain click, or one of two pointer gesture handlers
            int ordinal = ((WakeMode) powerState.getValue()).ordinal();
            // Each mode runs in its own replace group with its own key. Switching modes therefore
            // discards the other branch's remembered handler rather than reusing it by position.
            if (ordinal == 0) {
                composer.startReplaceGroup(-254404327);
                Modifier modifier2 = Modifier.Companion;
                Object remembered3 = composer.rememberedValue();
                if (remembered3 == companion.getEmpty()) {
                    StateToggleAction toggleAction = new StateToggleAction(0);
                    toggleAction.state = visibleState;
                    remembered3 = toggleAction;
                    composer.updateRememberedValue(remembered3);
                }
                // A plain click; mask 28 (binary 11100) leaves the three arguments passed as null
                // or false at their defaults. The toggle is remembered once and not keyed on
                // `visibleState`.
                gestureModifier = ClickableKt.clickable_O2vRcR0$default(modifier2, scrollState, null, false, null, null, (Function0) remembered3, 28, null);
                composer.endReplaceGroup();
            } else if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal other than 0, 1 or 2 ends composition with the exception built
                    // by the helper, rather than silently drawing no gesture.
                    throw ComposeHelpers.startReplaceGroupAndCreate(composer, 268886720);
                }
                composer.startReplaceGroup(-253670464);
                Modifier modifier3 = Modifier.Companion;
                boolean changed4 = composer.changed(onRetry);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == companion.getEmpty()) {
                    // Ordinal 2 uses gesture handler kind 1, while ordinal 1 below uses kind 0.
                    // Both capture `onRetry` and `visibleState` and are rebuilt when `onRetry`
                    // changes.
                    GestureHandler gestureHandler = new GestureHandler(1);
                    gestureHandler.action = onRetry;
                    gestureHandler.state = visibleState;
                    remembered4 = gestureHandler;
                    composer.updateRememberedValue(remembered4);
                }
                // The pointer-input key is the constant `Unit.INSTANCE`, so the key itself never
                // changes between compositions.
                gestureModifier = SuspendingPointerInputFilterKt.pointerInput(modifier3, Unit.INSTANCE, (PointerInputEventHandler) remembered4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-254049408);
                Modifier modifier4 = Modifier.Companion;
                boolean changed5 = composer.changed(onRetry);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == companion.getEmpty()) {
                    GestureHandler gestureHandler = new GestureHandler(0);
                    gestureHandler.action = onRetry;
                    gestureHandler.state = visibleState;
                    remembered5 = gestureHandler;
                    composer.updateRememberedValue(remembered5);
                }
                gestureModifier = SuspendingPointerInputFilterKt.pointerInput(modifier4, Unit.INSTANCE, (PointerInputEventHandler) remembered5);
                composer.endReplaceGroup();
            }
            // The gesture modifier starts from a fresh `Modifier` and is appended after the key
            // modifier.
            Modifier combinedModifier = keyModifier.then(gestureModifier);
            Alignment topStart = Alignment.Companion.getTopStart();
            // A Box layout aligned to the top start with `propagateMinConstraints` false. This
            // alignment is what unaligned overlays fall back to.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, combinedModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Emitting a layout node needs an applier, so a missing one is reported before any
            // node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first insertion a new UI node is created with the constructor; on recomposition
            // the existing node is reused. This node stays open until `endNode` after the last
            // overlay.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            // Measure policy and composition locals are set first, then the materialized modifier
            // is applied together with the composite key hash.
            ComposeHelpers.setNodeMeasureAndLocals(companion2, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materializedModifier, ComposeHelpers.initNodeUpdater(companion2, nodeComposer, keyHash, nodeComposer));
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each overlay reads the same state separately, so all seven fade in and out together.
            // Each gets its own fade transitions with default specs (mask 3).
            boolean visible = ((Boolean) visibleState.getValue()).booleanValue();
            EnterTransition enterTransition = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
            ExitTransition exitTransition = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
            Modifier fpsModifier;
            // Battery slot. With overlays on, it is placed by the offset of the "battery" body. If
            // that entry is missing, a plain `Modifier` is used, so the element sits at the Box's
            // top start. Without overlays, it is aligned top start with 16dp start and 8dp top
            // padding.
            if (showOverlays) {
                composer.startReplaceGroup(-1188000695);
                FloatingAppState floatingAppState = (FloatingAppState) metrics.bodies.get("battery");
                if (floatingAppState != null) {
                    // The null and non-null cases use different group keys, so a body appearing or
                    // disappearing does not reuse the other case's remembered slot.
                    composer.startReplaceGroup(-1187965510);
                    Modifier modifier5 = Modifier.Companion;
                    boolean changed6 = composer.changed(floatingAppState);
                    Object remembered6 = composer.rememberedValue();
                    // Rebuilt when the looked-up body object changes. `OffsetLambda` kind 5 is
                    // used for battery; the other kinds go to the other slots.
                    if (changed6 || remembered6 == companion.getEmpty()) {
                        OffsetLambda offsetLambda = new OffsetLambda(5);
                        offsetLambda.source = floatingAppState;
                        remembered6 = offsetLambda;
                        composer.updateRememberedValue(remembered6);
                    }
                    // The lambda form of `offset` is evaluated at placement, so position changes
                    // read inside it can move the element without rebuilding this modifier.
                    fpsModifier = OffsetKt.offset(modifier5, (Function1) remembered6);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1187965511);
                    fpsModifier = null;
                    composer.endReplaceGroup();
                }
                Modifier modifier6 = fpsModifier == null ? Modifier.Companion : fpsModifier;
                composer.endReplaceGroup();
                fpsModifier = modifier6;
            } else {
                composer.startReplaceGroup(-1187810510);
                // An empty group keeps the group structure consistent with the overlays-on branch.
                composer.endReplaceGroup();
                // Padding mask 12 (binary 1100) leaves the end and bottom padding at their default
                // of zero.
                fpsModifier = PaddingKt.padding_qDBjuR0$default(boxScope.align(Modifier.Companion, topStart), Dp.constructor_impl(16), Dp.constructor_impl(8), 0.0f, 0.0f, 12, null);
            }
            // Content kind 0 receives `startTime`, `batteryLevel` and `frameCount`, stored in its
            // `startTime`, `state` and `target` fields.
            PoweredOffContentLambda batteryContent = new PoweredOffContentLambda(0);
            batteryContent.startTime = startTime;
            batteryContent.state = batteryLevel;
            batteryContent.target = frameCount;
            // The composable lambda is remembered under a fixed key with tracking on. For
            // `AnimatedVisibility`, default mask 16 (bit 4) marks the label argument as default,
            // so the null label is replaced.
            AnimatedVisibilityKt.AnimatedVisibility(visible, fpsModifier, enterTransition, exitTransition, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1076153593, true, batteryContent, composer, 54), composer, 200064, 16);
            boolean visible2 = ((Boolean) visibleState.getValue()).booleanValue();
            EnterTransition enterTransition2 = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
            ExitTransition exitTransition2 = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
            Modifier fpsModifier2;
            if (showOverlays) {
                composer.startReplaceGroup(-1186695347);
                // "fps" slot, using `OffsetLambda` kind 0. Without overlays, it is aligned top
                // center with 8dp top and 16dp end padding; mask 9 zeroes the start and bottom
                // padding.
                FloatingAppState floatingAppState2 = (FloatingAppState) metrics.bodies.get("fps");
                if (floatingAppState2 != null) {
                    composer.startReplaceGroup(-1186664006);
                    Modifier modifier7 = Modifier.Companion;
                    boolean changed7 = composer.changed(floatingAppState2);
                    Object remembered7 = composer.rememberedValue();
                    if (changed7 || remembered7 == companion.getEmpty()) {
                        OffsetLambda offsetLambda = new OffsetLambda(0);
                        offsetLambda.source = floatingAppState2;
                        remembered7 = offsetLambda;
                        composer.updateRememberedValue(remembered7);
                    }
                    fpsModifier2 = OffsetKt.offset(modifier7, (Function1) remembered7);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1186664007);
                    fpsModifier2 = null;
                    composer.endReplaceGroup();
                }
                Modifier modifier8 = fpsModifier2 == null ? Modifier.Companion : fpsModifier2;
                composer.endReplaceGroup();
                fpsModifier2 = modifier8;
            } else {
                composer.startReplaceGroup(-1186405807);
                composer.endReplaceGroup();
                fpsModifier2 = PaddingKt.padding_qDBjuR0$default(boxScope.align(Modifier.Companion, Alignment.Companion.getTopCenter()), 0.0f, Dp.constructor_impl(8), Dp.constructor_impl(16), 0.0f, 9, null);
            }
            // Stats content kind 0 receives `clockOffset` and `startTime`.
            StatsComposable statsContent = new StatsComposable(0);
            statsContent.clockOffset = clockOffset;
            statsContent.startTime = startTime;
            AnimatedVisibilityKt.AnimatedVisibility(visible2, fpsModifier2, enterTransition2, exitTransition2, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(407293794, true, statsContent, composer, 54), composer, 200064, 16);
            boolean visible3 = ((Boolean) visibleState.getValue()).booleanValue();
            EnterTransition enterTransition3 = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
            ExitTransition exitTransition3 = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
            Modifier fpsModifier3;
            if (showOverlays) {
                composer.startReplaceGroup(-1185880884);
                // "time" slot, using `OffsetLambda` kind 1. Its fallback is aligned top end, with
                // the same 8dp top and 16dp end padding as the fps slot.
                FloatingAppState floatingAppState3 = (FloatingAppState) metrics.bodies.get("time");
                if (floatingAppState3 != null) {
                    composer.startReplaceGroup(-1185848582);
                    Modifier modifier9 = Modifier.Companion;
                    boolean changed8 = composer.changed(floatingAppState3);
                    Object remembered8 = composer.rememberedValue();
                    if (changed8 || remembered8 == companion.getEmpty()) {
                        OffsetLambda offsetLambda = new OffsetLambda(1);
                        offsetLambda.source = floatingAppState3;
                        remembered8 = offsetLambda;
                        composer.updateRememberedValue(remembered8);
                    }
                    fpsModifier3 = OffsetKt.offset(modifier9, (Function1) remembered8);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1185848583);
                    fpsModifier3 = null;
                    composer.endReplaceGroup();
                }
                Modifier modifier10 = fpsModifier3 == null ? Modifier.Companion : fpsModifier3;
                composer.endReplaceGroup();
                fpsModifier3 = modifier10;
            } else {
                composer.startReplaceGroup(-1185593359);
                composer.endReplaceGroup();
                fpsModifier3 = PaddingKt.padding_qDBjuR0$default(boxScope.align(Modifier.Companion, Alignment.Companion.getTopEnd()), 0.0f, Dp.constructor_impl(8), Dp.constructor_impl(16), 0.0f, 9, null);
            }
            LabelComposable timeContent = new LabelComposable(0);
            timeContent.startTime = startTime;
            timeContent.state = timeState;
            AnimatedVisibilityKt.AnimatedVisibility(visible3, fpsModifier3, enterTransition3, exitTransition3, null, ComposableLambdaKt.rememberComposableLambda(1000782465, true, timeContent, composer, 54), composer, 200064, 16);
            boolean visible4 = ((Boolean) visibleState.getValue()).booleanValue();
            EnterTransition enterTransition4 = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
            ExitTransition exitTransition4 = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
            Modifier fpsModifier4;
            if (showOverlays) {
                composer.startReplaceGroup(-1185101110);
                // "center" slot. Unlike the other slots, it keeps 80 percent width in all three
                // cases: offset, missing body and aligned center. For example, in a 1000px-wide
                // Box it is 800px wide.
                FloatingAppState floatingAppState4 = (FloatingAppState) metrics.bodies.get("center");
                if (floatingAppState4 != null) {
                    composer.startReplaceGroup(-1185067475);
                    Modifier modifier11 = Modifier.Companion;
                    boolean changed9 = composer.changed(floatingAppState4);
                    Object remembered9 = composer.rememberedValue();
                    if (changed9 || remembered9 == companion.getEmpty()) {
                        OffsetLambda offsetLambda = new OffsetLambda(2);
                        offsetLambda.source = floatingAppState4;
                        remembered9 = offsetLambda;
                        composer.updateRememberedValue(remembered9);
                    }
                    // Width is applied after the offset, so the offset moves an element that is
                    // already sized to 80 percent.
                    fpsModifier4 = SizeKt.fillMaxWidth(OffsetKt.offset(modifier11, (Function1) remembered9), 0.8f);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1185067476);
                    fpsModifier4 = null;
                    composer.endReplaceGroup();
                }
                // A missing "center" body falls back to the 80 percent width alone, with no
                // alignment, so the element sits at the Box's top start.
                if (fpsModifier4 == null) {
                    fpsModifier4 = SizeKt.fillMaxWidth(Modifier.Companion, 0.8f);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1184820188);
                composer.endReplaceGroup();
                fpsModifier4 = SizeKt.fillMaxWidth(boxScope.align(Modifier.Companion, Alignment.Companion.getCenter()), 0.8f);
            }
            // Center content kind 0 receives `startTime`, `visibleState`, `volumeState`,
            // `mediaController` and `brightnessState`, the most inputs of any overlay.
            ComposableContentLambda centerContent = new ComposableContentLambda(0);
            centerContent.startTime = startTime;
            centerContent.visibleState = visibleState;
            centerContent.volumeState = volumeState;
            centerContent.mediaController = mediaController;
            centerContent.brightnessState = brightnessState;
            AnimatedVisibilityKt.AnimatedVisibility(visible4, fpsModifier4, enterTransition4, exitTransition4, null, ComposableLambdaKt.rememberComposableLambda(1594271136, true, centerContent, composer, 54), composer, 200064, 16);
            boolean visible5 = ((Boolean) visibleState.getValue()).booleanValue();
            EnterTransition enterTransition5 = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
            ExitTransition exitTransition5 = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
            Modifier fpsModifier5;
            if (showOverlays) {
                composer.startReplaceGroup(-1182019927);
                // "volDown" slot, using `OffsetLambda` kind 3. Its fallback is aligned bottom
                // start with 16dp start and 16dp bottom padding (mask 6 zeroes the top and end
                // padding).
                FloatingAppState floatingAppState5 = (FloatingAppState) metrics.bodies.get("volDown");
                if (floatingAppState5 != null) {
                    composer.startReplaceGroup(-1181984742);
                    Modifier modifier12 = Modifier.Companion;
                    boolean changed10 = composer.changed(floatingAppState5);
                    Object remembered10 = composer.rememberedValue();
                    if (changed10 || remembered10 == companion.getEmpty()) {
                        OffsetLambda offsetLambda = new OffsetLambda(3);
                        offsetLambda.source = floatingAppState5;
                        remembered10 = offsetLambda;
                        composer.updateRememberedValue(remembered10);
                    }
                    fpsModifier5 = OffsetKt.offset(modifier12, (Function1) remembered10);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1181984743);
                    fpsModifier5 = null;
                    composer.endReplaceGroup();
                }
                Modifier modifier13 = fpsModifier5 == null ? Modifier.Companion : fpsModifier5;
                composer.endReplaceGroup();
                fpsModifier5 = modifier13;
            } else {
                composer.startReplaceGroup(-1181829525);
                composer.endReplaceGroup();
                fpsModifier5 = PaddingKt.padding_qDBjuR0$default(boxScope.align(Modifier.Companion, Alignment.Companion.getBottomStart()), Dp.constructor_impl(16), 0.0f, 0.0f, Dp.constructor_impl(16), 6, null);
            }
            // Volume content kind 0 for this slot and kind 1 for the next; both receive
            // `audioManager` and `startTime`.
            VolumeButtonsLambda volumeDownContent = new VolumeButtonsLambda(0);
            volumeDownContent.audioManager = audioManager;
            volumeDownContent.startTime = startTime;
            AnimatedVisibilityKt.AnimatedVisibility(visible5, fpsModifier5, enterTransition5, exitTransition5, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-2107207489, true, volumeDownContent, composer, 54), composer, 200064, 16);
            boolean visible6 = ((Boolean) visibleState.getValue()).booleanValue();
            EnterTransition enterTransition6 = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
            ExitTransition exitTransition6 = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
            Modifier fpsModifier6;
            if (showOverlays) {
                composer.startReplaceGroup(-1180686741);
                // "volUp" slot, using `OffsetLambda` kind 4. Its fallback is aligned bottom end
                // with 16dp end and 16dp bottom padding (mask 3 zeroes the start and top padding).
                FloatingAppState floatingAppState6 = (FloatingAppState) metrics.bodies.get("volUp");
                if (floatingAppState6 != null) {
                    composer.startReplaceGroup(-1180653478);
                    Modifier modifier14 = Modifier.Companion;
                    boolean changed11 = composer.changed(floatingAppState6);
                    Object remembered11 = composer.rememberedValue();
                    if (changed11 || remembered11 == companion.getEmpty()) {
                        OffsetLambda offsetLambda = new OffsetLambda(4);
                        offsetLambda.source = floatingAppState6;
                        remembered11 = offsetLambda;
                        composer.updateRememberedValue(remembered11);
                    }
                    fpsModifier6 = OffsetKt.offset(modifier14, (Function1) remembered11);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1180653479);
                    fpsModifier6 = null;
                    composer.endReplaceGroup();
                }
                Modifier modifier15 = fpsModifier6 == null ? Modifier.Companion : fpsModifier6;
                composer.endReplaceGroup();
                fpsModifier6 = modifier15;
            } else {
                composer.startReplaceGroup(-1180498385);
                composer.endReplaceGroup();
                fpsModifier6 = PaddingKt.padding_qDBjuR0$default(boxScope.align(Modifier.Companion, Alignment.Companion.getBottomEnd()), 0.0f, 0.0f, Dp.constructor_impl(16), Dp.constructor_impl(16), 3, null);
            }
            VolumeButtonsLambda volumeUpContent = new VolumeButtonsLambda(1);
            volumeUpContent.audioManager = audioManager;
            volumeUpContent.startTime = startTime;
            AnimatedVisibilityKt.AnimatedVisibility(visible6, fpsModifier6, enterTransition6, exitTransition6, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1513718818, true, volumeUpContent, composer, 54), composer, 200064, 16);
            boolean visible7 = ((Boolean) visibleState.getValue()).booleanValue();
            EnterTransition enterTransition7 = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
            ExitTransition exitTransition7 = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
            // The seventh overlay ignores `showOverlays` and `metrics`. It is always aligned
            // bottom center with 16dp start and bottom padding.
            Modifier bottomModifier = PaddingKt.padding_qDBjuR0$default(boxScope.align(Modifier.Companion, Alignment.Companion.getBottomCenter()), Dp.constructor_impl(16), 0.0f, 0.0f, Dp.constructor_impl(16), 6, null);
            // The same content class as the battery slot, but kind 1. Here `state` holds
            // `volumeState` and `target` holds `mediaController`, so these fields carry different
            // types depending on kind.
            PoweredOffContentLambda bottomContent = new PoweredOffContentLambda(1);
            bottomContent.state = volumeState;
            bottomContent.startTime = startTime;
            bottomContent.target = mediaController;
            AnimatedVisibilityKt.AnimatedVisibility(visible7, bottomModifier, enterTransition7, exitTransition7, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-920230147, true, bottomContent, composer, 54), composer, 200064, 16);
            // Closes the Box node opened by `startReusableNode`; every overlay above is emitted as
            // a child of that node.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously composed Box and overlays in place without reading
            // any of the states.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
