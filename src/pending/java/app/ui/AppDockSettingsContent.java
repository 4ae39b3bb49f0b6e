/*
 * Builds the body of the dock settings screen as a Compose content lambda that takes the scaffold
 * padding, a composer and changed flags. It nests a full-size padded box, a vertically scrolling
 * column with the screen header, and an inner column of setting cards spaced 20 dp apart. The
 * caller fills the public fields before invoke runs, and invoke copies them into locals. The
 * Boolean in dialogVisible decides whether every card after the first is shown; isEnabled and
 * columnCount greater than 1 each add one more card. Each card's content is a small captured
 * object wrapped with rememberComposableLambda.
 */
package app.ui;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.launcher4.AppearanceStores;
import app.nodes.ComposeHelpers;
import app.scroll.HapticSelectionState;
import app.ui.settings2.ScreenHeaderKt;
import app.ui.settings2.SettingCardKt;
import app.uwb.TraceHelper;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

/**
 * Invoked with (PaddingValues, Composer, Integer changed flags) and always returns Unit; the
 * fields must be assigned before the first call because invoke reads them without checks.
 */
public final class AppDockSettingsContent implements Function3 {
    /**
     * Passed to ScreenHeader as its callback argument.
     */
    public Function0 onBack;
    public boolean isEnabled;
    /**
     * When above 1 it enables the last card and becomes that card's slotCount; at 1 or below that
     * card is left out.
     */
    public int columnCount;
    public AppearanceStores dockState;
    /**
     * Holds a Boolean read on every invoke to decide whether the cards after the first appear; it
     * is also given to the first card as selectedSize.
     */
    public State dialogVisible;
    public List dockApps;
    public HapticSelectionState selectedApp;
    /**
     * Given to the second card as capture3 and to the kind-1 DockSettingsComposable as
     * selectedSize.
     */
    public State selectedAppState;
    /**
     * Given to the second card as capture4 and to the kind-3 DockSettingsComposable.
     */
    public State iconState;
    /**
     * Used as slotCount only for the card shown when isEnabled is true.
     */
    public int rowCount;
    /**
     * Shared by the isEnabled slot card and the kind-2 DockSettingsComposable, so both read the
     * same state.
     */
    public State layoutState;
    /**
     * Only read by the slot card shown when columnCount is above 1.
     */
    public State menuState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function0 function0 = this.onBack;
        boolean z = this.isEnabled;
        int i = this.columnCount;
        AppearanceStores appearanceStores = this.dockState;
        State state = this.dialogVisible;
        List list = this.dockApps;
        HapticSelectionState hapticSelectionState = this.selectedApp;
        State state2 = this.selectedAppState;
        State state3 = this.iconState;
        int i2 = this.rowCount;
        State state4 = this.layoutState;
        State state5 = this.menuState;
        PaddingValues GridMeasurePolicy = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Null check: a null padding argument throws here before any composition work happens.
        GridMeasurePolicy.getClass();

        // If the caller left the padding's changed bits unset, asks the composer and records 4 for
        // changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(GridMeasurePolicy) ? 4 : 2;
        }
        // Runs the body unless the flags show the padding unchanged and the composer allows
        // skipping; otherwise skipToGroupEnd below reuses the previous output.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1036488779, intValue, -1, "com.example.home.ui.screens.AppDockSettingsScreen.<anonymous> (AppDockSettingsScreen.kt:83)");
            }
            // Order matters: fill the whole size first, then inset by the scaffold padding, then
            // by the system bars.
            Modifier modifierD = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), GridMeasurePolicy));
            Alignment.Companion companion = Alignment.Companion;
            // The box aligns its child top-start and does not pass minimum constraints down, which
            // is what the false argument selects.
            MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(companion.getTopStart(), false);
            int iHashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierD);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Layout nodes can only be emitted through an applier, so a missing one is reported
            // before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is built with the constructor; on
            // recomposition the existing node is reused in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            // Attaches measure policy, composition locals, composite key hash and modifier to the
            // node just opened; the same steps repeat for each of the two columns below.
            ComposeHelpers.setMeasurePolicyAndLocals(companion2, composerConstructor_impl, measurePolicyD, composerConstructor_impl, currentCompositionLocalMap);
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeHelpers.setCompositeKeyHash(companion2, composerConstructor_impl, iHashCode, composerConstructor_impl));
            // Fills the box, scrolls vertically with a remembered scroll state that starts at
            // offset 0, and adds 32 dp of bottom padding; the other three sides keep 0.
            Modifier modifierB = PaddingKt.padding_qDBjuR0$default(ScrollKt.verticalScroll$default(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null), 0.0f, 0.0f, 0.0f, Dp.constructor_impl(32), 7, null);
            MeasurePolicy columnMeasurePolicyA = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), companion.getStart(), composer, 0);
            int iHashCode2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifierB);
            Function0 constructor2 = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl2 = Updater.constructor_impl(composer);
            LayoutModifiers.setMeasurePolicyAndLocals(companion2, composerConstructor_impl2, columnMeasurePolicyA, composerConstructor_impl2, currentCompositionLocalMap2);
            Updater.set_impl(composerConstructor_impl2, modifierMaterializeModifier2, ComposeHelpers.setCompositeKeyHash(companion2, composerConstructor_impl2, iHashCode2, composerConstructor_impl2));
            // The header is the first child of the scrolling column, above the card column.
            ScreenHeaderKt.ScreenHeader(false, null, function0, composer, 0, 3);
            Modifier modifierE = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float i3 = 24;
            // 24 dp is applied horizontally and again as top padding, so the card column starts 24
            // dp below the header and 24 dp in from each side.
            Modifier modifierB2 = PaddingKt.padding_qDBjuR0$default(PaddingKt.padding_VpY3zN4$default(modifierE, Dp.constructor_impl(i3), 0.0f, 2, null), 0.0f, Dp.constructor_impl(i3), 0.0f, 0.0f, 13, null);
            int i4 = 20;
            // Places 20 dp between consecutive cards, aligned to the start edge.
            MeasurePolicy columnMeasurePolicyA2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(i4)), companion.getStart(), composer, 6);
            int iHashCode3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier3 = ComposedModifierKt.materializeModifier(composer, modifierB2);
            Function0 constructor3 = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor3);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl3 = Updater.constructor_impl(composer);
            LayoutModifiers.setMeasurePolicyAndLocals(companion2, composerConstructor_impl3, columnMeasurePolicyA2, composerConstructor_impl3, currentCompositionLocalMap3);
            Updater.set_impl(composerConstructor_impl3, modifierMaterializeModifier3, ComposeHelpers.setCompositeKeyHash(companion2, composerConstructor_impl3, iHashCode3, composerConstructor_impl3));
            // The first card always appears; kind 0 selects which body DockSettingsComposable
            // runs.
            DockSettingsComposable composable = new DockSettingsComposable(0);
            composable.settings = appearanceStores;
            composable.selectedSize = state;
            // The store-store fence makes the field writes above visible before the object is
            // handed to the remembered lambda; every card below repeats this pattern.
            VarHandle.storeStoreFence();
            SettingCardKt.SettingCard(composer, 6, ComposableLambdaKt.rememberComposableLambda(1108268220, true, composable, composer, 54));
            // Each branch opens its own replace group, the false branch an empty one, so toggling
            // the Boolean swaps the card block without disturbing the rest of the composition.
            if (((Boolean) state.getValue()).booleanValue()) {
                composer.startReplaceGroup(66660519);
                ComposeLambdas2 composeLambdas2 = new ComposeLambdas2(0);
                composeLambdas2.capture1 = list;
                composeLambdas2.capture2 = hapticSelectionState;
                composeLambdas2.capture3 = state2;
                composeLambdas2.capture4 = state3;
                VarHandle.storeStoreFence();
                // Second card, built from the dock app list, the haptic selection state and two of
                // the captured states.
                SettingCardKt.SettingCard(composer, 6, ComposableLambdaKt.rememberComposableLambda(-829622569, true, composeLambdas2, composer, 54));
                DockSettingsComposable composable2 = new DockSettingsComposable(1);
                composable2.settings = appearanceStores;
                composable2.selectedSize = state2;
                VarHandle.storeStoreFence();
                SettingCardKt.SettingCard(composer, 6, ComposableLambdaKt.rememberComposableLambda(1004264718, true, composable2, composer, 54));
                // Shown only when isEnabled is true, using rowCount as the slot count and
                // layoutState as the selected pages.
                if (z) {
                    composer.startReplaceGroup(69687111);
                    DockSettingsSlotLambda slotLambda = new DockSettingsSlotLambda(1);
                    slotLambda.config = appearanceStores;
                    slotLambda.slotCount = i2;
                    slotLambda.selectedPages = state4;
                    VarHandle.storeStoreFence();
                    SettingCardKt.SettingCard(composer, 6, ComposableLambdaKt.rememberComposableLambda(1768387378, true, slotLambda, composer, 54));
                    composer.endReplaceGroup();
                } else {
                    // An empty group keeps the group structure alike in both branches.
                    composer.startReplaceGroup(71243931);
                    composer.endReplaceGroup();
                }
                DockSettingsComposable composable3 = new DockSettingsComposable(2);
                composable3.settings = appearanceStores;
                composable3.selectedSize = state4;
                VarHandle.storeStoreFence();
                SettingCardKt.SettingCard(composer, 6, ComposableLambdaKt.rememberComposableLambda(-1827064561, true, composable3, composer, 54));
                DockSettingsComposable composable4 = new DockSettingsComposable(3);
                composable4.settings = appearanceStores;
                composable4.selectedSize = state3;
                VarHandle.storeStoreFence();
                SettingCardKt.SettingCard(composer, 6, ComposableLambdaKt.rememberComposableLambda(-363426544, true, composable4, composer, 54));
                // Example: columnCount 3 shows this card with slotCount 3; columnCount 1 skips it.
                if (i > 1) {
                    composer.startReplaceGroup(74338227);
                    DockSettingsSlotLambda slotLambda2 = new DockSettingsSlotLambda(0);
                    slotLambda2.slotCount = i;
                    slotLambda2.config = appearanceStores;
                    slotLambda2.selectedPages = state5;
                    VarHandle.storeStoreFence();
                    SettingCardKt.SettingCard(composer, 6, ComposableLambdaKt.rememberComposableLambda(-1979142487, true, slotLambda2, composer, 54));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(76129531);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(76151355);
                composer.endReplaceGroup();
            }
            // Three endNode calls close the inner column, the scrolling column and the box, in
            // reverse order of opening; a missing call would leave the node tree unbalanced.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            if (TraceHelper.shouldEndTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped composition keeps the previously emitted nodes untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
