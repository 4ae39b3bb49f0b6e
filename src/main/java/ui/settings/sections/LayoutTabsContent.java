/*
 * Builds, as a composable lambda, a column of rows spaced 4 dp apart, with one icon toggle per
 * entry of tabIds. The caller must fill tabIds, settings and tabStates before the composer invokes
 * it. Each row reads its checked state from the map held by tabStates, keyed by tab id. It passes
 * changes to a TabToggleCallback remembered for that row, which writes them to the
 * ScreenLayoutStore. The two branches differ only in the description string, the group keys and
 * the kind of callback they remember.
 */
package ui.settings.sections;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import layout.Arrangements;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;

import app.animation3.LayoutModifiers;
import app.nodes.ComposeHelpers;
import app.util2.CommonUtils;
import app.launcher4.ScreenLayoutStore;
import esde.ui.components.SettingsComponents;

import brian.home.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;

/**
 * Column of per-tab toggles in the layout section: kind 0 shows the scroll toggles,
 * any other kind the bottom fling toggles.
 */
public final class LayoutTabsContent implements Function2 {
    /**
     * Tab ids in display order; each entry must be a Number, and its index in the list, not its
     * value, gives the row's one-based label number.
     */
    public ArrayList tabIds;
    /**
     * Store handed to every remembered TabToggleCallback; a different instance makes each row
     * rebuild its callback.
     */
    public ScreenLayoutStore settings;
    /**
     * Its value is read as a Map from Integer tab id to Boolean; an id missing from the map shows
     * as unchecked.
     */
    public State tabStates;
    /**
     * Fixed at construction: 0 selects the scroll rows, any other value the bottom fling rows.
     */
    public final int kind;

    public LayoutTabsContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean execute = true;
        switch (kind) {
            case 0: {
                ArrayList tabIds = this.tabIds;
                ScreenLayoutStore settings = this.settings;
                State tabStates = this.tabStates;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                // arg2 carries Compose change bits. When the low two bits equal 2, nothing
                // reported a change, so the composer may skip to the group end in the else branch.
                // Bit 0 is passed on as the force flag.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1725980343, intValue, -1, "com.example.home.ui.components.settings.sections.LayoutSection.<anonymous>.<anonymous> (LayoutSection.kt:207)");
                    }
                    // Column measure policy with 4 dp between children and start alignment.
                    MeasurePolicy rememberColumnPolicy = ColumnLayout.rememberColumnPolicy(Arrangements.spacedBy(Dp.constructor_impl(4)), Alignment.Companion.getStart(), composer, 6);
                    Modifier.Companion companion = Modifier.Companion;
                    int hashCodeLong = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Guard: with no applier, ComposablesKt.invalidApplier is called before any
                    // node is touched.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition a fresh layout node is inserted; on recomposition the
                    // node already at this slot is reused, so both passes must emit in the same
                    // order.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Writes the measure policy, composition locals, key hash and modifier onto
                    // the node that was just created or reused.
                    Composer constructor_impl = Updater.constructor_impl(composer);
                    LayoutModifiers.initializeNode(ComposeUiNode.Companion, constructor_impl, rememberColumnPolicy, constructor_impl, currentCompositionLocalMap);
                    Updater.set_impl(constructor_impl, modifier, ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, constructor_impl, hashCodeLong, constructor_impl));
                    // The replace group wraps the row loop, so rows added or removed between
                    // passes stay inside it and do not shift the slots that follow.
                    composer.startReplaceGroup(-691418863);
                    int size = tabIds.size();
                    int position = 0;
                    int index = 0;
                    // Example: tabIds [5, 2] give rows labelled with positions 1 and 2, while ids
                    // 5 and 2 are used to read tabStates and to build the callbacks.
                    while (index < size) {
                        Object next = tabIds.get(index);
                        index++;
                        int nextPosition = position + 1;
                        // position only goes negative on int overflow; the loop then stops through
                        // CommonUtils.throwIndexOverflow, and throw null ends the path if that
                        // call returns.
                        if (position < 0) {
                            CommonUtils.throwIndexOverflow();
                            throw null;
                        }
                        int tabId = ((Number) next).intValue();
                        Boolean stored = (Boolean) ((Map) tabStates.getValue()).get(Integer.valueOf(tabId));
                        // A null or absent entry counts as unchecked.
                        boolean checked = stored != null ? stored.booleanValue() : false;
                        String concatIntSuffix = ComposeHelpers.concatIntSuffix(nextPosition, "Tab ");
                        String stringResource = StringResources_androidKt.stringResource(R.string.settings_layout_scroll_description, composer, 0);
                        // The non-short-circuit | runs both changed calls on every pass, so the
                        // composer's slots for settings and tabId stay in step even when the first
                        // already reports a change.
                        boolean changedInstance = composer.changedInstance(settings) | composer.changed(tabId);
                        Object rememberedValue = composer.rememberedValue();
                        // A new callback is built only when settings or tabId changed or nothing
                        // was remembered yet; otherwise the stored one is reused, so the toggle
                        // keeps a stable callback.
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            TabToggleCallback tabToggleCallback = new TabToggleCallback(0);
                            tabToggleCallback.settings = settings;
                            tabToggleCallback.tabIndex = tabId;
                            // Orders the field writes before the callback is published to the
                            // composer, so no reader sees it with settings or tabIndex unset.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(tabToggleCallback);
                            rememberedValue = tabToggleCallback;
                        }
                        // User changes reach the store only through the callback; the row itself
                        // shows whatever tabStates currently holds.
                        SettingsComponents.iconToggleSetting(concatIntSuffix, stringResource, checked, (Function1) rememberedValue, false, null, null, null, composer, 0, 240);
                        position = nextPosition;
                    }
                    // Tracing ends only when the helper returns true, pairing the traceEventStart
                    // above.
                    if (ComposeHelpers.endGroupAndCheckTrace(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ArrayList tabIds = this.tabIds;
                ScreenLayoutStore settings = this.settings;
                State tabStates = this.tabStates;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                // Same skip rule as case 0, since execute is always true here.
                if (composer.shouldExecute((intValue & 3) == 2 ? false : execute, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-235411638, intValue, -1, "com.example.home.ui.components.settings.sections.LayoutSection.<anonymous>.<anonymous> (LayoutSection.kt:232)");
                    }
                    MeasurePolicy rememberColumnPolicy = ColumnLayout.rememberColumnPolicy(Arrangements.spacedBy(Dp.constructor_impl(4)), Alignment.Companion.getStart(), composer, 6);
                    Modifier.Companion companion = Modifier.Companion;
                    int hashCodeLong = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer constructor_impl = Updater.constructor_impl(composer);
                    LayoutModifiers.initializeNode(ComposeUiNode.Companion, constructor_impl, rememberColumnPolicy, constructor_impl, currentCompositionLocalMap);
                    Updater.set_impl(constructor_impl, modifier, ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, constructor_impl, hashCodeLong, constructor_impl));
                    composer.startReplaceGroup(1520997122);
                    int size = tabIds.size();
                    int position = 0;
                    int index = 0;
                    while (index < size) {
                        Object next = tabIds.get(index);
                        index++;
                        int nextPosition = position + 1;
                        if (position < 0) {
                            CommonUtils.throwIndexOverflow();
                            throw null;
                        }
                        int tabId = ((Number) next).intValue();
                        Boolean stored = (Boolean) ((Map) tabStates.getValue()).get(Integer.valueOf(tabId));
                        boolean checked = stored != null ? stored.booleanValue() : false;
                        String concatIntSuffix = ComposeHelpers.concatIntSuffix(nextPosition, "Tab ");
                        // Only this description and the callback kind differ from case 0; kind 1
                        // routes toggles to setBottomFlingDisabled.
                        String stringResource = StringResources_androidKt.stringResource(R.string.settings_layout_bottom_fling_description, composer, 0);
                        boolean changedInstance = composer.changedInstance(settings) | composer.changed(tabId);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            TabToggleCallback tabToggleCallback = new TabToggleCallback(1);
                            tabToggleCallback.settings = settings;
                            tabToggleCallback.tabIndex = tabId;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(tabToggleCallback);
                            rememberedValue = tabToggleCallback;
                        }
                        SettingsComponents.iconToggleSetting(concatIntSuffix, stringResource, checked, (Function1) rememberedValue, false, null, null, null, composer, 0, 240);
                        position = nextPosition;
                    }
                    if (ComposeHelpers.endGroupAndCheckTrace(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
