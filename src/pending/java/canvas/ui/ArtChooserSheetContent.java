/*
 * Builds the body of the art chooser sheet: a full-width, vertically scrolling column with a
 * header, four selectors and a row of action buttons. Each selector reads one state holder and
 * gets a change callback that is remembered in the composer and rebuilt only when that holder
 * changes, so the same callback survives recompositions. The button row holds an optional remove
 * button, a cancel button wired straight to onDismiss, and a confirm button whose action captures
 * onSelect, onDismiss and all four state holders. All fields are read once at the start of invoke.
 */
package canvas.ui;

import actions.ConfirmSelectionAction;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import compose.LayoutHelpers;

import kotlin.Unit;

import app.ui.dialog.SequenceAction;

import app.launcher2.GameImageType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import brian.home.R;

import layout.Arrangements;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.PaddingModifiers;
import layout.RowLayout;
import layout.RowPolicy;
import layout.SizeModifiers;
import androidx.compose.foundation.layout.Arrangement;

import material.Tracing;

import app.launcher.model.ContentScale2;

import app.nodes.ComposeHelpers;

import scroll.ScrollModifiers;

import esde.ui.components.GameImageTypeSelectorKt;

import app.ui.IntStateSetter;

import java.lang.invoke.VarHandle;

public final class ArtChooserSheetContent implements Function3 {
    /**
     * String resource id for the header title, resolved through stringResource on every pass.
     */
    public int titleRes;
    public Function0 onDismiss;
    public Function0 onBack;
    public MutableState pickerState;
    public MutableState selectionState;
    public MutableState artIdState;
    public MutableIntState countState;
    /**
     * Optional. When it is null, the remove button and its remembered action are left out
     * entirely.
     */
    public Function0 onRemove;
    public Function4 onSelect;

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int titleRes = this.titleRes;
        Function0 onDismiss = this.onDismiss;
        Function0 onBack = this.onBack;
        MutableState pickerState = this.pickerState;
        MutableState selectionState = this.selectionState;
        MutableState artIdState = this.artIdState;
        MutableIntState countState = this.countState;
        Function0 onRemove = this.onRemove;
        Function4 onSelect = this.onSelect;
        Composer composer = (Composer) obj2;
        // The third argument carries the Compose changed flags; the first argument is not used.
        int intValue = (Integer) obj3;
        // When the masked flags show nothing to redo and the low bit does not force a run, the
        // composer skips to the end of this group and keeps the UI it emitted before.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(727961103, intValue, -1,
                        "com.example.home.canvas.ui.CanvasFrontendArtChooserSheet.<anonymous> (CanvasFrontendArtChooserSheet.kt:103)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier scrolling = ScrollModifiers.verticalScroll(SizeModifiers.fillMaxWidth(companion, 1.0F),
                    ScrollModifiers.rememberScrollState(composer), 14);
            // The same 24 dp value is used in both padding calls below.
            float padding = 24;
            Modifier modifier = PaddingModifiers.paddingEach(
                    PaddingModifiers.paddingSymmetric(scrolling, Dp.constructor_impl(padding), 0.0F, 2), 0.0F, 0.0F,
                    0.0F, Dp.constructor_impl(padding), 7);
            Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(Dp.constructor_impl(16));
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(spacing, alignment.getStart(), composer, 6);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Without an applier no layout node can be attached; invalidApplier stops with an
            // error rather than building a node with nowhere to go.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first composition a new layout node is created. On later passes the node
            // already at this position is reused, and the measure policy and modifier below are
            // applied to whichever node is current.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            LayoutHelpers.applyColumnPolicy(nodeCompanion, updater, columnPolicy, updater, currentCompositionLocalMap);
            Updater.set_impl(updater, materializeModifier,
                    ComposeHelpers.modifierSetter(nodeCompanion, updater, hashCode, updater));
            // The header gets the resolved title, plus onDismiss and onBack unchanged.
            ArtChooserSheetKt.chooserSheetHeader(StringResources_androidKt.stringResource(titleRes, composer, 0),
                    onDismiss, onBack, composer, 0);
            GameImageType gameImageType = (GameImageType) pickerState.getValue();
            boolean pickerChanged = composer.changed(pickerState);
            Object onPickerChange = composer.rememberedValue();
            // Every callback in this method follows this remember pattern. A new handler is built
            // only when the state holder differs from the last pass or nothing has been stored
            // yet; otherwise the stored handler is reused, so the selector does not receive a new
            // lambda on each pass.
            if (pickerChanged || onPickerChange == Composer.Companion.getEmpty()) {
                FocusStateHandler handler = new FocusStateHandler(6);
                onPickerChange = handler;
                handler.state = pickerState;
                // Orders the field write before the handler is stored, so whoever reads the
                // remembered value finds its state already set.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onPickerChange);
            }
            GameImageTypeSelectorKt.GameImageTypeSelector(gameImageType, (Function1) onPickerChange, composer, 0);
            ContentScale2 contentScale = (ContentScale2) selectionState.getValue();
            boolean selectionChanged = composer.changed(selectionState);
            Object onSelectionChange = composer.rememberedValue();
            if (selectionChanged || onSelectionChange == Composer.Companion.getEmpty()) {
                FocusStateHandler handler = new FocusStateHandler(7);
                onSelectionChange = handler;
                handler.state = selectionState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onSelectionChange);
            }
            ArtChooserSheetKt.esdeContentScaleSelector(contentScale, (Function1) onSelectionChange, composer, 0);
            Long artId = (Long) artIdState.getValue();
            boolean artIdChanged = composer.changed(artIdState);
            Object onArtIdChange = composer.rememberedValue();
            if (artIdChanged || onArtIdChange == Composer.Companion.getEmpty()) {
                FocusStateHandler handler = new FocusStateHandler(8);
                onArtIdChange = handler;
                handler.state = artIdState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onArtIdChange);
            }
            ArtChooserSheetKt.backgroundColorSelector(artId, (Function1) onArtIdChange, composer, 0);
            // Read again from the state rather than reusing artId. It is true exactly when a value
            // is set, and cornerRadiusSelector receives it as its last argument.
            boolean hasArtId = (Long) artIdState.getValue() != null;
            int count = countState.getIntValue();
            boolean countChanged = composer.changed(countState);
            Object onCountChange = composer.rememberedValue();
            if (countChanged || onCountChange == Composer.Companion.getEmpty()) {
                IntStateSetter setter = new IntStateSetter(12);
                onCountChange = setter;
                setter.state = countState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onCountChange);
            }
            ArtChooserSheetKt.cornerRadiusSelector(count, 0, composer, (Function1) onCountChange, hasArtId);
            Modifier rowModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
            // The buttons sit in a full-width row, 12 dp apart and aligned with
            // alignment.getEnd(), so leaving out the remove button only shifts the others.
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(
                    Arrangements.spacedByAligned(Dp.constructor_impl(12), alignment.getEnd()), alignment.getTop(),
                    composer, 6);
            int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor2 = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer updater2 = Updater.constructor_impl(composer);
            LayoutHelpers.applyRowPolicy(nodeCompanion, updater2, rowPolicy, updater2, currentCompositionLocalMap2);
            Updater.set_impl(updater2, materializeModifier2,
                    ComposeHelpers.modifierSetter(nodeCompanion, updater2, hashCode2, updater2));
            if (onRemove != null) {
                // Separate group keys for the two branches keep the composer's stored slots for
                // the remove button apart from the empty branch when onRemove switches between
                // null and non-null.
                composer.startReplaceGroup(1943265001);
                String removeTitle = StringResources_androidKt.stringResource(R.string.canvas_remove_item_title,
                        composer, 0);
                // The non-short-circuit | makes every changed() call run on each pass, so the
                // composer's slot reads stay in the same order. The combined action is rebuilt
                // when either callback is replaced.
                boolean removeChanged = composer.changed(onRemove) | composer.changed(onDismiss);
                Object removeAction = composer.rememberedValue();
                if (removeChanged || removeAction == Composer.Companion.getEmpty()) {
                    SequenceAction action = new SequenceAction(8);
                    removeAction = action;
                    action.first = onRemove;
                    action.then = onDismiss;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(removeAction);
                }
                ArtChooserSheetKt.headerActionButton(removeTitle, false, true, (Function0) removeAction, composer, 432);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1943637869);
                composer.endReplaceGroup();
            }
            // Cancel passes onDismiss directly, with no remembered wrapper.
            ArtChooserSheetKt.headerActionButton(
                    StringResources_androidKt.stringResource(R.string.canvas_picker_cancel, composer, 0), false, true,
                    onDismiss, composer, 432);
            String stringResource = StringResources_androidKt.stringResource(R.string.canvas_esde_picker_confirm,
                    composer, 0);
            // The confirm button's third argument is true only once the picker state's
            // selectedPath is non-null; the other two buttons always pass true.
            boolean hasSelection = ((GameImageType) pickerState.getValue()).selectedPath != null;
            // Six inputs decide whether the confirm action is rebuilt. The action keeps the state
            // holders themselves rather than snapshots of their values, so it is rebuilt only when
            // a holder or a callback is replaced.
            boolean confirmChanged = composer.changed(onSelect) | composer.changed(pickerState)
                    | composer.changed(selectionState) | composer.changed(artIdState) | composer.changed(countState)
                    | composer.changed(onDismiss);
            Object confirmAction = composer.rememberedValue();
            if (confirmChanged || confirmAction == Composer.Companion.getEmpty()) {
                ConfirmSelectionAction action = new ConfirmSelectionAction(10);
                confirmAction = action;
                action.onSelect = onSelect;
                action.onDismiss = onDismiss;
                action.imageTypeState = pickerState;
                action.scaleState = selectionState;
                action.backgroundState = artIdState;
                action.radiusState = countState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(confirmAction);
            }
            ArtChooserSheetKt.headerActionButton(stringResource, true, hasSelection, (Function0) confirmAction,
                    composer, 48);
            // The first endNode closes the button row and the second closes the outer column,
            // matching the two startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
            if (Tracing.shouldEndTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped pass leaves the column emitted earlier in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
