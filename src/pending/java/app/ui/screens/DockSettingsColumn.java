/*
 * Lays out the dock settings screen inside a Compose padding scope. It builds three nested layout
 * nodes: a full-size box padded by the incoming PaddingValues and the insets, a vertically
 * scrolling column with the header, and an inner column of setting cards. The creator fills the
 * public fields before the composition calls invoke, and invoke copies them to locals once at the
 * start. The first card is always emitted. The other cards appear only while isEditing holds true,
 * and two of those also depend on showExtra and on count. Every card receives the same
 * AppFilterController, paired with one of the State fields.
 */
package app.ui.screens;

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

import app.talvivo.settings.ComposableContent2;
import app.launcher.AppFilterController;
import app.uwb.TraceHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import layout.Arrangements;
import layout.BoxMeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import layout.ColumnLayout;
import layout.PaddingModifiers;
import layout.SizeModifiers;
import modifiers.BackgroundModifiers;
import helpers.ComposeNodeHelpers;
import ui.components.settings.ScreenHeader;
import ui.components.settings.SettingCardKt;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Composable body that takes the padding, the Composer and the change flags, and returns Unit.
 */
public final class DockSettingsColumn implements Function3 {
    public Function0 onBack;
    public boolean showExtra;
    /**
     * Compared with 1 to decide whether the limit card appears. For example, 2 shows the card with
     * number 2, while 0 or 1 hides it.
     */
    public int count;
    public AppFilterController settingsItem;
    /**
     * Must hold a Boolean. It is unboxed to decide edit mode, so a null value throws
     * NullPointerException. It is also the state of the first card.
     */
    public State isEditing;
    /**
     * Handed only to the options card.
     */
    public List options;
    /**
     * Shared by the options card and the selected card.
     */
    public State selectedOption;
    /**
     * Shared by the options card and the enabled card.
     */
    public State enabled;
    /**
     * Becomes the number of the extra card, so it is used only when showExtra is true.
     */
    public int index;
    /**
     * Shared by the extra card and the visible card when both appear.
     */
    public State visibleState;
    /**
     * Used only by the limit card.
     */
    public State limitState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function0 function0 = onBack;
        boolean z = showExtra;
        int i = index;
        AppFilterController appFilterController = settingsItem;
        State state = isEditing;
        List list = options;
        State state2 = selectedOption;
        State state3 = enabled;
        int i2 = count;
        State state4 = visibleState;
        State state5 = limitState;

        PaddingValues boxScope2 = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Null check on the padding: a null argument throws NullPointerException here.
        boxScope2.getClass();

        // When the flags do not yet say whether the padding changed, the composer is asked, and
        // the answer is recorded as 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(boxScope2) ? 4 : 2;
        }

        // The body runs unless the masked flags equal 18, the pattern for an unchanged padding
        // with no forced run. The lowest flag bit is passed along. Otherwise the whole group is
        // skipped.
        if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1036488779, intValue, -1, "com.example.home.ui.screens.AppDockSettingsScreen.<anonymous> (AppDockSettingsScreen.kt:79)");
            }

            // Order matters: the box fills the screen, then takes the scaffold padding, then the
            // window insets padding.
            Modifier modifier = PaddingModifiers.insetsPadding(PaddingModifiers.padding(SizeModifiers.fillMaxSize(Modifier.Companion, 1.0f), boxScope2));

            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy measurePolicy = BoxMeasurePolicy.forAlignment(topStart, false);
            // The key hash, the composition locals and the materialized modifier are captured
            // before the node opens, then written into it right after.
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);

            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);

            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Node creation needs an applier. Without one, the invalid-applier path runs before
            // any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // Opens the box node. It is closed by the last of the three endNode calls.
            composer.startReusableNode();

            // A node is created only while inserting. On recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // Writes the measure policy and composition locals, then the key hash and modifier,
            // into the node being built.
            Composer constructor_impl = Updater.constructor_impl(composer);
            ComposeNodeHelpers.applyMeasurePolicy(ComposeUiNode.Companion, constructor_impl, measurePolicy, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materializeModifier, ComposeNodeHelpers.applyKeyHash(ComposeUiNode.Companion, constructor_impl, hashCode, constructor_impl));

            // Settings Column
            Modifier modifier1 = PaddingModifiers.paddingSides(
                    BackgroundModifiers.scrollVertically(SizeModifiers.fillMaxSize(Modifier.Companion, 1.0f), BackgroundModifiers.rememberScroll(composer), true),
                    0.0f, 0.0f, 0.0f, Dp.constructor_impl(32), 7);

            // Scroll column: it fills the box, scrolls with a scroll state remembered in this
            // composition, pads one side by 32 dp, and stacks its children from the top, aligned
            // to the start.
            MeasurePolicy a = ColumnLayout.measurePolicy(Arrangements.top, Alignment.Companion.getStart(), composer, 0);

            hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier1);

            constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the scroll column, which is matched by the middle endNode.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            constructor_impl = Updater.constructor_impl(composer);
            ComposeNodeHelpers.applyColumnPolicy(ComposeUiNode.Companion, constructor_impl, a, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materializeModifier, ComposeNodeHelpers.applyKeyHash(ComposeUiNode.Companion, constructor_impl, hashCode, constructor_impl));

            // The header comes before the inner column, so it scrolls with the cards. It receives
            // onBack.
            ScreenHeader.Content(false, null, function0, composer, 0, 3);

            // Main Content Column
            Modifier modifier2 = PaddingModifiers.paddingSides(
                    PaddingModifiers.paddingAxes(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f),
                            Dp.constructor_impl(24), 0.0f, 2),
                    0.0f, Dp.constructor_impl(24), 0.0f, 0.0f, 13);

            // The inner column fills the width, takes 24 dp on one axis and 24 dp on one further
            // side, and leaves 20 dp between consecutive cards.
            a = ColumnLayout.measurePolicy(Arrangements.spacedBy(Dp.constructor_impl(20)), Alignment.Companion.getStart(), composer, 6);

            hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier2);

            constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the inner column, which is matched by the first endNode.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            constructor_impl = Updater.constructor_impl(composer);
            ComposeNodeHelpers.applyColumnPolicy(ComposeUiNode.Companion, constructor_impl, a, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materializeModifier, ComposeNodeHelpers.applyKeyHash(ComposeUiNode.Companion, constructor_impl, hashCode, constructor_impl));

            // The first card appears in every mode and pairs the controller with the edit-mode
            // state.
            DockSettingsContent firstContent = new DockSettingsContent(0);
            firstContent.controller = appFilterController;
            firstContent.state = state;
            // The fence orders the capture stores before the object is handed to the lambda
            // factory.
            VarHandle.storeStoreFence();
            // The lambda is remembered under its fixed key, so each recomposition updates one
            // lambda instead of adding another.
            SettingCardKt.SettingCard(ComposableLambdaKt.rememberComposableLambda(1108268220, true,
                    firstContent, composer, 54), composer, 6);

            // Conditional UI based on edit mode
            if ((Boolean) state.getValue()) {
                // Group around every edit-mode card. The else branch opens an empty group with its
                // own key, so both branches leave a balanced group structure.
                composer.startReplaceGroup(66654505);
                // The options card gets the list together with the selected and enabled states.
                ComposableContent2 optionsContent = new ComposableContent2(16);
                optionsContent.items = list;
                optionsContent.selected = state2;
                optionsContent.enabled = state3;
                VarHandle.storeStoreFence();
                SettingCardKt.SettingCard(ComposableLambdaKt.rememberComposableLambda(-829622569, true,
                        optionsContent, composer, 54), composer, 6);
                // The selected card pairs the controller with the selected-option state.
                DockSettingsContent selectedContent = new DockSettingsContent(1);
                selectedContent.controller = appFilterController;
                selectedContent.state = state2;
                VarHandle.storeStoreFence();
                SettingCardKt.SettingCard(ComposableLambdaKt.rememberComposableLambda(1004264718, true,
                        selectedContent, composer, 54), composer, 6);

                // The extra card takes the index field as its number and visibleState as its
                // state.
                if (z) {
                    composer.startReplaceGroup(69494663);
                    DockSettingsContent2 extraContent = new DockSettingsContent2(0);
                    extraContent.controller = appFilterController;
                    extraContent.number = i;
                    extraContent.state = state4;
                    VarHandle.storeStoreFence();
                    SettingCardKt.SettingCard(ComposableLambdaKt.rememberComposableLambda(1768387378, true,
                            extraContent, composer, 54), composer, 6);
                    composer.endReplaceGroup();
                } else {
                    // Empty group that keeps the structure balanced when the extra card is absent.
                    composer.startReplaceGroup(71051483);
                    composer.endReplaceGroup();
                }

                DockSettingsContent visibleContent = new DockSettingsContent(2);
                visibleContent.controller = appFilterController;
                visibleContent.state = state4;
                VarHandle.storeStoreFence();
                SettingCardKt.SettingCard(ComposableLambdaKt.rememberComposableLambda(-1827064561, true,
                        visibleContent, composer, 54), composer, 6);
                // The enabled card pairs the controller with the enabled state, which the options
                // card also holds.
                DockSettingsContent enabledContent = new DockSettingsContent(3);
                enabledContent.controller = appFilterController;
                enabledContent.state = state3;
                VarHandle.storeStoreFence();
                SettingCardKt.SettingCard(ComposableLambdaKt.rememberComposableLambda(-363426544, true,
                        enabledContent, composer, 54), composer, 6);

                // The limit card needs count above 1 and takes count as its number together with
                // limitState.
                if (i2 > 1) {
                    composer.startReplaceGroup(74145779);
                    DockSettingsContent2 limitContent = new DockSettingsContent2(1);
                    limitContent.number = i2;
                    limitContent.controller = appFilterController;
                    limitContent.state = state5;
                    VarHandle.storeStoreFence();
                    SettingCardKt.SettingCard(ComposableLambdaKt.rememberComposableLambda(-1979142487, true,
                            limitContent, composer, 54), composer, 6);
                    composer.endReplaceGroup();
                } else {
                    // Empty group for the case where the limit card is hidden.
                    composer.startReplaceGroup(75937083);
                    composer.endReplaceGroup();
                }
                // Closes the edit-mode group opened above.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(75958907);
                composer.endReplaceGroup();
            }
            // Closes the inner column, the scroll column and then the box, in the reverse of the
            // order they were opened.
            composer.endNode();
            composer.endNode();
            composer.endNode();

            // Ends the trace section that was started only while tracing was active.
            if (TraceHelper.shouldEndTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The body did not run, so the previously emitted content stays as it is.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
