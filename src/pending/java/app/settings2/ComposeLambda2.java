/*
 * Holds six composable bodies in one Function2 object, and caseIndex picks which one runs when the
 * composition runtime calls invoke with a Composer and packed change flags. Each case reads its
 * inputs from the three mutable fields flag, data and extra, which must hold the types that case
 * casts to before the lambda is first invoked. The cases render a confirmation dialog, preview
 * rows of library systems, a focus wrapper around screen content, a picker button, a slider
 * setting, a tour screen column and an update variant row. Callbacks are kept in the composer's
 * remembered slots and are rebuilt only when the inputs they are keyed on change.
 */
package app.settings2;

import app.ui.SwitchLambda2;

import android.app.Activity;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import app.ui2.TextComposables;
import app.ui2.AppSlot;
import app.ui2.AppTheme;
import app.ui2.SelectionIndicator;

import app.animation3.LayoutModifiers;
import helpers.ComposeNodeHelpers;
import app.input.CompanionMode;
import app.launcher.FrontendUtils;
import app.launcher.JarnHelpers;
import app.launcher.SettingsLoader;
import app.library5.LibraryStageKt;
import app.library5.LibrarySystemCards;
import app.library5.LibrarySystem;
import app.nodes.ComposeHelpers;
import app.prefs.PrefsState;
import app.providers.LocalDefaultFactory;
import app.ui.CallbackInvoker;
import app.ui.search.EventHandlerRef;
import app.ui.compose2.DispatchAction;
import app.ui.settings.SettingsComposables;
import app.seldeto.SeldeToController;
import app.seldeto.SeldeToScreenKt;
import app.seldeto.SeldeToState;
import app.editor.ModalsKt;
import app.parcel.CompatUtils;
import app.landatro.FocusStateCallback;
import app.compose.lambda.LibraryTilesKt;
import app.update.ApkVariant;
import app.update.UpdateFormat;
import app.shell.PanelAction;
import app.shell.ScreenActivity;
import brian.home.R;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.Arrangements;
import layout.PaddingModifiers;
import layout.RowLayout;
import app.layout.SizeModifiers;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.drawing.BackgroundModifiers;
import deck.DeckEntryComposables;
import esde.ui.components.SettingsComponents;
import search.ContentLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ranges.FloatRange;
import app.reflect.ActionAdapter;
import kotlin.Unit;
import collections.ListUtils;
import app.checks.Preconditions;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Composable lambda bodies for several screens, selected by {@code caseIndex}. */
public final class ComposeLambda2 implements Function2 {
    /**
     * Chooses the branch of invoke: values 0 to 5 select their own case, and any other value,
     * negative ones included, runs the default update-variant row.
     */
    public final int caseIndex;
    /**
     * Boolean input whose role depends on the case; for example, it bolds the title and sets the
     * indicator in the default case, and chooses the deck board over progress plus body in case 5.
     */
    public boolean flag;
    /**
     * Primary input, cast per case to StoragePermissionModel, List, CompanionMode, Function1,
     * PrefsState, SeldeToState or String; a value of another type fails with ClassCastException
     * inside invoke.
     */
    public Object data;
    /**
     * Secondary input, cast per case to Activity, Modifier, ScreenActivity, String,
     * SettingsLoader, SeldeToController or ApkVariant.
     */
    public Object extra;

    /**
     * Fixes only the case; the inputs stay null and false until they are assigned.
     */
    public ComposeLambda2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Every case first asks shouldExecute: when the low two flag bits equal 2 it passes false, so
     * the composer may skip the whole group and keep its earlier output, and bit 0 goes as the
     * second argument. Each case returns Unit, and trace events are emitted only while a trace is
     * in progress.
     */
    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int flags = (Integer) flagsObj;
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // Constant true, used as the must-execute argument in several cases and as the tracking
        // argument of rememberComposableLambda.
        boolean flag = true;
        switch (caseIndex) {
            case 0:
                boolean flag2 = this.flag;
                StoragePermissionModel model = (StoragePermissionModel) this.data;
                Activity activity = (Activity) this.extra;
                if (!composer.shouldExecute((flags & 3) == 2 ? false : flag, flags & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1482216983, flags, -1, "com.example.calvivio.settings.JarnEsdeImportNoticeHost.<anonymous> (JarnEsdeImportUi.kt:76)");
                // The title, the message and both button labels are resolved again on every run of
                // the body, so a locale change is picked up.
                String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_esde_import_notice_title, composer, 0);
                String stringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_esde_import_notice_message, composer, 0);
                String stringResource3 = StringResources_androidKt.stringResource(R.string.calvivio_esde_roms_notice_continue, composer, 0);
                String stringResource4 = StringResources_androidKt.stringResource(R.string.calvivio_esde_roms_notice_cancel, composer, 0);
                // The confirm action is rebuilt when either the model or the activity is a
                // different instance, or on first composition while the slot is still empty.
                boolean changed = composer.changedInstance(model) | composer.changedInstance(activity);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    DispatchAction dispatchAction = new DispatchAction(18);
                    dispatchAction.setTarget(model);
                    dispatchAction.setArgument(activity);
                    // The fence orders the field writes above before the object is stored in the
                    // slot, so any thread that reads the object sees target and argument already
                    // set.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(dispatchAction);
                    rememberedValue = dispatchAction;
                }
                Function0 function0 = (Function0) rememberedValue;
                // The cancel handler depends only on the model, so it is keyed on that instance
                // alone; it is a bound reference to the model's cancelConsent method.
                boolean changedInstance = composer.changedInstance(model);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new CallbackInvoker(0, model, StoragePermissionModel.class, "cancelConsent", "cancelConsent()V", 0, 26);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // this.flag is the first argument of JarnDialog, and the model's requester
                // supplies the FocusRequester that is passed in.
                ModalsKt.JarnDialog(flag2, stringResource, stringResource2, stringResource3, stringResource4, function0, (Function0) ((ActionAdapter) rememberedValue2), null, false, (FocusRequester) model.requester.getValue(), composer, 0, 384);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return unit;
            case 1:
                boolean flag3 = this.flag;
                List list = (List) this.data;
                // The same modifier is applied to every card or tile in all three branches.
                Modifier modifier = (Modifier) this.extra;
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-986329477, flags, -1, "com.example.calvivio.settings.PreviewSystemRow.<anonymous> (JarnSettingsPreview.kt:226)");
                // There are three layouts: with the flag off, cards built from the list; with the
                // flag on and an empty list, eight placeholder tiles; with the flag on and items
                // present, one tile per real system. Each branch has its own replace-group key, so
                // switching branches never reuses the other branch's remembered slots.
                if (!flag3) {
                    composer.startReplaceGroup(-1870144447);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-716564195, 0, -1, "com.example.calvivio.settings.previewSystems (JarnSettingsPreview.kt:253)");
                    String stringResource5 = StringResources_androidKt.stringResource(R.string.calvivio_settings_preview_system, composer, 0);
                    // The list is cut by ListUtils.take with 8; if nothing remains, eight
                    // placeholder systems are made with ids from concatIntSuffix(i, "preview") and
                    // the localized preview label, so three systems give three cards and zero give
                    // eight.
                    List taken = ListUtils.take(list, 8);
                    List list2 = taken;
                    if (taken.isEmpty()) {
                        list2 = new ArrayList(8);
                        for (int i = 0; i < 8; i++) {
                            list2.add(new LibrarySystem(ComposeHelpers.concatIntSuffix(i, "preview"), stringResource5, 0));
                        }
                    }
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        LibrarySystem nodeUpdater = (LibrarySystem) it.next();
                        // Each iteration reads the next remembered slot, so every card gets its
                        // own click handler, created once on first composition and never rekeyed.
                        Object rememberedValue3 = composer.rememberedValue();
                        Object obj = rememberedValue3;
                        if (rememberedValue3 == Composer.Companion.getEmpty()) {
                            LocalDefaultFactory localDefaultFactory = new LocalDefaultFactory(11);
                            composer.updateRememberedValue(localDefaultFactory);
                            obj = localDefaultFactory;
                        }
                        LibrarySystemCards.librarySystemCard(nodeUpdater, (Function0) obj, modifier, 0.0f, null, null, false, composer, 48, 120);
                    }
                    composer.endReplaceGroup();
                } else if (list.isEmpty()) {
                    composer.startReplaceGroup(-1869976148);
                    // Placeholder tiles use the fixed previewOne content; the label is looked up
                    // again on each of the eight passes.
                    for (int i2 = 0; i2 < 8; i2++) {
                        String stringResource6 = StringResources_androidKt.stringResource(R.string.calvivio_settings_preview_system, composer, 0);
                        Object rememberedValue4 = composer.rememberedValue();
                        Object obj2 = rememberedValue4;
                        if (rememberedValue4 == Composer.Companion.getEmpty()) {
                            LocalDefaultFactory localDefaultFactory2 = new LocalDefaultFactory(11);
                            composer.updateRememberedValue(localDefaultFactory2);
                            obj2 = localDefaultFactory2;
                        }
                        LibraryTilesKt.systemTile(stringResource6, null, (Function0) obj2, modifier, false, 0.0f, ComposeLambdaHolder.previewOne, composer, 1573296, 48);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1869625755);
                    // Each real system tile shows the system name and a game-count text derived
                    // from getGameCount.
                    for (LibrarySystem librarySystem : (List<LibrarySystem>) ListUtils.take(list, 8)) {
                        String str = librarySystem.name;
                        String gameCountText = LibraryStageKt.gameCountText(composer, librarySystem.getGameCount());
                        Object rememberedValue5 = composer.rememberedValue();
                        Object obj3 = rememberedValue5;
                        if (rememberedValue5 == Composer.Companion.getEmpty()) {
                            LocalDefaultFactory localDefaultFactory3 = new LocalDefaultFactory(11);
                            composer.updateRememberedValue(localDefaultFactory3);
                            obj3 = localDefaultFactory3;
                        }
                        Function0 function02 = (Function0) obj3;
                        // A new content lambda is created on each pass, and
                        // rememberComposableLambda with key -815178147 keeps one composable lambda
                        // in the slot and updates it with this block, so the tile content follows
                        // the current system.
                        ContentLambda contentLambda = new ContentLambda(1);
                        contentLambda.system = librarySystem;
                        VarHandle.storeStoreFence();
                        LibraryTilesKt.systemTile(str, gameCountText, function02, modifier, false, 0.0f, ComposableLambdaKt.rememberComposableLambda(-815178147, flag, contentLambda, composer, 54), composer, 1573248, 48);
                    }
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return unit;
            case 2:
                boolean flag4 = this.flag;
                CompanionMode companionMode = (CompanionMode) this.data;
                ScreenActivity screenActivity = (ScreenActivity) this.extra;
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(939923786, flags, -1, "com.example.calvivio.shell.JarnScreenActivity.onCreate.<anonymous>.<anonymous> (JarnScreenActivity.kt:95)");
                // The action is keyed on the ordinal rather than the instance, so it is rebuilt
                // only when the companion mode changes to another constant.
                boolean changed3 = composer.changed(companionMode.ordinal());
                Object rememberedValue6 = composer.rememberedValue();
                if (changed3 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    PanelAction panelAction = new PanelAction(0);
                    panelAction.flag = companionMode;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(panelAction);
                    rememberedValue6 = panelAction;
                }
                Function0 function03 = (Function0) rememberedValue6;
                // Bound reference to the activity's requestContentViewFocus, rebuilt when the
                // activity instance changes.
                boolean changedInstance2 = composer.changedInstance(screenActivity);
                Object rememberedValue7 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue7 == Composer.Companion.getEmpty()) {
                    rememberedValue7 = new DispatchFunction(0, screenActivity, ScreenActivity.class, "requestContentViewFocus", "requestContentViewFocus()V", 0, 11);
                    composer.updateRememberedValue(rememberedValue7);
                }
                Function0 function04 = (Function0) ((ActionAdapter) rememberedValue7);
                // The screen content wrapper carries the companion mode and is passed through
                // rememberComposableLambda; this.flag is the first argument to screenEntryFocus.
                SwitchLambda2 switchLambda2 = new SwitchLambda2(9);
                switchLambda2.target = companionMode;
                VarHandle.storeStoreFence();
                DeckEntryComposables.screenEntryFocus(flag4, function03, function04, ComposableLambdaKt.rememberComposableLambda(-1224869195, flag, switchLambda2, composer, 54), composer, 3072);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return unit;
            case 3:
                boolean flag5 = this.flag;
                Function1 function1 = (Function1) this.data;
                String str2 = (String) this.extra;
                if (!composer.shouldExecute((flags & 3) == 2 ? false : flag, flags & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(2078963639, flags, -1, "com.example.home.esde.ui.frontend.settings.PickSystemDialog.<anonymous> (AddSystemsScreen.kt:402)");
                // changed compares by equality, so an equal but new text keeps the remembered
                // click handler; any change to the flag, the callback or the text rebuilds it.
                boolean changed2 = composer.changed(flag5) | composer.changed(function1) | composer.changed(str2);
                Object rememberedValue8 = composer.rememberedValue();
                if (changed2 || rememberedValue8 == Composer.Companion.getEmpty()) {
                    FocusStateCallback focusStateCallback = new FocusStateCallback(7);
                    focusStateCallback.flag = flag5;
                    focusStateCallback.callback = function1;
                    focusStateCallback.text = str2;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(focusStateCallback);
                    rememberedValue8 = focusStateCallback;
                }
                // The same flag is also the button's third argument, beside the click handler and
                // the fixed secondLambda content.
                AppSlot.button((Function0) rememberedValue8, null, flag5, null, null, null, SettingsComposables.secondLambda, composer, 805306368, 506);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return unit;
            case 4:
                PrefsState prefsState = (PrefsState) this.data;
                SettingsLoader settingsLoader = (SettingsLoader) this.extra;
                boolean flag6 = this.flag;
                // Inverted form of the skip check: the body runs when execution is required, and
                // otherwise the group is skipped at the bottom.
                if (composer.shouldExecute((flags & 3) == 2 ? false : flag, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-783744280, flags, -1, "com.example.home.esde.ui.frontend.settings.FeelRows.<anonymous> (FrontendSettingsRows.kt:451)");
                    String stringResource7 = StringResources_androidKt.stringResource(R.string.frontend_settings_float_intensity_title, composer, 0);
                    String stringResource8 = StringResources_androidKt.stringResource(R.string.frontend_settings_float_intensity_description, composer, 0);
                    float intensity = prefsState.frontendFloatIntensity;
                    // The slider spans 0 to 2, and 19 is passed as the fourth argument to
                    // sliderSetting.
                    FloatRange createFloatRange = android.support.v4.media.session.ComposeHelpers.createFloatRange(0.0f, 2.0f);
                    // The label value is the intensity times 100 cut to an int: 1.25 gives 125,
                    // 0.333 gives 33, and negative values truncate toward zero.
                    String stringResource9 = StringResources_androidKt.stringResource(R.string.frontend_settings_float_intensity_value, new Object[]{Integer.valueOf((int) (prefsState.frontendFloatIntensity * 100))}, composer, 0);
                    // The Function1 passed to sliderSetting is a reference to
                    // FrontendUtils.setFrontendFloatIntensity bound to the loader; it is rebuilt
                    // only when the loader instance changes.
                    boolean changedInstance3 = composer.changedInstance(settingsLoader);
                    Object rememberedValue9 = composer.rememberedValue();
                    if (changedInstance3 || rememberedValue9 == Composer.Companion.getEmpty()) {
                        EventHandlerRef eventHandlerRef = new EventHandlerRef(1, settingsLoader, FrontendUtils.class, "setFrontendFloatIntensity", "setFrontendFloatIntensity(Lcom/example/home/esde/data/ESDEPreferencesManager;F)V", 1, 10);
                        composer.updateRememberedValue(eventHandlerRef);
                        rememberedValue9 = eventHandlerRef;
                    }
                    SettingsComponents.sliderSetting(stringResource7, intensity, createFloatRange, 19, stringResource9, (Function1) ((ActionAdapter) rememberedValue9), false, stringResource8, flag6, composer, 3072, 64);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            case 5:
                boolean flag7 = this.flag;
                SeldeToState seldeToState = (SeldeToState) this.data;
                SeldeToController seldeToController = (SeldeToController) this.extra;
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1827912305, flags, -1, "com.example.calvivio.canvas.tour.SeldeToScreen.<anonymous> (SeldeToScreen.kt:51)");
                Modifier.Companion companion = Modifier.Companion;
                // Full-size column with the theme background, then the screen padding; children
                // are spaced by the theme item spacing and aligned to the start.
                Modifier backgroundModifier = BackgroundModifiers.background(SizeModifiers.fillMaxSize(companion, 1.0f), JarnHelpers.colors(composer, 0).background);
                Modifier paddedModifier = PaddingModifiers.padding(backgroundModifier, JarnHelpers.spacing(composer, 0).screenPadding);
                CompatUtils compatUtils = Arrangements.defaultArrangement;
                MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(JarnHelpers.spacing(composer, 0).itemSpacing), Alignment.Companion.getStart(), composer, 0);
                // Standard node emission: the composite key hash, current locals and materialized
                // modifier are read before the node starts, then the node is created on first
                // insertion or reused on recomposition, its policy, locals and modifier are set,
                // and it must be closed by endNode below.
                int composeNodeObj = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                Function0 constructor = companion2.getConstructor();
                // invalidApplier is called when no applier is attached to the composer.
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
                ComposeNodeHelpers.updateColumnNode(companion2, constructor_impl, columnPolicy, constructor_impl, currentCompositionLocalMap);
                Updater.set_impl(constructor_impl, materializeModifier, ComposeHelpers.initNodeUpdater(companion2, constructor_impl, composeNodeObj, constructor_impl));
                // Upper bound for the layout weight; the constant weight 1.0 is below it, so the
                // clamp yields 1.0 with fill set to true.
                float maxWeight = Float.MAX_VALUE;
                // With the flag on, the deck board takes the column's leftover height; with it
                // off, progress is shown first and the body takes the leftover height.
                if (flag7) {
                    composer.startReplaceGroup(-1084082017);
                    if (!(1.0f > 0.0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    SeldeToScreenKt.SeldeToDeckBoard(seldeToState, SizeModifiers.fillMaxWidth(companion.then(new LayoutWeightElement((1.0f > Float.MAX_VALUE ? 1 : (1.0f == Float.MAX_VALUE ? 0 : -1)) > 0 ? maxWeight : 1.0f, true)), 1.0f), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1083983716);
                    SeldeToScreenKt.SeldeToProgress(seldeToState, composer, 0);
                    if (!(1.0f > 0.0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    SeldeToScreenKt.SeldeToBody(seldeToState, SizeModifiers.fillMaxWidth(companion.then(new LayoutWeightElement((1.0f > Float.MAX_VALUE ? 1 : (1.0f == Float.MAX_VALUE ? 0 : -1)) > 0 ? maxWeight : 1.0f, true)), 1.0f), composer, 0);
                    composer.endReplaceGroup();
                }
                // The buttons come after both branches, so they sit last in the column under
                // whichever content was drawn.
                SeldeToScreenKt.SeldeToButtons(seldeToState, seldeToController, composer, 0);
                // Closes the column node opened above.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return unit;
            default:
                boolean flag8 = this.flag;
                String str3 = (String) this.data;
                ApkVariant apkVariant = (ApkVariant) this.extra;
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(807635508, flags, -1, "com.example.home.ui.components.update.VariantSelectionCard.<anonymous> (UpdateDialogComponents.kt:58)");
                Modifier.Companion companion3 = Modifier.Companion;
                // The row fills the width with 16 dp of padding and centers its children
                // vertically.
                Modifier rowModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion3, 1.0f), Dp.constructor_impl(16));
                Alignment.Companion companion4 = Alignment.Companion;
                Alignment.Vertical centerVertically = companion4.getCenterVertically();
                MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.rowArrangement, centerVertically, composer, 54);
                int composeNodeObj2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
                ComposeUiNode.Companion companion5 = ComposeUiNode.Companion;
                Function0 constructor2 = companion5.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor2);
                } else {
                    composer.useNode();
                }
                Composer constructor_impl2 = Updater.constructor_impl(composer);
                ComposeNodeHelpers.updateRowNode(companion5, constructor_impl2, rowPolicy, constructor_impl2, currentCompositionLocalMap2);
                Updater.set_impl(constructor_impl2, materializeModifier2, ComposeHelpers.initNodeUpdater(companion5, constructor_impl2, composeNodeObj2, constructor_impl2));
                if (!(1.0f > 0.0f)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // The inner column gets weight 1 with fill, so it takes the row width left over
                // once the unweighted selection indicator is measured.
                Modifier weightModifier = LayoutModifiers.weight(1.0f, true, companion3);
                MeasurePolicy innerColumnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.columnArrangement, companion4.getStart(), composer, 0);
                int composeNodeObj3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer, weightModifier);
                ComposeUiNode.Companion companion6 = ComposeUiNode.Companion;
                Function0 constructor3 = companion6.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor3);
                } else {
                    composer.useNode();
                }
                Composer constructor_impl3 = Updater.constructor_impl(composer);
                ComposeNodeHelpers.updateColumnNode(companion6, constructor_impl3, innerColumnPolicy, constructor_impl3, currentCompositionLocalMap3);
                Updater.set_impl(constructor_impl3, materializeModifier3, ComposeHelpers.initNodeUpdater(companion6, constructor_impl3, composeNodeObj3, constructor_impl3));
                TextStyle textStyle = AppTheme.typography(composer).titleStyle;
                FontWeight.Companion companion7 = FontWeight.Companion;
                // The title uses the theme title style, bold when the flag is set and normal
                // otherwise.
                TextComposables.text(str3, null, 0L, 0L, flag8 ? companion7.getBold() : companion7.getNormal(), null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131006);
                LayoutModifiers.verticalSpacer(4, companion3, composer, 6);
                // The variant size is formatted by UpdateFormat.formatSize and shown in caption
                // style with the secondary text color.
                String sizeText = UpdateFormat.formatSize(apkVariant.size);
                TextStyle textStyle2 = AppTheme.typography(composer).captionStyle;
                TextComposables.text(sizeText, null, AppTheme.colors(composer).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 131066);
                // Closes the inner column, so the indicator below is a sibling in the row rather
                // than part of the text column.
                composer.endNode();
                // The indicator reflects the same flag that bolds the title.
                SelectionIndicator.indicator(flag8, null, null, false, null, composer, 48, 60);
                // Closes the row node.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return unit;
        }
    }
}
