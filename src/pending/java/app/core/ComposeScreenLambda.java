/*
 * Renders the bodies of four Compose screens from one Function3, where kind is fixed at
 * construction and picks which body invoke runs. The three arguments are a layout scope or
 * scaffold padding, the Composer, and the changed-bit mask. Callers fill the public fields before
 * composition, and each body casts them to the types it needs, so one field holds different
 * objects per kind. Every body asks the Composer whether it may skip, then remembers callback
 * objects in slot order, building each on first composition or when its checked inputs change, and
 * hands them to child composables. Two bodies build nested Box, Column and Row nodes by hand and
 * must close each with endNode.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.actions.ActivityAction;
import helpers.ComposeNodeHelpers;
import app.esde.EsdeSettings;
import app.esde.SystemAppsManager;
import app.main.MainActivityCompanion;
import app.setup.PlayerState;
import app.prefs.PrefsState;
import app.share.ThemeShareController;
import app.theme.ThemeManager;
import app.trace.TraceHelpers;
import app.ui.callbacks.ScreenCallback;
import app.ui.components.TopBarKt;
import app.ui.dialogs.SelectionDialogKt;
import app.ui.lambdas.ScreenAction;
import app.ui.lambdas.ScreenListContent;
import app.ui.screens.ComposableSectionsLambda;


import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import jr.brian.home.MainActivity;
import jr.brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.GridCells.Fixed;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class ComposeScreenLambda implements Function3 {
    /**
     * Shared slot read under a different cast per kind: a player State for kind 0, the apps State
     * for kind 1, a MutableFloatState for kind 2 and a plain State for kind 3.
     */
    public State settingsState;
    public MutableState switchState;
    public MutableState enabledState;
    public MutableState visibleState;
    public MutableState valueState;
    /**
     * Untyped slots. owner is the MainActivity for kind 0 and the back callback for the others.
     * context, dataHolder, selectionHolder and progressState change type by kind, and a mismatch
     * fails with ClassCastException at the cast in the body.
     */
    public Object owner;
    public Object context;
    public Object dataHolder;
    public Object selectionHolder;
    public Object progressState;
    /**
     * Selects the body: 0 is main, 1 is system apps, 2 is monitor, and any other value, negatives
     * included, falls to theme share. Being final, one instance always renders the same screen.
     */
    public final int kind;

    public ComposeScreenLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Dispatches on kind only; the arguments pass through unchanged, so each body does its own
     * casts and null check.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return switch (kind) {
            case 0 -> mainContent(p1, p2, p3);
            case 1 -> systemAppsContent(p1, p2, p3);
            case 2 -> monitorContent(p1, p2, p3);
            default -> themeShareContent(p1, p2, p3);
        };
    }

    /**
     * Composes the main screen inside a RowScope. It reads the ads, ambient-background and hide-UI
     * inputs, remembers six callback objects bound to the states it was given, and passes them all
     * to MainContent.
     */
    private Unit mainContent(Object scopeArg, Object composerArg, Object changedArg) {
        MainActivity activity = (MainActivity) owner;
        MutableState adsState = switchState;
        State playerState = settingsState;
        State videoPlaying = enabledState;
        State prefsState = (State) dataHolder;
        State uiVisible = visibleState;
        MutableState hideUiForScanning = valueState;
        MutableIntState scanningUiButtonColor = (MutableIntState) selectionHolder;
        MutableFloatState scanningUiBorderThickness = (MutableFloatState) progressState;
        MutableState scanningUiBorderColor = (MutableState) context;
        androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        MainActivityCompanion activityCompanion = MainActivity.Companion;
        // Dereferences the scope so a null scope fails here with NullPointerException before
        // anything is composed.
        scope.getClass();
        // Within mask 0x11, a value of exactly 16 means the caller reports no change, so the
        // composer may skip. For example, changed = 16 gives 16 & 0x11 = 16 and the first argument
        // is false, while changed = 17 gives 17 and the body runs.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // A trace section is opened only while tracing runs, and is closed under the same
            // check at the end of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(296804646, changed, -1,
                        "jr.brian.home.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:195)");
            }
            boolean isAdsOn = (Boolean) adsState.getValue();
            boolean showAmbientBackground = (Boolean) activity.showAmbientBackground.getValue();
            // The UI hides when either pair holds: hide-while-playing is on and video is playing,
            // or hide-for-wallpaper-scanning is on and the visible state is true. For example,
            // true/false plus true/true gives false || true = true.
            boolean hideUi = ((PlayerState) playerState.getValue()).hideUiWhilePlaying && (Boolean) videoPlaying.getValue()
                    || ((PrefsState) prefsState.getValue()).hideUiForWallpaperScanning && (Boolean) uiVisible.getValue();
            // Remembered values are read by position, so these six rememberedValue calls must run
            // in the same order on every recomposition. Reordering or skipping one would hand a
            // callback another's slot.
            Object rememberedToggle = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The empty sentinel marks first composition: a StateAction bound to adsState is built
            // once and stored. Later passes reuse it, because adsState is not compared for change.
            if (rememberedToggle == companion.getEmpty()) {
                StateAction toggleAction = new StateAction(1);
                rememberedToggle = toggleAction;
                toggleAction.state = adsState;
                // Publishes the field write before the object enters the slot table, so any thread
                // reading the slot sees the state already set.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedToggle);
            }
            Function0 toggleAds = (Function0) rememberedToggle;
            // Unlike the other five, this action is rebuilt whenever the activity instance differs
            // from the previous composition, so it never keeps a replaced activity.
            boolean activityChanged = composer.changedInstance(activity);
            Object rememberedActivityAction = composer.rememberedValue();
            if (activityChanged || rememberedActivityAction == companion.getEmpty()) {
                ActivityAction activityAction = new ActivityAction(1);
                rememberedActivityAction = activityAction;
                activityAction.activity = activity;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedActivityAction);
            }
            Function0 actionLambda = (Function0) rememberedActivityAction;
            // The next four setters are built once and bind, in order, the scanning hide flag, the
            // button color int state, the border thickness float state and the border color.
            Object rememberedScanSetter = composer.rememberedValue();
            if (rememberedScanSetter == companion.getEmpty()) {
                StateSetter scanSetter = new StateSetter(0);
                rememberedScanSetter = scanSetter;
                scanSetter.state = hideUiForScanning;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedScanSetter);
            }
            Function1 hideUiSetter = (Function1) rememberedScanSetter;
            Object rememberedColorSetter = composer.rememberedValue();
            if (rememberedColorSetter == companion.getEmpty()) {
                IntStateSetter colorSetter = new IntStateSetter(0);
                rememberedColorSetter = colorSetter;
                colorSetter.state = scanningUiButtonColor;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedColorSetter);
            }
            Function1 buttonColorSetter = (Function1) rememberedColorSetter;
            Object rememberedThicknessSetter = composer.rememberedValue();
            if (rememberedThicknessSetter == companion.getEmpty()) {
                FloatStateSetter thicknessSetter = new FloatStateSetter(0);
                rememberedThicknessSetter = thicknessSetter;
                thicknessSetter.state = scanningUiBorderThickness;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedThicknessSetter);
            }
            Function1 borderThicknessSetter = (Function1) rememberedThicknessSetter;
            Object rememberedBorderSetter = composer.rememberedValue();
            if (rememberedBorderSetter == companion.getEmpty()) {
                StateSetter borderSetter = new StateSetter(1);
                rememberedBorderSetter = borderSetter;
                borderSetter.state = scanningUiBorderColor;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedBorderSetter);
            }
            MainContentKt.MainContent(hideUi, isAdsOn, toggleAds, showAmbientBackground, actionLambda, hideUiSetter,
                    buttonColorSetter, borderThicknessSetter, (Function1) rememberedBorderSetter, composer, 115016064);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing relevant changed, so the previous output of this group is kept instead of
            // recomposing it.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Composes the system-apps screen under scaffold padding: a Box holding a Column with the top
     * bar, a title row and a two-column grid. A selection dialog is added to the Box when
     * dialogState holds a string.
     */
    private Unit systemAppsContent(Object paddingArg, Object composerArg, Object changedArg) {
        Function0 onBack = (Function0) owner;
        State appsState = settingsState;
        ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) context;
        EsdeSettings esdeSettings = (EsdeSettings) dataHolder;
        SystemAppsManager appsManager = (SystemAppsManager) selectionHolder;
        List apps = (List) progressState;
        MutableState switchState = this.switchState;
        MutableState enabledState = this.enabledState;
        MutableState visibleState = this.visibleState;
        MutableState dialogState = valueState;
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Dereferences padding so a null argument fails here with NullPointerException.
        padding.getClass();
        // When the caller left the padding bits (mask 6) unset, padding is compared with its last
        // value: 4 marks it changed and 2 marks it unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // The body may be skipped only when the masked bits equal 18, meaning padding is unchanged
        // (2), plus bit 16, with no force bit. For example, 16 | 2 = 18 skips, while 16 | 4 = 20
        // gives 20 & 0x13 = 16 and runs.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(97371071, changed, -1,
                        "jr.brian.home.esde.ui.SystemAppsScreen.<anonymous> (SystemAppsScreen.kt:104)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Modifiers apply in order: fill the screen, then inset by the scaffold padding, then
            // by the system bars.
            Modifier modifier = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(SizeKt.fillMaxSize(companion, 1.0F), padding));
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            // A node can be emitted only with an applier attached; without one, invalidApplier
            // throws before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the composer is inserting and creates a new layout node; on
            // recomposition it reuses the node already at this position.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Sets the measure policy, composition locals, key hash and modifier on the node just
            // opened. Everything composed after this belongs to the Box until its matching
            // endNode.
            Composer boxComposer = Updater.constructor_impl(composer);
            ComposeNodeHelpers.setBoxMeasurePolicy(node, boxComposer, boxPolicy, boxComposer, currentCompositionLocalMap);
            Updater.set_impl(boxComposer, boxModifier,
                    ComposeNodeHelpers.updateCompositeKeyHash(node, boxComposer, hashCode, boxComposer));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.getStart(), composer, 0);
            int columnHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            Function0 columnConstructor = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            ComposeNodeHelpers.setColumnMeasurePolicy(node, columnComposer, columnPolicy, columnComposer, columnLocals);
            Updater.set_impl(columnComposer, columnModifier,
                    ComposeNodeHelpers.updateCompositeKeyHash(node, columnComposer, columnHashCode, columnComposer));
            // The top bar receives the back callback; mask 3 leaves its first two parameters at
            // their defaults.
            TopBarKt.TopBar(false, null, onBack, composer, 0, 3);
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            // The 32dp value is shared: it is the horizontal inset of the title row and grid, and
            // the grid's bottom content padding.
            float horizontalPadding = 32;
            // The title row is full width with 32dp horizontal and 16dp vertical padding, and its
            // children are centered vertically.
            Modifier rowModifier = PaddingKt.padding_VpY3zN4(fullWidth, Dp.constructor_impl(horizontalPadding), Dp.constructor_impl(16));
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 rowConstructor = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer);
            ComposeNodeHelpers.setRowMeasurePolicy(node, rowComposer, rowPolicy, rowComposer, rowLocals);
            Updater.set_impl(rowComposer, rowMaterialized,
                    ComposeNodeHelpers.updateCompositeKeyHash(node, rowComposer, rowHashCode, rowComposer));
            // Resolves the title through the current configuration, so it follows the app's
            // locale.
            String title = StringResources_androidKt.stringResource(R.string.esde_system_apps_title, composer, 0);
            long white = Color.Companion.getWhite_0d7_KjU();
            long sp = TextUnitKt.getSp(24);
            FontWeight bold = FontWeight.Companion.getBold();
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The title is white, 24sp and bold, with weight 1 and fill so it takes the row's
            // remaining width.
            TextKt.Text__4IGK_g(title, ComposeNodeHelpers.weight(1.0F, true, companion), white, sp, null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1597824, 0, 262056);
            // Closes the title row, so the grid below becomes its sibling inside the Column.
            composer.endNode();
            // Fixed(2) lays the items out in exactly two equal columns.
            Fixed columns = new Fixed(2);
            // Mask 2 leaves vertical padding at its default, so only the 32dp horizontal inset
            // applies.
            Modifier gridModifier = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxSize(companion, 1.0F), Dp.constructor_impl(horizontalPadding), 0.0F, 2, null);
            float spacing = 8;
            // Both directions use 8dp gaps between grid cells.
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(spacing));
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(spacing));
            // Mask 7 defaults start, top and end, so only the bottom gets 32dp and the last grid
            // row keeps a gap below it.
            PaddingValues contentPadding = PaddingKt.PaddingValues_a9UjIt4$default(0.0F, 0.0F, 0.0F, Dp.constructor_impl(horizontalPadding), 7, null);
            // Uses bitwise | rather than || so every changed call runs. Each call consumes a slot,
            // and short-circuiting would shift the slots read on the next pass. The content is
            // rebuilt when any of these five inputs change; the four MutableStates are captured
            // only when it is built.
            boolean inputsChanged = composer.changed(appsState) | composer.changedInstance(launcher)
                    | composer.changedInstance(esdeSettings) | composer.changedInstance(appsManager)
                    | composer.changedInstance(apps);
            Object rememberedContent = composer.rememberedValue();
            if (inputsChanged || rememberedContent == Composer.Companion.getEmpty()) {
                // The grid items come from a ScreenListContent of kind 0, which holds the
                // launcher, settings, manager, apps list and the four states, dialogState
                // included.
                ScreenListContent content = new ScreenListContent(0);
                rememberedContent = content;
                content.context = launcher;
                content.dataHolder = esdeSettings;
                content.settingsState = appsState;
                content.selectionHolder = appsManager;
                content.switchState = switchState;
                content.enabledState = enabledState;
                content.visibleState = visibleState;
                content.progressState = apps;
                content.valueState = dialogState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedContent);
            }
            LazyGridDslKt.LazyVerticalGrid(columns, gridModifier, null, contentPadding, false, verticalArrangement, horizontalArrangement, null, false,
                    null, (Function1) rememberedContent, composer, 1772592, 0, 916);
            // Closes the Column, so the dialog below is composed as a direct child of the Box.
            composer.endNode();
            String value = (String) dialogState.getValue();
            // A null string means no dialog. Each branch opens its own replace-group key, so
            // switching between them swaps the whole group instead of misreading slots.
            if (value == null) {
                composer.startReplaceGroup(-201637222);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-201637221);
                // The select callback is rebuilt when the manager or the selected string changes,
                // so it always carries the current value.
                boolean selectionChanged = composer.changedInstance(appsManager) | composer.changed(value);
                Object rememberedSelect = composer.rememberedValue();
                if (selectionChanged || rememberedSelect == Composer.Companion.getEmpty()) {
                    ScreenCallback callback = new ScreenCallback(19);
                    rememberedSelect = callback;
                    callback.owner = appsManager;
                    callback.value = value;
                    callback.state = dialogState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedSelect);
                }
                Function1 onSelect = (Function1) rememberedSelect;
                Object rememberedDismiss = composer.rememberedValue();
                // The dismiss action depends only on dialogState and is built once.
                if (rememberedDismiss == Composer.Companion.getEmpty()) {
                    ScreenAction dismissAction = new ScreenAction(18);
                    rememberedDismiss = dismissAction;
                    dismissAction.state = dialogState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // The dialog lists the same apps list given to the grid.
                SelectionDialogKt.SelectionDialog(apps, onSelect, (Function0) rememberedDismiss, composer, 384);
                composer.endReplaceGroup();
            }
            // Closes the Box opened at the top of the body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Composes the monitor screen: a Box and Column with the top bar, then a LazyColumn whose
     * items come from a ScreenListContent of kind 1 holding nine states, eight of them float
     * states.
     */
    private Unit monitorContent(Object paddingArg, Object composerArg, Object changedArg) {
        Function0 onBack = (Function0) owner;
        // For this kind these slots must hold MutableFloatState objects; only switchState stays a
        // plain MutableState.
        MutableFloatState progressFloat = (MutableFloatState) progressState;
        MutableFloatState enabledFloat = (MutableFloatState) enabledState;
        MutableFloatState visibleFloat = (MutableFloatState) visibleState;
        MutableFloatState valueFloat = (MutableFloatState) valueState;
        MutableFloatState contextFloat = (MutableFloatState) context;
        MutableState switchState = this.switchState;
        MutableFloatState settingsFloat = (MutableFloatState) settingsState;
        MutableFloatState dataFloat = (MutableFloatState) dataHolder;
        MutableFloatState selectionFloat = (MutableFloatState) selectionHolder;
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        padding.getClass();
        // Uses the same padding-bit check as the system-apps body: 4 if padding changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // Skips only on 18, for example 16 | 2; a changed padding gives 20, masks to 16 and runs.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(174161403, changed, -1,
                        "jr.brian.home.ui.screens.MonitorScreen.<anonymous> (MonitorScreen.kt:103)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(SizeKt.fillMaxSize(companion, 1.0F), padding));
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer boxComposer = Updater.constructor_impl(composer);
            ComposeNodeHelpers.setBoxMeasurePolicy(node, boxComposer, boxPolicy, boxComposer, currentCompositionLocalMap);
            Updater.set_impl(boxComposer, boxModifier,
                    ComposeNodeHelpers.updateCompositeKeyHash(node, boxComposer, hashCode, boxComposer));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.getStart(), composer, 0);
            int columnHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            Function0 columnConstructor = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            ComposeNodeHelpers.setColumnMeasurePolicy(node, columnComposer, columnPolicy, columnComposer, columnLocals);
            Updater.set_impl(columnComposer, columnModifier,
                    ComposeNodeHelpers.updateCompositeKeyHash(node, columnComposer, columnHashCode, columnComposer));
            // This body has no title row; the list follows the top bar directly.
            TopBarKt.TopBar(false, null, onBack, composer, 0, 3);
            // Mask 2 keeps only the 32dp horizontal inset.
            Modifier listModifier = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxSize(companion, 1.0F), Dp.constructor_impl(32), 0.0F, 2, null);
            // Mask 1 defaults the horizontal padding and sets 16dp at top and bottom.
            PaddingValues contentPadding = PaddingKt.PaddingValues_YgX7TsA$default(0.0F, Dp.constructor_impl(16), 1, null);
            // List items sit 20dp apart.
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(20));
            Object rememberedContent = composer.rememberedValue();
            // Built once with no input compared, so the list content keeps the state objects it
            // was given at first composition.
            if (rememberedContent == Composer.Companion.getEmpty()) {
                ScreenListContent content = new ScreenListContent(1);
                rememberedContent = content;
                content.context = progressFloat;
                content.dataHolder = enabledFloat;
                content.settingsState = visibleFloat;
                content.selectionHolder = valueFloat;
                content.enabledState = contextFloat;
                content.switchState = switchState;
                content.visibleState = settingsFloat;
                content.valueState = dataFloat;
                content.progressState = selectionFloat;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedContent);
            }
            LazyDslKt.LazyColumn(listModifier, null, contentPadding, false, verticalArrangement, null, null, false, null,
                    (Function1) rememberedContent, composer, 805331334, 490);
            // These two endNode calls close the Column and then the Box, matching the two
            // startReusableNode calls above.
            composer.endNode();
            composer.endNode();
            if (TraceHelpers.isTraceInProgress(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Composes the theme-share screen directly as a LazyColumn with no wrapping Box or Column; its
     * items come from a remembered ComposableSectionsLambda.
     */
    private Unit themeShareContent(Object paddingArg, Object composerArg, Object changedArg) {
        Function0 onBack = (Function0) owner;
        Context appContext = (Context) context;
        ThemeManager themeManager = (ThemeManager) selectionHolder;
        State settingsState = this.settingsState;
        ThemeShareController shareController = (ThemeShareController) progressState;
        State dataState = (State) dataHolder;
        MutableState switchState = this.switchState;
        MutableState enabledState = this.enabledState;
        MutableState visibleState = this.visibleState;
        MutableState valueState = this.valueState;
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        padding.getClass();
        // Same padding-bit rule folded into one expression. For example, changed = 16 with
        // unchanged padding gives flags = 18, and the body skips.
        int flags = (changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed;
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1673777487, flags, -1,
                        "jr.brian.home.ui.screens.ThemeShareScreen.<anonymous> (ThemeShareScreen.kt:129)");
            }
            // Mask 13 (binary 1101) defaults start, end and bottom, so only a 16dp top padding is
            // added between the scaffold padding and the system-bar insets.
            Modifier modifier = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding_qDBjuR0$default(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding), 0.0F,
                    Dp.constructor_impl(16), 0.0F, 0.0F, 13, null));
            // Mask 7 leaves only a 24dp bottom content padding.
            PaddingValues contentPadding = PaddingKt.PaddingValues_a9UjIt4$default(0.0F, 0.0F, 0.0F, Dp.constructor_impl(24), 7, null);
            // The sections lambda is rebuilt when the back callback, context, theme manager,
            // either State or the controller changes; the four MutableStates are captured only
            // when it is built. Bitwise | keeps all six changed calls running so slot positions
            // stay fixed.
            boolean inputsChanged = composer.changed(onBack) | composer.changedInstance(appContext)
                    | composer.changedInstance(themeManager) | composer.changed(settingsState)
                    | composer.changedInstance(shareController) | composer.changed(dataState);
            Object rememberedValue = composer.rememberedValue();
            if (inputsChanged || rememberedValue == Composer.Companion.getEmpty()) {
                ComposableSectionsLambda sections = new ComposableSectionsLambda();
                rememberedValue = sections;
                sections.owner = onBack;
                sections.switchState = switchState;
                sections.context = appContext;
                sections.selectionHolder = themeManager;
                sections.enabledState = enabledState;
                sections.visibleState = visibleState;
                sections.valueState = valueState;
                sections.progressState = shareController;
                sections.settingsState = settingsState;
                sections.dataHolder = dataState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue);
            }
            // Arrangement and the remaining options stay at their defaults, so items are stacked
            // with no added spacing.
            LazyDslKt.LazyColumn(modifier, null, contentPadding, false, null, null, null, false, null, (Function1) rememberedValue,
                    composer, 384, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
