/*
 * Composes the powered-off screen body: a black, full-size box that reports its size into
 * sizeState, takes focus through focusRequester, forwards key events to keyHandler and, depending
 * on the GestureType in powerState, adds a click or pointer-input handler tied to visibleState.
 * Inside the box it places seven animated-visibility children (battery, fps, time, center, volume
 * down, volume up, bottom), all shown or hidden together by visibleState. When compact is set, the
 * first six follow particles in itemMap looked up by name; otherwise each sits at a fixed corner
 * or edge with padding. Callers fill the public fields before composing, because invoke copies
 * them to locals at the start and uses only those.
 */
package app.ui.screens;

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

import animation.AnimatedContentHost;
import animation.ComposableFactory;
import animation.EnterSpec;
import animation.ExitSpec;

import app.home.MediaViewModel;
import app.interaction.InteractionEmitter;
import app.launcher.ComposeUtils;
import app.model.GestureType;
import app.ui.compose.BubbleSimulation;

import bubbles.FloatingAppState;

import foundation.BackgroundModifiers;
import foundation.ClickableModifiers2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import layout.BoxAlignScope;
import layout.BoxPolicies;
import layout.LayoutModifiers;
import layout.SizeModifiers;

import helpers.ComposeNodeHelpers;

import java.lang.invoke.VarHandle;

/**
 * Composable content lambda: Compose calls invoke with a Composer and an Integer of changed flags,
 * and the captured screen state lives in the public fields below.
 */
public final class PoweredOffContent implements Function2 {
    public Modifier modifier;
    public FocusRequester focusRequester;
    /**
     * Called through the key callback and handed to both pointer-input handlers; a new instance
     * makes those remembered callbacks be rebuilt.
     */
    public Function0 keyHandler;
    public InteractionEmitter pressSource;
    public MutableState sizeState;
    /**
     * Its GestureType ordinal picks the gesture modifier: 0 gives a click, 1 and 2 give two
     * pointer-input variants, and any other ordinal throws.
     */
    public State powerState;
    /**
     * Boolean state read once per child to drive all seven animated-visibility blocks, and also
     * passed to the gesture callbacks and the center content.
     */
    public MutableState visibleState;
    /**
     * True switches the first six children from fixed alignment to particle-driven offsets; the
     * bottom child ignores it.
     */
    public boolean compact;
    /**
     * Its particles are looked up by the names battery, fps, time, center, volDown and volUp; a
     * name with no entry yields no offset.
     */
    public BubbleSimulation itemMap;
    /**
     * Passed unchanged into every child's content lambda.
     */
    public long compositeHash;
    public MutableState scaleState;
    public MutableState colorState;
    public int level;
    public MutableState timeState;
    public State batteryLevel;
    public MediaViewModel dataSource;
    public State fpsState;
    /**
     * Shared by the volume-down and volume-up content, which differ only in their variant number.
     */
    public AudioManager audioManager;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier = this.modifier;
        FocusRequester focusRequester = this.focusRequester;
        Function0 keyHandler = this.keyHandler;
        InteractionEmitter pressSource = this.pressSource;
        MutableState sizeState = this.sizeState;
        State powerState = this.powerState;
        MutableState visibleState = this.visibleState;
        boolean compact = this.compact;
        BubbleSimulation itemMap = this.itemMap;
        long compositeHash = this.compositeHash;
        MutableState scaleState = this.scaleState;
        MutableState colorState = this.colorState;
        int level = this.level;
        MutableState timeState = this.timeState;
        State batteryLevel = this.batteryLevel;
        MediaViewModel dataSource = this.dataSource;
        State fpsState = this.fpsState;
        AudioManager audioManager = this.audioManager;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        Unit unit = Unit.INSTANCE;
        // Standard Compose skipping: when the low two bits equal 2 (no argument changed) and the
        // composer permits skipping, the body is bypassed and skipToGroupEnd keeps the previous
        // output.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1993573655, changedFlags, -1, "com.example.home.ui.screens.PoweredOffScreen.<anonymous> (PoweredOffScreen.kt:165)");
            }
            // The chain starts from the caller's modifier, filled to full size and painted black;
            // later steps wrap it in order with size reporting, focus, key events and finally the
            // gesture.
            Modifier backgroundModifier = BackgroundModifiers.background(SizeModifiers.fillSize(modifier, 1.0f), Color.Companion.getBlack_0d7_KjU());
            Object sizeCallback = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Not keyed on anything, so the callback from the first composition, holding the first
            // sizeState, is reused on every recomposition.
            if (sizeCallback == composerCompanion.getEmpty()) {
                StateSetterLambda stateSetter = new StateSetterLambda(2);
                sizeCallback = stateSetter;
                stateSetter.state = sizeState;
                // Orders the field write before the object is published through
                // updateRememberedValue, so anyone reading the remembered value sees the captured
                // state.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(sizeCallback);
            }
            Modifier focusModifier = FocusRequesterModifierKt.focusRequester(OnRemeasuredModifierKt.onSizeChanged(backgroundModifier, (Function1) sizeCallback), focusRequester);
            // Rebuilt whenever keyHandler is a different instance from the last composition, so
            // the key callback never holds an older handler.
            boolean handlerChanged = composer.changed(keyHandler);
            Object keyCallback = composer.rememberedValue();
            if (handlerChanged || keyCallback == composerCompanion.getEmpty()) {
                KeyDownHandler keyDownHandler = new KeyDownHandler();
                keyCallback = keyDownHandler;
                keyDownHandler.callback = keyHandler;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(keyCallback);
            }
            Modifier keyModifier = KeyInputModifierKt.onKeyEvent(focusModifier, (Function1) keyCallback);
            // Reading powerState here subscribes this lambda, so a new GestureType recomposes it
            // and swaps the gesture modifier.
            int ordinal = ((GestureType) powerState.getValue()).ordinal();
            Modifier gestureModifier;
            if (ordinal == 0) {
                // Each branch has its own replace-group key, so the remembered callback of one
                // gesture type is never picked up by another after a switch.
                composer.startReplaceGroup(-254404327);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Object toggleCallback = composer.rememberedValue();
                if (toggleCallback == composerCompanion.getEmpty()) {
                    StateToggleAction stateToggleAction = new StateToggleAction(9);
                    toggleCallback = stateToggleAction;
                    stateToggleAction.state = visibleState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(toggleCallback);
                }
                // Taps run the remembered toggleCallback, which holds visibleState; pressSource is
                // handed to the click modifier.
                gestureModifier = ClickableModifiers2.clickable(modifierCompanion, pressSource, null, false, null, (Function0) toggleCallback, 28);
                composer.endReplaceGroup();
            } else if (ordinal == 1) {
                composer.startReplaceGroup(-254049408);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                boolean pointerHandlerChanged = composer.changed(keyHandler);
                Object pointerCallback = composer.rememberedValue();
                if (pointerHandlerChanged || pointerCallback == composerCompanion.getEmpty()) {
                    // Variant 0 of PointerInputHandler, holding keyHandler and visibleState;
                    // ordinal 2 builds variant 1 from the same inputs.
                    PointerInputHandler pointerInputHandler = new PointerInputHandler(0);
                    pointerCallback = pointerInputHandler;
                    pointerInputHandler.callback = keyHandler;
                    pointerInputHandler.visibleState = visibleState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(pointerCallback);
                }
                // Keyed on Unit, a constant key, with the remembered handler object as the event
                // handler.
                gestureModifier = SuspendingPointerInputFilterKt.pointerInput(modifierCompanion, unit, (PointerInputEventHandler) pointerCallback);
                composer.endReplaceGroup();
            } else {
                if (ordinal != 2) {
                    // Any ordinal outside 0 to 2 throws whatever ComposeUtils.createEmptyState
                    // returns.
                    throw ComposeUtils.createEmptyState(composer, 268886720);
                }
                composer.startReplaceGroup(-253670464);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                boolean pointerHandlerChanged = composer.changed(keyHandler);
                Object pointerCallback = composer.rememberedValue();
                if (pointerHandlerChanged || pointerCallback == composerCompanion.getEmpty()) {
                    PointerInputHandler pointerInputHandler = new PointerInputHandler(1);
                    pointerCallback = pointerInputHandler;
                    pointerInputHandler.callback = keyHandler;
                    pointerInputHandler.visibleState = visibleState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(pointerCallback);
                }
                gestureModifier = SuspendingPointerInputFilterKt.pointerInput(modifierCompanion, unit, (PointerInputEventHandler) pointerCallback);
                composer.endReplaceGroup();
            }
            // The gesture modifier is appended last, after focus and key handling.
            Modifier contentModifier = keyModifier.then(gestureModifier);
            Alignment.Companion alignment = Alignment.Companion;
            // Box-style policy with top-start default alignment; compact children carry no align
            // of their own, so they start at the top-left and are moved only by their offsets.
            MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(alignment.getTopStart(), false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Node emission in the manner of Compose's inline Layout: check the applier, then
            // create the node on the first composition or reuse the existing one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A reusable node lets a recycled composition slot keep its layout node instead of
            // building a new one.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, modifier and composite key hash are written into
            // the node before any child is emitted.
            Composer nodeUpdater = Updater.constructor_impl(composer);
            ComposeNodeHelpers.applyMeasurePolicy(nodeCompanion, nodeUpdater, measurePolicy, nodeUpdater, currentCompositionLocalMap);
            Updater.set_impl(nodeUpdater, materializedModifier, ComposeNodeHelpers.compositeKeyHashSetter(nodeCompanion, nodeUpdater, keyHash, nodeUpdater));
            BoxAlignScope boxScope = BoxAlignScope.INSTANCE;

            // In compact mode each widget follows its simulated particle position; otherwise it is anchored.
            boolean batteryVisible = ((Boolean) visibleState.getValue()).booleanValue();
            // Enter and exit specs come from the factory with default arguments; the same pair is
            // rebuilt for every child.
            EnterSpec batteryEnter = ComposableFactory.enter(null, 3);
            ExitSpec batteryExit = ComposableFactory.exit(null, 3);
            Modifier batteryModifier;
            if (compact) {
                composer.startReplaceGroup(-1188000695);
                // Looked up by name on every composition; with no particle the child gets an empty
                // modifier and stays at the box's top-start.
                FloatingAppState batteryApp = (FloatingAppState) itemMap.particles.get("battery");
                if (batteryApp == null) {
                    composer.startReplaceGroup(-1187965511);
                    composer.endReplaceGroup();
                    batteryModifier = null;
                } else {
                    composer.startReplaceGroup(-1187965510);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // A different particle object rebuilds the offset callback; the same object
                    // keeps the remembered one.
                    boolean appChanged = composer.changed(batteryApp);
                    Object offsetCallback = composer.rememberedValue();
                    if (appChanged || offsetCallback == composerCompanion.getEmpty()) {
                        // Variant 5 holds the battery particle; the other particle children use
                        // variants 0 to 4, one each.
                        IntOffsetProvider intOffsetProvider = new IntOffsetProvider(5);
                        offsetCallback = intOffsetProvider;
                        intOffsetProvider.appState = batteryApp;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(offsetCallback);
                    }
                    // The offset comes from a function rather than a fixed value, so the position
                    // is taken from the particle state through the callback.
                    batteryModifier = LayoutModifiers.offset(modifierCompanion, (Function1) offsetCallback);
                    composer.endReplaceGroup();
                }
                if (batteryModifier == null) {
                    batteryModifier = Modifier.Companion;
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1187810510);
                composer.endReplaceGroup();
                // Top-start corner with 16dp start padding and 8dp top padding.
                batteryModifier = LayoutModifiers.padding(boxScope.align(Modifier.Companion, alignment.getTopStart()), Dp.constructor_impl(16), Dp.constructor_impl(8), 0.0f, 0.0f, 12);
            }
            // Battery content captures scaleState and colorState; the bottom child uses variant 1
            // of the same class with batteryLevel and dataSource instead.
            PoweredOffContent2 poweredOffContent2 = new PoweredOffContent2(0);
            poweredOffContent2.compositeHash = compositeHash;
            poweredOffContent2.state = scaleState;
            poweredOffContent2.extra = colorState;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda per fixed key across recompositions and
            // updates it with this new instance, so the freshly captured states take effect.
            AnimatedContentHost.animatedVisibility(batteryVisible, batteryModifier, batteryEnter, batteryExit, null, ComposableLambdaKt.rememberComposableLambda(1076153593, true, poweredOffContent2, composer, 54), composer, 200064, 16);

            boolean fpsVisible = ((Boolean) visibleState.getValue()).booleanValue();
            EnterSpec fpsEnter = ComposableFactory.enter(null, 3);
            ExitSpec fpsExit = ComposableFactory.exit(null, 3);
            Modifier fpsModifier;
            if (compact) {
                composer.startReplaceGroup(-1186695347);
                // Same lookup and fallback as battery, under the name fps.
                FloatingAppState fpsApp = (FloatingAppState) itemMap.particles.get("fps");
                if (fpsApp == null) {
                    composer.startReplaceGroup(-1186664007);
                    composer.endReplaceGroup();
                    fpsModifier = null;
                } else {
                    composer.startReplaceGroup(-1186664006);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    boolean appChanged = composer.changed(fpsApp);
                    Object offsetCallback = composer.rememberedValue();
                    if (appChanged || offsetCallback == composerCompanion.getEmpty()) {
                        IntOffsetProvider intOffsetProvider = new IntOffsetProvider(0);
                        offsetCallback = intOffsetProvider;
                        intOffsetProvider.appState = fpsApp;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(offsetCallback);
                    }
                    fpsModifier = LayoutModifiers.offset(modifierCompanion, (Function1) offsetCallback);
                    composer.endReplaceGroup();
                }
                if (fpsModifier == null) {
                    fpsModifier = Modifier.Companion;
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1186405807);
                composer.endReplaceGroup();
                Modifier fpsAligned = boxScope.align(Modifier.Companion, alignment.getTopCenter());
                float endPadding = Dp.constructor_impl(16);
                // Top-center with 8dp top padding and 16dp end padding.
                fpsModifier = LayoutModifiers.padding(fpsAligned, 0.0f, Dp.constructor_impl(8), endPadding, 0.0f, 9);
            }
            // FpsLabel captures level and compositeHash only.
            FpsLabel fpsLabel = new FpsLabel();
            fpsLabel.level = level;
            fpsLabel.compositeHash = compositeHash;
            VarHandle.storeStoreFence();
            AnimatedContentHost.animatedVisibility(fpsVisible, fpsModifier, fpsEnter, fpsExit, null, ComposableLambdaKt.rememberComposableLambda(407293794, true, fpsLabel, composer, 54), composer, 200064, 16);

            boolean timeVisible = ((Boolean) visibleState.getValue()).booleanValue();
            EnterSpec timeEnter = ComposableFactory.enter(null, 3);
            ExitSpec timeExit = ComposableFactory.exit(null, 3);
            Modifier timeModifier;
            if (compact) {
                composer.startReplaceGroup(-1185880884);
                // Same lookup and fallback as battery, under the name time.
                FloatingAppState timeApp = (FloatingAppState) itemMap.particles.get("time");
                if (timeApp == null) {
                    composer.startReplaceGroup(-1185848583);
                    composer.endReplaceGroup();
                    timeModifier = null;
                } else {
                    composer.startReplaceGroup(-1185848582);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    boolean appChanged = composer.changed(timeApp);
                    Object offsetCallback = composer.rememberedValue();
                    if (appChanged || offsetCallback == composerCompanion.getEmpty()) {
                        IntOffsetProvider intOffsetProvider = new IntOffsetProvider(1);
                        offsetCallback = intOffsetProvider;
                        intOffsetProvider.appState = timeApp;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(offsetCallback);
                    }
                    timeModifier = LayoutModifiers.offset(modifierCompanion, (Function1) offsetCallback);
                    composer.endReplaceGroup();
                }
                if (timeModifier == null) {
                    timeModifier = Modifier.Companion;
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1185593359);
                composer.endReplaceGroup();
                Modifier timeAligned = boxScope.align(Modifier.Companion, alignment.getTopEnd());
                float endPadding = Dp.constructor_impl(16);
                // Top-end corner with 8dp top padding and 16dp end padding.
                timeModifier = LayoutModifiers.padding(timeAligned, 0.0f, Dp.constructor_impl(8), endPadding, 0.0f, 9);
            }
            // Variant 2 of PoweredOffComposables takes timeState as its target; variants 0 and 1
            // below take audioManager.
            PoweredOffComposables poweredOffComposables = new PoweredOffComposables(2);
            poweredOffComposables.compositeHash = compositeHash;
            poweredOffComposables.target = timeState;
            VarHandle.storeStoreFence();
            AnimatedContentHost.animatedVisibility(timeVisible, timeModifier, timeEnter, timeExit, null, ComposableLambdaKt.rememberComposableLambda(1000782465, true, poweredOffComposables, composer, 54), composer, 200064, 16);

            boolean centerVisible = ((Boolean) visibleState.getValue()).booleanValue();
            EnterSpec centerEnter = ComposableFactory.enter(null, 3);
            ExitSpec centerExit = ComposableFactory.exit(null, 3);
            Modifier centerModifier;
            if (compact) {
                composer.startReplaceGroup(-1185101110);
                FloatingAppState centerApp = (FloatingAppState) itemMap.particles.get("center");
                if (centerApp == null) {
                    composer.startReplaceGroup(-1185067476);
                    composer.endReplaceGroup();
                    centerModifier = null;
                } else {
                    composer.startReplaceGroup(-1185067475);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    boolean appChanged = composer.changed(centerApp);
                    Object offsetCallback = composer.rememberedValue();
                    if (appChanged || offsetCallback == composerCompanion.getEmpty()) {
                        IntOffsetProvider intOffsetProvider = new IntOffsetProvider(2);
                        offsetCallback = intOffsetProvider;
                        intOffsetProvider.appState = centerApp;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(offsetCallback);
                    }
                    // Width stays at 80% of the box even when offset, so the center content keeps
                    // its size in both layouts.
                    centerModifier = SizeModifiers.fillWidth(LayoutModifiers.offset(modifierCompanion, (Function1) offsetCallback), 0.8f);
                    composer.endReplaceGroup();
                }
                if (centerModifier == null) {
                    // A missing center particle still keeps the 80% width, unlike the other
                    // fallbacks, which are empty modifiers.
                    centerModifier = SizeModifiers.fillWidth(Modifier.Companion, 0.8f);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1184820188);
                composer.endReplaceGroup();
                // Centered in the box at 80% of its width.
                centerModifier = SizeModifiers.fillWidth(boxScope.align(Modifier.Companion, alignment.getCenter()), 0.8f);
            }
            // The center content captures visibleState, batteryLevel, dataSource, fpsState and
            // compositeHash, more inputs than any other child.
            VolumeIndicator volumeIndicator = new VolumeIndicator();
            volumeIndicator.compositeHash = compositeHash;
            volumeIndicator.visibleState = visibleState;
            volumeIndicator.batteryLevel = batteryLevel;
            volumeIndicator.dataSource = dataSource;
            volumeIndicator.fpsState = fpsState;
            VarHandle.storeStoreFence();
            AnimatedContentHost.animatedVisibility(centerVisible, centerModifier, centerEnter, centerExit, null, ComposableLambdaKt.rememberComposableLambda(1594271136, true, volumeIndicator, composer, 54), composer, 200064, 16);

            boolean volumeDownVisible = ((Boolean) visibleState.getValue()).booleanValue();
            EnterSpec volumeDownEnter = ComposableFactory.enter(null, 3);
            ExitSpec volumeDownExit = ComposableFactory.exit(null, 3);
            Modifier volumeDownModifier;
            if (compact) {
                composer.startReplaceGroup(-1182019927);
                FloatingAppState volumeDownApp = (FloatingAppState) itemMap.particles.get("volDown");
                if (volumeDownApp == null) {
                    composer.startReplaceGroup(-1181984743);
                    composer.endReplaceGroup();
                    volumeDownModifier = null;
                } else {
                    composer.startReplaceGroup(-1181984742);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    boolean appChanged = composer.changed(volumeDownApp);
                    Object offsetCallback = composer.rememberedValue();
                    if (appChanged || offsetCallback == composerCompanion.getEmpty()) {
                        IntOffsetProvider intOffsetProvider = new IntOffsetProvider(3);
                        offsetCallback = intOffsetProvider;
                        intOffsetProvider.appState = volumeDownApp;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(offsetCallback);
                    }
                    volumeDownModifier = LayoutModifiers.offset(modifierCompanion, (Function1) offsetCallback);
                    composer.endReplaceGroup();
                }
                if (volumeDownModifier == null) {
                    volumeDownModifier = Modifier.Companion;
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1181829525);
                composer.endReplaceGroup();
                // Bottom-start corner with 16dp start and bottom padding.
                Modifier volumeDownAligned = boxScope.align(Modifier.Companion, alignment.getBottomStart());
                float edgePadding = 16;
                volumeDownModifier = LayoutModifiers.padding(volumeDownAligned, Dp.constructor_impl(edgePadding), 0.0f, 0.0f, Dp.constructor_impl(edgePadding), 6);
            }
            PoweredOffComposables poweredOffComposables2 = new PoweredOffComposables(0);
            poweredOffComposables2.target = audioManager;
            poweredOffComposables2.compositeHash = compositeHash;
            VarHandle.storeStoreFence();
            AnimatedContentHost.animatedVisibility(volumeDownVisible, volumeDownModifier, volumeDownEnter, volumeDownExit, null, ComposableLambdaKt.rememberComposableLambda(-2107207489, true, poweredOffComposables2, composer, 54), composer, 200064, 16);

            boolean volumeUpVisible = ((Boolean) visibleState.getValue()).booleanValue();
            EnterSpec volumeUpEnter = ComposableFactory.enter(null, 3);
            ExitSpec volumeUpExit = ComposableFactory.exit(null, 3);
            Modifier volumeUpModifier;
            if (compact) {
                composer.startReplaceGroup(-1180686741);
                FloatingAppState volumeUpApp = (FloatingAppState) itemMap.particles.get("volUp");
                if (volumeUpApp == null) {
                    composer.startReplaceGroup(-1180653479);
                    composer.endReplaceGroup();
                    volumeUpModifier = null;
                } else {
                    composer.startReplaceGroup(-1180653478);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    boolean appChanged = composer.changed(volumeUpApp);
                    Object offsetCallback = composer.rememberedValue();
                    if (appChanged || offsetCallback == composerCompanion.getEmpty()) {
                        IntOffsetProvider intOffsetProvider = new IntOffsetProvider(4);
                        offsetCallback = intOffsetProvider;
                        intOffsetProvider.appState = volumeUpApp;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(offsetCallback);
                    }
                    volumeUpModifier = LayoutModifiers.offset(modifierCompanion, (Function1) offsetCallback);
                    composer.endReplaceGroup();
                }
                if (volumeUpModifier == null) {
                    volumeUpModifier = Modifier.Companion;
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1180498385);
                composer.endReplaceGroup();
                Modifier volumeUpAligned = boxScope.align(Modifier.Companion, alignment.getBottomEnd());
                float edgePadding = 16;
                volumeUpModifier = LayoutModifiers.padding(volumeUpAligned, 0.0f, 0.0f, Dp.constructor_impl(edgePadding), Dp.constructor_impl(edgePadding), 3);
            }
            // Volume up captures the same audioManager as volume down and differs only in its
            // variant number, 1.
            PoweredOffComposables poweredOffComposables3 = new PoweredOffComposables(1);
            poweredOffComposables3.target = audioManager;
            poweredOffComposables3.compositeHash = compositeHash;
            VarHandle.storeStoreFence();
            AnimatedContentHost.animatedVisibility(volumeUpVisible, volumeUpModifier, volumeUpEnter, volumeUpExit, null, ComposableLambdaKt.rememberComposableLambda(-1513718818, true, poweredOffComposables3, composer, 54), composer, 200064, 16);

            // The bottom child has no particle lookup, so it stays bottom-centered with 16dp start
            // and bottom padding even in compact mode.
            boolean bottomVisible = ((Boolean) visibleState.getValue()).booleanValue();
            EnterSpec bottomEnter = ComposableFactory.enter(null, 3);
            ExitSpec bottomExit = ComposableFactory.exit(null, 3);
            Modifier bottomAligned = boxScope.align(Modifier.Companion, alignment.getBottomCenter());
            float bottomPadding = 16;
            Modifier bottomModifier = LayoutModifiers.padding(bottomAligned, Dp.constructor_impl(bottomPadding), 0.0f, 0.0f, Dp.constructor_impl(bottomPadding), 6);
            PoweredOffContent2 poweredOffContent22 = new PoweredOffContent2(1);
            poweredOffContent22.state = batteryLevel;
            poweredOffContent22.compositeHash = compositeHash;
            poweredOffContent22.extra = dataSource;
            VarHandle.storeStoreFence();
            AnimatedContentHost.animatedVisibility(bottomVisible, bottomModifier, bottomEnter, bottomExit, null, ComposableLambdaKt.rememberComposableLambda(-920230147, true, poweredOffContent22, composer, 54), composer, 200064, 16);
            // Closes the box node; all seven children emitted above become its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return unit;
        }
        // Skipped pass: Compose keeps the previous contents of this group.
        composer.skipToGroupEnd();
        return unit;
    }
}
