/*
 * Lays out the trackpad screen inside a column node that it creates or reuses by hand. The column
 * holds a header with the back action, three pressed indicators read from Boolean states, and a
 * trackpad surface driven by five cached callbacks. Each callback is remembered in the composer
 * and rebuilt only when the values it is keyed on are reported changed. The drag handler, both
 * position actions and the value lambda share the same xPosition and yPosition states. All fields
 * must be set before invoke runs.
 */
package app.ui;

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

import app.gesture2.TalviVoComponentsKt;
import app.layout.NodeKeyHelpers;
import app.library.DispatchLambda2;
import app.library.DispatchTask;
import app.library.ValueFactory;
import app.nodes.ComposeHelpers;
import app.update.ScreenInfo;
import app.ui.settings2.ScreenHeaderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

// Composable body of the trackpad screen: header, button indicators and the trackpad surface in a column.
public final class TrackpadContent implements Function3 {
    /**
     * Captured by the drag handler; a change in either offset, reported by composer.changed,
     * rebuilds that handler.
     */
    public float offsetX;
    public float offsetY;
    public CoroutineScope viewModel;
    public Function0 onBack;
    public ScreenInfo settings;
    /**
     * Shared by the drag handler, both position actions and the value lambda. They are not
     * compared as keys, so replacing these instances alone does not rebuild any callback.
     */
    public MutableFloatState xPosition;
    public MutableFloatState yPosition;
    /**
     * Each value is cast to Boolean and unboxed, so a state holding null or a non-Boolean throws.
     */
    public State upPressed;
    public State leftPressed;
    public State rightPressed;

    @Override
    public Object invoke(Object paddingObject, Object composerObject, Object changedObject) {
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        Function0 onBack = this.onBack;
        CoroutineScope viewModel = this.viewModel;
        ScreenInfo settings = this.settings;
        MutableFloatState xPosition = this.xPosition;
        MutableFloatState yPosition = this.yPosition;
        State upPressed = this.upPressed;
        State leftPressed = this.leftPressed;
        State rightPressed = this.rightPressed;
        PaddingValues padding = (PaddingValues) paddingObject;
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // Null check on the padding before any composing starts.
        padding.getClass();
        // When bits 1 and 2 are clear, the composer compares the padding and merges in 4 (changed)
        // or 2 (same). Example: changed 0 with the same padding becomes 2, and 2 & 0x13 is 2, not
        // 18, so shouldExecute gets true.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // A masked value of 18 asks shouldExecute with false and any other value asks with true; a
        // false answer skips to the group end.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-827568915, changed, -1,
                        "dev.sample.home.ui.screens.TrackpadScreen.<anonymous> (TrackpadScreen.kt:82)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Fills the available size, applies the scaffold padding, and then adds the system bar
            // insets on top of it.
            Modifier columnModifier = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(SizeKt.fillMaxSize(companion, 1.0F), padding));
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The composite key hash is the int the node stores.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // invalidApplier is called when the composer has no applier, before any node is
            // started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition the node is created from the ComposeUiNode constructor; on
            // recomposition the existing node is reused. Everything composed until endNode becomes
            // a child of this column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            // Measure policy and composition locals are written first.
            // NodeKeyHelpers.updateKeyHash runs next, and its result is the block that set_impl
            // applies with the materialized modifier.
            ComposeHelpers.setMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized, NodeKeyHelpers.updateKeyHash(nodeCompanion, updater, keyHash, updater));
            ScreenHeaderKt.ScreenHeader(false, null, onBack, composer, 0, 3);
            boolean upValue = (Boolean) upPressed.getValue();
            boolean leftValue = (Boolean) leftPressed.getValue();
            boolean rightValue = (Boolean) rightPressed.getValue();
            Object indicatorRemembered = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Not keyed on anything, so the ValueFactory is created once and reused for as long as
            // this slot lives.
            if (indicatorRemembered == composerCompanion.getEmpty()) {
                indicatorRemembered = new ValueFactory(10);
                composer.updateRememberedValue(indicatorRemembered);
            }
            TalviVoComponentsKt.TalviVoIndicators(upValue, leftValue, rightValue, (Function0) indicatorRemembered, null, composer, 3072, 16);
            // Adds 16 dp of padding on every side of a full-size area.
            Modifier padModifier = PaddingKt.padding_3ABfNKs(SizeKt.fillMaxSize(companion, 1.0F), Dp.constructor_impl(16));
            // Bitwise | keeps all four comparisons running on every composition, so their slots
            // stay in order. A change in viewModel, settings or either offset rebuilds the drag
            // handler.
            boolean dragChanged = composer.changedInstance(viewModel) | composer.changedInstance(settings) | composer.changed(offsetX)
                    | composer.changed(offsetY);
            Object dragRemembered = composer.rememberedValue();
            if (dragChanged || dragRemembered == composerCompanion.getEmpty()) {
                TrackpadDragHandler dragHandler = new TrackpadDragHandler();
                dragRemembered = dragHandler;
                dragHandler.viewModel = viewModel;
                dragHandler.settings = settings;
                dragHandler.offsetX = offsetX;
                dragHandler.offsetY = offsetY;
                dragHandler.xPosition = xPosition;
                dragHandler.yPosition = yPosition;
                // Keeps the field writes above ordered before the handler is published to the
                // composer.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(dragRemembered);
            }
            Function3 dragAction = (Function3) dragRemembered;
            boolean settingsChanged = composer.changedInstance(settings);
            Object settingsRemembered = composer.rememberedValue();
            // The settings task captures only settings and is rebuilt when that instance changes.
            if (settingsChanged || settingsRemembered == composerCompanion.getEmpty()) {
                DispatchTask settingsTask = new DispatchTask(2);
                settingsRemembered = settingsTask;
                settingsTask.primary = settings;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(settingsRemembered);
            }
            Function0 settingsAction = (Function0) settingsRemembered;
            // Each of the three viewModel-keyed callbacks calls changedInstance itself, since each
            // remember block owns a separate slot.
            boolean firstChanged = composer.changedInstance(viewModel);
            Object firstRemembered = composer.rememberedValue();
            if (firstChanged || firstRemembered == composerCompanion.getEmpty()) {
                TrackpadPositionAction positionAction = new TrackpadPositionAction(0);
                firstRemembered = positionAction;
                positionAction.viewModel = viewModel;
                positionAction.xPosition = xPosition;
                positionAction.yPosition = yPosition;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(firstRemembered);
            }
            Function0 firstPositionAction = (Function0) firstRemembered;
            boolean secondChanged = composer.changedInstance(viewModel);
            Object secondRemembered = composer.rememberedValue();
            if (secondChanged || secondRemembered == composerCompanion.getEmpty()) {
                // Differs from the first position action only in the constructor argument 1
                // instead of 0.
                TrackpadPositionAction positionAction = new TrackpadPositionAction(1);
                secondRemembered = positionAction;
                positionAction.viewModel = viewModel;
                positionAction.xPosition = xPosition;
                positionAction.yPosition = yPosition;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(secondRemembered);
            }
            Function0 secondPositionAction = (Function0) secondRemembered;
            boolean valueChanged = composer.changedInstance(viewModel);
            Object valueRemembered = composer.rememberedValue();
            if (valueChanged || valueRemembered == composerCompanion.getEmpty()) {
                // Receives viewModel and both position states and is passed to TrackpadSurface as
                // its Function1.
                DispatchLambda2 valueLambda = new DispatchLambda2(2);
                valueRemembered = valueLambda;
                valueLambda.primary = viewModel;
                valueLambda.secondary = xPosition;
                valueLambda.tertiary = yPosition;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(valueRemembered);
            }
            app.ui.screens.TrackpadScreenKt.TrackpadSurface(dragAction, settingsAction, firstPositionAction, secondPositionAction, (Function1) valueRemembered, padModifier, composer, 196608);
            // Closes the column node begun by startReusableNode, ending its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
