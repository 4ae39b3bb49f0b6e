/*
 * Emits one full-size row layout node that holds a category rail and a pane for the selected
 * category. Both are fed from stateHolder, three state holders and six callbacks stored in fields,
 * which must be set before the runtime calls invoke. Each composition either runs the body or
 * skips to the group end, depending on the changed bits. Four click handlers, each pairing
 * onItemClick with one other callback, are cached in composer slots and rebuilt only when one of
 * their two inputs changes.
 */
package app.ui.settings;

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

import app.launcher.SettingsLoader;
import app.layout.LayoutNodeSetup;
import app.nodes.ComposeHelpers;
import app.prefs.PrefsState;
import app.ui.dialog.SequenceAction;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.lang.invoke.VarHandle;
import kotlin.Pair;

// Row with the category rail and the selected settings pane.
public final class FrontendSettingsContent implements Function2 {
    /**
     * Supplies the selected PaneKind, the expanded flag and the focused index, all read during
     * composition.
     */
    public KeyNavState stateHolder;

    public SettingsLoader settings;

    public Function0 onItemClick;

    public Function0 onToggle;

    public Function0 onSelect;

    public Function0 onBack;

    public Function0 onReset;

    public Function0 onDismiss;

    /**
     * Must hold the PrefsState given to the pane. enabledState must hold a Boolean and dialogState
     * a Pair, because each is cast when read.
     */
    public State pageState;

    public State enabledState;

    public MutableState dialogState;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // Low two bits equal to 2 mean no argument changed: with changed = 2 the first argument is
        // false, so the composer may skip. With changed = 1 or 3 it is true and the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(654960808, changed, -1, "com.example.home.esde.ui.frontend.settings.FrontendSettingsScreen.<anonymous>.<anonymous> (FrontendSettingsScreen.kt:112)");
            }
            // The row fills all available space and lays out its children from the start edge,
            // aligned to the top.
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A node can only be emitted with an applier; without one, invalidApplier throws.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Paired with the endNode below. The node is created on first insertion and reused on
            // later compositions.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals and materialized modifier are written onto
            // the node before any child is emitted.
            Composer nodeComposer = Updater.constructor_impl(composer);
            LayoutNodeSetup.initLayoutNode(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materializedModifier, ComposeHelpers.initNodeUpdater(companion, nodeComposer, compositeKeyHash, nodeComposer));
            // The rail gets every PaneKind and marks the selected one. It is emitted before the
            // pane, so it is the row's first child and sits at the start.
            FrontendSettingsRailKt.CategoryRail(PaneKind.ALL, (PaneKind) stateHolder.getSelectedOption(), stateHolder.isExpanded(), composer, 0);
            PaneKind paneKind = (PaneKind) stateHolder.getSelectedOption();
            PrefsState prefsState = (PrefsState) pageState.getValue();
            // While the rail is expanded no pane item is focused, which is signalled by -1;
            // otherwise the stored index, e.g. 2, is passed through.
            int focusedIndex = stateHolder.isExpanded() ? -1 : stateHolder.focusedIndex.getIntValue();
            // A handler is rebuilt when either captured callback changes or its slot is still
            // empty. The four remember blocks must keep this order, because slots are read by
            // position.
            boolean changed1 = composer.changed(onItemClick) | composer.changed(onToggle);
            Object rememberedValue = composer.rememberedValue();
            if (changed1 || rememberedValue == Composer.Companion.getEmpty()) {
                // Kinds 3 through 6 tell the four handlers apart; each captures onItemClick as
                // first and one other callback as second.
                SequenceAction sequenceAction = new SequenceAction(3);
                rememberedValue = sequenceAction;
                sequenceAction.first = onItemClick;
                sequenceAction.second = onToggle;
                // Keeps the stores to first and second ahead of the store that puts the handler
                // into the slot.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 toggleAction = (Function0) rememberedValue;
            boolean changed2 = composer.changed(onItemClick) | composer.changed(onSelect);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                SequenceAction sequenceAction2 = new SequenceAction(4);
                rememberedValue2 = sequenceAction2;
                sequenceAction2.first = onItemClick;
                sequenceAction2.second = onSelect;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 selectAction = (Function0) rememberedValue2;
            boolean changed3 = composer.changed(onItemClick) | composer.changed(onBack);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                SequenceAction sequenceAction3 = new SequenceAction(5);
                rememberedValue3 = sequenceAction3;
                sequenceAction3.first = onItemClick;
                sequenceAction3.second = onBack;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 backAction = (Function0) rememberedValue3;
            boolean changed4 = composer.changed(onItemClick) | composer.changed(onReset);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                SequenceAction sequenceAction4 = new SequenceAction(6);
                rememberedValue4 = sequenceAction4;
                sequenceAction4.first = onItemClick;
                sequenceAction4.second = onReset;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue4);
            }
            // The fourth handler is read straight from its slot, while onDismiss is passed as is,
            // with no remembered wrapper.
            FrontendSettingsScreenKt.RowPaneContainer(paneKind, prefsState, settings, focusedIndex, toggleAction, selectAction, backAction, (Function0) rememberedValue4, (Boolean) enabledState.getValue(), (Pair) dialogState.getValue(), onDismiss, composer, 0, 0);
            // Closes the node opened by startReusableNode, after the rail and the pane have been
            // emitted as its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when nothing changed and the composer is skipping; the row and its children
            // keep their previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
