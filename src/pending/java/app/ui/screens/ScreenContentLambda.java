/*
 * Supplies composable content for two screens, chosen by kind: kind 0 lays out a gamepad screen
 * inside a box-with-constraints scope, and any other kind renders one collapsible local-folders
 * section inside a lazy list item. The caller fills the public fields before invoking, and each
 * branch casts them to the types it needs, so the same field holds different things per kind. Each
 * branch reads state values during composition, remembers its event handlers in composer slots
 * keyed on the inputs they capture, and hands them to shared components. Layout nodes are opened
 * and closed by hand, so every started node must be matched by an endNode in the same order.
 */
package app.ui.screens;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;
import java.util.List;

import jr.brian.home.R;

import app.ui.compose.ResetStateAction2;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.animation.AnimatedContentHost;
import app.animation.ComposableFactory;
import app.animation.EnterSpec;
import app.animation.ExitSpec;
import app.base.AnyFunction;
import kotlin.Unit;
import ui.components.settings.CollapsibleSettingsKt;
import ui.components.settings.ScreenHeader;
import app.core.ComposeLambda2;
import kotlinx.coroutines.CoroutineScope;
import app.display.HandleState;
import app.functions.ActionCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.talvivo.settings.TalviVoComponentsKt;
import app.uwb.TraceHelper;
import app.icons.FolderIcons;
import app.ui.components.LandatroDialogLambda;
import app.launcher.GamePadUiState;
import app.launcher.SettingsWriter;
import app.layout.AlignKt;
import app.layout.Arrangements;
import app.layout.BoxMeasurePolicy;
import app.layout.BoxWithConstraintsScope;
import layout.ColumnLayout;
import app.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import app.layout.SizeModifiers;
import app.layout.VerticalArrangement2;
import app.lazy.LazyItemScope;
import helpers.ComposeNodeHelpers;
import kotlin.ranges.IntRange;
import app.selection.SelectionLambda;
import app.home.HomeViewModel;

/**
 * One instance serves one kind for its whole life, since kind is final; the other fields are
 * mutable and are read afresh on each invoke, so reassigning them between compositions changes
 * what the next run captures.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * 0 selects the gamepad layout; every other value falls to the folders section.
     */
    public final int kind;
    /**
     * Function0 back action for the header in kind 0; ActionCallback handed to the section content
     * otherwise.
     */
    public AnyFunction contextHolder;
    /**
     * SettingsWriter in kind 0, HomeViewModel in the other kind.
     */
    public Object navCallback;
    /**
     * Declared as State but cast to MutableState in the non-zero kind, so that branch needs a
     * writable state here.
     */
    public State modeState;
    /**
     * HandleState for the status indicator callback in kind 0, a second
     * ManagedActivityResultLauncher otherwise.
     */
    public Object folderOwner;
    public State uiState;
    /**
     * MutableIntState counter in kind 0, SharedPreferences otherwise; a value of the wrong type
     * fails with ClassCastException at the cast in invoke.
     */
    public Object counterState;
    /**
     * Read as a Boolean State in kind 0, cast to a ManagedActivityResultLauncher otherwise.
     */
    public Object dialogState;
    public State sizeState;
    public MutableState flagState;
    /**
     * Same rule as modeState: a Boolean State in kind 0, a MutableState in the other kind.
     */
    public State mixedState;
    /**
     * Kind 0 hands it to the touch handler; the other kind reads it as the section's expanded flag
     * and toggles it through a remembered updater.
     */
    public MutableState selectedPad;
    public State itemsState;
    public MutableState loadingState;
    /**
     * HandleState for the button select handlers in kind 0, MutableState for the section content
     * otherwise.
     */
    public Object feedOwner;
    public MutableState menuOpenState;
    /**
     * CoroutineScope in kind 0, Android Context otherwise.
     */
    public Object scopeHolder;

    public ScreenContentLambda(int i) {
        this.kind = i;
    }

    /**
     * Takes the receiver scope, the Composer and the packed change bits as an Integer, and always
     * returns Unit; mismatched field types throw ClassCastException at the casts at the top of
     * each branch.
     */
    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Function0 function0 = (Function0) this.contextHolder;
                    CoroutineScope coroutineScope = (CoroutineScope) this.scopeHolder;
                    State uiState = this.uiState;
                    State sizeState = this.sizeState;
                    MutableState selectedPad = this.selectedPad;
                    MutableState menuOpenState = this.menuOpenState;
                    MutableState loadingState = this.loadingState;
                    HandleState folderOwner = (HandleState) this.folderOwner;
                    SettingsWriter settingsWriter = (SettingsWriter) this.navCallback;
                    HandleState feedOwner = (HandleState) this.feedOwner;
                    State itemsState = this.itemsState;
                    MutableState flagState = this.flagState;
                    MutableIntState counterState = (MutableIntState) this.counterState;
                    State dialogState = (State) this.dialogState;
                    State modeState = this.modeState;
                    State mixedState = this.mixedState;
                    BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int value = (Integer) changedObject;
                    // Adds the receiver's change bits unless the caller already supplied them.
                    int i = (value & 6) == 0 ? value | (composer.changed(scope) ? 4 : 2) : value;
                    // The body runs unless the masked bits read exactly 18: with value 0 and an
                    // unchanged scope, i becomes 2, 2 & 0x13 is 2, so the body still runs; a false
                    // first argument lets the composer skip the whole group through
                    // skipToGroupEnd.
                    if (composer.shouldExecute((i & 0x13) != 18, i & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(916354116, i, -1,
                                    "com.example.home.ui.screens.GamePadScreen.<anonymous> (TalviVoScreen.kt:92)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        // The outer column fills the parent, matches the box-with-constraints size
                        // and takes window padding; it holds the header and the box built below.
                        Modifier modifierWindowPadding = PaddingKt.windowPadding(
                                PaddingKt.matchParentSize(SizeModifiers.fillMaxSize(companion, 1.0F), scope));
                        VerticalArrangement2 top = Arrangements.Top;
                        Alignment.Companion companion1 = Alignment.Companion;
                        MeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(top,
                                companion1.getStart(), composer, 0);
                        int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer,
                                modifierWindowPadding);
                        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                        Function0 constructor = companion2.getConstructor();
                        // Every node here follows one sequence: check the applier, start a
                        // reusable node, create it on first insertion or reuse it on
                        // recomposition, then set measure policy, composition locals, key hash and
                        // modifier through the updater.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composerUpdater = Updater.constructor_impl(composer);
                        ComposeNodeHelpers.setColumnPolicy(companion2, composerUpdater, columnMeasurePolicy,
                                composerUpdater, currentCompositionLocalMap);
                        Updater.set_impl(composerUpdater, modifierMaterializeModifier,
                                ComposeNodeHelpers.setCompositeKeyHash(companion2, composerUpdater, compoundKeyHash,
                                        composerUpdater));
                        // The header receives the back action taken from contextHolder.
                        ScreenHeader.Content(false, null, function0, composer, 0, 3);
                        Modifier modifierFillMaxSize = SizeModifiers.fillMaxSize(companion, 1.0F);
                        // One 8 dp value is shared by the box padding, both button columns and the
                        // status indicator, so changing it moves all four.
                        float padding = 8;
                        Modifier modifierPadded = PaddingKt.paddingSymmetric(modifierFillMaxSize, 0.0F,
                                Dp.constructor_impl(padding), 1);
                        // uiValue and the size float are passed as pointerInput keys, so the touch
                        // handler restarts whenever either changes; reading them here also
                        // subscribes this scope to their updates.
                        GamePadUiState uiValue = (GamePadUiState) uiState.getValue();
                        Float fFloatValue = ((Number) sizeState.getValue()).floatValue();
                        // The touch handler is rebuilt only when the coroutine scope instance or
                        // uiState changes.
                        boolean zChangedInstance = composer.changedInstance(coroutineScope) | composer.changed(uiState);
                        // Remembered slots are matched by position, so the rememberedValue calls
                        // in this branch must run in the same order on every composition.
                        Object objRememberedValue = composer.rememberedValue();
                        if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                            PadTouchHandler padTouchHandler = new PadTouchHandler(0);
                            objRememberedValue = padTouchHandler;
                            padTouchHandler.scope = coroutineScope;
                            padTouchHandler.selectedPad = selectedPad;
                            padTouchHandler.menuOpenState = menuOpenState;
                            padTouchHandler.loadingState = loadingState;
                            padTouchHandler.uiState = uiState;
                            // The fence makes the field writes above visible before the handler is
                            // published to the composer slot; the same pattern follows every
                            // remembered object below.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        Modifier modifierPointerInput = SuspendingPointerInputFilterKt.pointerInput(modifierPadded,
                                uiValue, fFloatValue, (PointerInputEventHandler) objRememberedValue);
                        // The box stacks the button row, status indicator, animated content and
                        // bottom buttons, each placed by its own alignment, and it carries the
                        // pointer-input modifier built above.
                        MeasurePolicy measurePolicy = BoxMeasurePolicy.measurePolicy(companion1.getTopStart(), false);
                        int compoundKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer,
                                modifierPointerInput);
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
                        Composer composerUpdater2 = Updater.constructor_impl(composer);
                        ComposeNodeHelpers.setBoxPolicy(companion2, composerUpdater2, measurePolicy, composerUpdater2,
                                currentCompositionLocalMap2);
                        Updater.set_impl(composerUpdater2, modifierMaterializeModifier2,
                                ComposeNodeHelpers.setCompositeKeyHash(companion2, composerUpdater2, compoundKeyHash2,
                                        composerUpdater2));
                        Modifier modifierFillMaxSize2 = SizeModifiers.fillMaxSize(companion, 1.0F);
                        // A full-size row holding the two button columns.
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.Start,
                                companion1.getTop(), composer, 6);
                        int compoundKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierMaterializeModifier3 = ComposedModifierKt.materializeModifier(composer,
                                modifierFillMaxSize2);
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
                        Composer composerUpdater3 = Updater.constructor_impl(composer);
                        ComposeNodeHelpers.setRowPolicy(companion2, composerUpdater3, rowMeasurePolicy, composerUpdater3,
                                currentCompositionLocalMap3);
                        Updater.set_impl(composerUpdater3, modifierMaterializeModifier3,
                                ComposeNodeHelpers.setCompositeKeyHash(companion2, composerUpdater3, compoundKeyHash3,
                                        composerUpdater3));
                        // The first column gets the index range 0..2 and the second 3..5 over the
                        // same list, three indices each.
                        List list = (List) itemsState.getValue();
                        IntRange intRange = new IntRange(0, 2);
                        boolean zReadFlag = FolderItemsState.readFlag(flagState);
                        int iIntValue = counterState.getIntValue();
                        // Select handlers are keyed on feedOwner, itemsState and the scope; each
                        // column gets its own instance, built with kind 0 for the first and 1 for
                        // the second.
                        boolean zChangedInstance2 = composer.changedInstance(feedOwner) | composer.changed(itemsState)
                                | composer.changedInstance(coroutineScope);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                            PadButtonSelectHandler selectHandler = new PadButtonSelectHandler(0);
                            objRememberedValue2 = selectHandler;
                            selectHandler.handleState = feedOwner;
                            selectHandler.flagState = flagState;
                            selectHandler.counterState = counterState;
                            selectHandler.itemsState = itemsState;
                            selectHandler.scope = coroutineScope;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        Function1 function1 = (Function1) objRememberedValue2;
                        // Click handlers use a narrower key: itemsState and the scope only.
                        boolean zChanged = composer.changed(itemsState) | composer.changedInstance(coroutineScope);
                        Object objRememberedValue3 = composer.rememberedValue();
                        if (zChanged || objRememberedValue3 == Composer.Companion.getEmpty()) {
                            ListItemClickHandler listItemClickHandler = new ListItemClickHandler(0);
                            objRememberedValue3 = listItemClickHandler;
                            listItemClickHandler.flagState = flagState;
                            listItemClickHandler.itemsState = itemsState;
                            listItemClickHandler.scope = coroutineScope;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(objRememberedValue3);
                        }
                        // The counter value and flag are passed as plain values, so any change to
                        // those states recomposes this body and redraws both columns.
                        TalviVoComponentsKt.GamePadButtonColumn(list, intRange, zReadFlag, iIntValue, function1,
                                (Function1) objRememberedValue3,
                                PaddingKt.paddingFrom(companion, Dp.constructor_impl(padding), 0.0F, 0.0F, 0.0F, 14),
                                composer, 1572864);
                        List list2 = (List) itemsState.getValue();
                        IntRange intRange2 = new IntRange(3, 5);
                        boolean zBooleanValue = (Boolean) flagState.getValue();
                        int iIntValue2 = counterState.getIntValue();
                        boolean zChangedInstance3 = composer.changedInstance(feedOwner) | composer.changed(itemsState)
                                | composer.changedInstance(coroutineScope);
                        Object objRememberedValue4 = composer.rememberedValue();
                        if (zChangedInstance3 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                            PadButtonSelectHandler selectHandler = new PadButtonSelectHandler(1);
                            objRememberedValue4 = selectHandler;
                            selectHandler.handleState = feedOwner;
                            selectHandler.flagState = flagState;
                            selectHandler.counterState = counterState;
                            selectHandler.itemsState = itemsState;
                            selectHandler.scope = coroutineScope;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(objRememberedValue4);
                        }
                        Function1 function12 = (Function1) objRememberedValue4;
                        boolean zChanged2 = composer.changed(itemsState) | composer.changedInstance(coroutineScope);
                        Object objRememberedValue5 = composer.rememberedValue();
                        if (zChanged2 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                            ListItemClickHandler listItemClickHandler = new ListItemClickHandler(1);
                            objRememberedValue5 = listItemClickHandler;
                            listItemClickHandler.flagState = flagState;
                            listItemClickHandler.itemsState = itemsState;
                            listItemClickHandler.scope = coroutineScope;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(objRememberedValue5);
                        }
                        TalviVoComponentsKt.GamePadButtonColumn(list2, intRange2, zBooleanValue, iIntValue2, function12,
                                (Function1) objRememberedValue5,
                                PaddingKt.paddingFrom(companion, 0.0F, 0.0F, Dp.constructor_impl(padding), 0.0F, 11),
                                composer, 1572864);
                        // Closes the row; the box and column stay open for the overlays below.
                        composer.endNode();
                        boolean zBooleanValue2 = (Boolean) dialogState.getValue();
                        boolean zBooleanValue3 = (Boolean) modeState.getValue();
                        boolean zBooleanValue4 = (Boolean) mixedState.getValue();
                        // The indicator callback is rebuilt only when folderOwner changes
                        // instance; the indicator receives the dialog, mode and mixed flags and
                        // sits at the top centre of the box.
                        boolean zChangedInstance4 = composer.changedInstance(folderOwner);
                        Object objRememberedValue6 = composer.rememberedValue();
                        if (zChangedInstance4 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                            ResultCallback resultCallback = new ResultCallback(2);
                            objRememberedValue6 = resultCallback;
                            resultCallback.handleState = folderOwner;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(objRememberedValue6);
                        }
                        Function0 function02 = (Function0) objRememberedValue6;
                        Alignment topCenter = companion1.getTopCenter();
                        AlignKt boxScope = AlignKt.INSTANCE;
                        TalviVoComponentsKt.ShizukuStatusIndicator(zBooleanValue2, zBooleanValue3, zBooleanValue4,
                                function02,
                                PaddingKt.paddingFrom(boxScope.align(companion, topCenter), 0.0F,
                                        Dp.constructor_impl(padding), 0.0F, 0.0F, 13),
                                composer, 0, 0);
                        // flagState toggles the animated content, which sits at the box centre
                        // shifted by -40 dp.
                        boolean zBooleanValue5 = (Boolean) flagState.getValue();
                        EnterSpec enterSpec = ComposableFactory.enterSpec(null, 3);
                        ExitSpec exitSpec = ComposableFactory.exitSpec(null, 3);
                        Modifier modifierOffsetBy = PaddingKt.offsetBy(boxScope.align(companion, companion1.getCenter()),
                                Dp.constructor_impl(-40));
                        // A fresh ComposeLambda2 is built on every run rather than remembered;
                        // rememberComposableLambda keeps a single wrapper for its key and takes
                        // the new block, so the settings writer, uiState and sizeState it reads
                        // stay current.
                        ComposeLambda2 composeLambda = new ComposeLambda2(8);
                        composeLambda.settingsWriter = settingsWriter;
                        composeLambda.uiState = uiState;
                        composeLambda.sizeState = sizeState;
                        VarHandle.storeStoreFence();
                        AnimatedContentHost.animate(zBooleanValue5, modifierOffsetBy, enterSpec, exitSpec, null,
                                ComposableLambdaKt.rememberComposableLambda(-2035922792, true, composeLambda, composer, 54),
                                composer, 200064, 16);
                        boolean zBooleanValue6 = (Boolean) flagState.getValue();
                        boolean zChangedInstance5 = composer.changedInstance(settingsWriter);
                        Object objRememberedValue7 = composer.rememberedValue();
                        // The first bottom button action is keyed on settingsWriter.
                        if (zChangedInstance5 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                            SelectionLambda selectionLambda = new SelectionLambda(13);
                            objRememberedValue7 = selectionLambda;
                            selectionLambda.settingsWriter = settingsWriter;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(objRememberedValue7);
                        }
                        Function0 function03 = (Function0) objRememberedValue7;
                        // The reset action has no key, so it is created on the first composition
                        // only and keeps the flagState and counterState it captured then.
                        Object objRememberedValue8 = composer.rememberedValue();
                        if (objRememberedValue8 == Composer.Companion.getEmpty()) {
                            ResetStateAction2 resetStateAction = new ResetStateAction2();
                            objRememberedValue8 = resetStateAction;
                            resetStateAction.flagState = flagState;
                            resetStateAction.counterState = counterState;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(objRememberedValue8);
                        }
                        // Bottom buttons are aligned to the bottom centre with a 16 dp padding
                        // value and receive flagState's current Boolean.
                        TalviVoComponentsKt.BottomActionButtons(zBooleanValue6, function03,
                                (Function0) objRememberedValue8,
                                PaddingKt.paddingFrom(boxScope.align(companion, companion1.getBottomCenter()), 0.0F, 0.0F,
                                        0.0F, Dp.constructor_impl(16), 7),
                                composer, 384);
                        // Closes the box, then the column; dropping either would leave the
                        // composer's node stack unbalanced.
                        composer.endNode();
                        composer.endNode();
                        if (TraceHelper.shouldEndTrace(composer)) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping leaves the previously emitted nodes in place unchanged.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    MutableState selectedPad = this.selectedPad;
                    State uiState = this.uiState;
                    MutableState menuOpenState = this.menuOpenState;
                    MutableState loadingState = this.loadingState;
                    ActionCallback callback = (ActionCallback) this.contextHolder;
                    // In this kind scopeHolder must be an Android Context and counterState a
                    // SharedPreferences, matching the casts here.
                    Context context = (Context) this.scopeHolder;
                    ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.dialogState;
                    MutableState flagState = this.flagState;
                    MutableState modeState = (MutableState) this.modeState;
                    MutableState mixedState = (MutableState) this.mixedState;
                    ManagedActivityResultLauncher secondLauncher = (ManagedActivityResultLauncher) this.folderOwner;
                    MutableState feedState = (MutableState) this.feedOwner;
                    HomeViewModel viewModel = (HomeViewModel) this.navCallback;
                    SharedPreferences prefs = (SharedPreferences) this.counterState;
                    State sizeState = this.sizeState;
                    State itemsState = this.itemsState;
                    LazyItemScope scope = (LazyItemScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int value = (Integer) changedObject;
                    // Same change-bit rule as kind 0, here against the LazyItemScope receiver.
                    int i = (value & 6) == 0 ? value | (composer.changed(scope) ? 4 : 2) : value;
                    if (composer.shouldExecute((i & 0x13) != 18, i & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1825877228, i, -1,
                                    "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:533)");
                        }
                        // The section title comes from the local folders string resource, paired
                        // with a folder icon.
                        String strStringResource = StringResources_androidKt.stringResource(
                                R.string.landatro_local_folders_label, composer, 0);
                        ImageVector imageVectorFolder = FolderIcons.folder();
                        // The section's expanded flag is selectedPad's Boolean; the toggle is
                        // remembered once with no key and updates that same state.
                        boolean zBooleanValue7 = (Boolean) selectedPad.getValue();
                        Object objRememberedValue11 = composer.rememberedValue();
                        if (objRememberedValue11 == Composer.Companion.getEmpty()) {
                            MutableStateUpdater mutableStateUpdater = new MutableStateUpdater(16);
                            objRememberedValue11 = mutableStateUpdater;
                            mutableStateUpdater.state = selectedPad;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(objRememberedValue11);
                        }
                        Function0 function0 = (Function0) objRememberedValue11;
                        // The section content is rebuilt on each run and wrapped by
                        // rememberComposableLambda, carrying every captured state, both launchers,
                        // the view model, the preferences and the context.
                        LandatroDialogLambda landatroDialogLambda = new LandatroDialogLambda(2);
                        landatroDialogLambda.uiState = uiState;
                        landatroDialogLambda.menuOpenState = menuOpenState;
                        landatroDialogLambda.loadingState = loadingState;
                        landatroDialogLambda.callback = callback;
                        landatroDialogLambda.context = context;
                        landatroDialogLambda.launcher = launcher;
                        landatroDialogLambda.flagState = flagState;
                        landatroDialogLambda.modeState = modeState;
                        landatroDialogLambda.mixedState = mixedState;
                        landatroDialogLambda.secondLauncher = secondLauncher;
                        landatroDialogLambda.feedState = feedState;
                        landatroDialogLambda.viewModel = viewModel;
                        landatroDialogLambda.prefs = prefs;
                        landatroDialogLambda.sizeState = sizeState;
                        landatroDialogLambda.itemsState = itemsState;
                        VarHandle.storeStoreFence();
                        CollapsibleSettingsKt.CollapsibleSettingsSection(strStringResource, imageVectorFolder,
                                zBooleanValue7, function0, null,
                                ComposableLambdaKt.rememberComposableLambda(948404586, true, landatroDialogLambda,
                                        composer, 54),
                                composer, 199680, 16);
                        if (ComposerKt.isTraceInProgress()) {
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
