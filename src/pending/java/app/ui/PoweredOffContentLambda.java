/*
 * Supplies composable content for a powered-off screen as a three-argument lambda taking a scope,
 * the Composer and change flags. Variant 0 draws a row with an optional charging icon and the
 * battery percentage, reading two MutableState values from state and extra. Any other variant
 * draws a now-playing widget when state holds a NowPlayingInfo, with extra holding the
 * WidgetViewModel. The color field tints the icon and text and is passed to the widget. When
 * tracing is active, each branch brackets its work with trace start and end calls.
 */
package app.ui;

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
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import app.launcher4.NowPlayingInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.coroutines.WidgetViewModel;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BatteryChargingFullKt;

public final class PoweredOffContentLambda
        implements Function3 {
    // Selects which lambda body runs
    public final int variant;
    /**
     * Packed color value, used for every drawn element in both branches.
     */
    public long color;
    /**
     * Cast to a MutableState of Boolean in variant 0 and read as a State of NowPlayingInfo
     * otherwise, so its contents must match the variant.
     */
    public State state;
    /**
     * Holds the battery level state in variant 0 and the WidgetViewModel otherwise.
     */
    public Object extra;

    public PoweredOffContentLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer;
        int intValue;
        Unit unit = Unit.INSTANCE;
        long color = this.color;
        switch (this.variant) {
            case 0:
                final MutableState charging = (MutableState) this.state;
                final MutableState batteryLevel = (MutableState) this.extra;

                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                // Fails on a null scope argument; the scope is not otherwise used in this branch.
                obj.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1076153593, intValue, -1, "com.example.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:224)");
                }
                Modifier.Companion modifier = Modifier.Companion;

                // Row holding the optional charging icon and the battery percentage
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                // The key hash, composition locals and materialized modifier are gathered before
                // the node starts, because the Updater calls below write them into it.
                int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0 constructor = companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // While the composer is inserting, a new layout node is built with the
                // ComposeUiNode constructor. Otherwise the existing node is reused, and the
                // setters below only write values that changed.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer updater = Updater.constructor_impl(composer);
                Updater.set_impl(updater, measurePolicy, companion.getSetMeasurePolicy());
                Updater.set_impl(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
                Updater.set_impl(updater, hash, companion.getSetCompositeKeyHash());
                Updater.set_impl(updater, materializeModifier, companion.getSetModifier());
                // Each branch opens its own replace group with a distinct key. This lets the
                // composer tell an icon-present pass from an empty one and replace the slot
                // contents when charging flips.
                if (((Boolean) charging.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1584670676);
                    // The default mask 11 marks start, top and bottom as defaulted, so only the 4
                    // dp end padding applies, spacing the icon from the text.
                    IconKt.Icon_ww6aTOc(BatteryChargingFullKt.getBatteryChargingFull(Icons.Filled.INSTANCE), "Charging", PaddingKt.padding_qDBjuR0$default(modifier, 0.0f, 0.0f, Dp.constructor_impl(4), 0.0f, 11, null), color, composer, 432, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1584962541);
                    composer.endReplaceGroup();
                }
                // Renders the level with a percent sign at 24 sp bold; for example, a level of 85
                // becomes "85%". The cast to Number accepts any boxed numeric value.
                TextKt.Text__4IGK_g(((Number) batteryLevel.getValue()).intValue() + "%", null, color, TextUnitKt.getSp(24), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                // Closes the row node opened by startReusableNode; both the icon and no-icon paths
                // reach it.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            default:
                State nowPlayingState = this.state;
                WidgetViewModel viewModel = (WidgetViewModel) this.extra;
                Composer composer2 = (Composer) obj2;
                int flags = (Integer) obj3;
                obj.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-920230147, flags, -1, "com.example.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:423)");
                }
                // A null value draws nothing and enters an empty replace group, which keeps the
                // group structure consistent across recompositions.
                NowPlayingInfo nowPlayingInfo = (NowPlayingInfo) nowPlayingState.getValue();

                if (nowPlayingInfo == null) {
                    composer2.startReplaceGroup(199987499);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(199987500);
                    // Each of the three actions is cached in a remembered slot. It is rebuilt only
                    // when the view model instance changes or the slot is still empty, so
                    // otherwise the widget receives the same function objects on every
                    // recomposition.
                    boolean changed = composer2.changedInstance(viewModel);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        ActionRunner4 action0 = new ActionRunner4(0);
                        rememberedValue = action0;
                        action0.target = viewModel;
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // ActionRunner4 variants 0, 1 and 2 become the widget's first, second and
                    // third callbacks, in that order.
                    Function0 action = (Function0) rememberedValue;
                    boolean changed2 = composer2.changedInstance(viewModel);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        ActionRunner4 action1 = new ActionRunner4(1);
                        rememberedValue2 = action1;
                        action1.target = viewModel;
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 action2 = (Function0) rememberedValue2;
                    boolean changed3 = composer2.changedInstance(viewModel);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        ActionRunner4 action3 = new ActionRunner4(2);
                        rememberedValue3 = action3;
                        action3.target = viewModel;
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Modifier.Companion modifier2 = Modifier.Companion;

                    Alignment bottomCenter = Alignment.Companion.getBottomCenter();
                    // Mask 7 defaults start, top and end, leaving 32 dp of bottom padding on a
                    // modifier aligned to the bottom center of the enclosing box.
                    PoweredOffScreenKt.NowPlayingWidget(color, nowPlayingInfo, action, action2, (Function0) rememberedValue3, PaddingKt.padding_qDBjuR0$default(BoxScopeInstance.INSTANCE.align(modifier2, bottomCenter), 0.0f, 0.0f, 0.0f, Dp.constructor_impl(32), 7, null), composer2, 0);
                    composer2.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
        }
    }
}
