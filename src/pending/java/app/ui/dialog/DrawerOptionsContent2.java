/*
 * Composable body of the drawer options dialog: Compose calls it with a ColumnScope, a Composer
 * and change bits, and it lays out one scrolling column centred horizontally. A header row holds
 * the title and a strip of 48 dp icon buttons. The last button carries the focus requester and
 * calls onDismiss. Below the header, WallpaperOptionsSection is always composed. After it come two
 * AnimatedVisibility blocks and an optional system app row, all driven by the shared states
 * wallpaperVisible, scanning and prefsState. Click handlers are small holder objects kept in the
 * composer's remembered slots, and those keyed on inputs are rebuilt when their captured values
 * change.
 */
package app.ui.dialog;

import app.landatro.LandatroActionLambda;
import app.launcher4.ButtonStores;
import ui.components.apps.SequenceAction;
import app.keyboard.ComposableCallbackHolder;
import app.providers.AppViewModel;
import app.providers.MediaType;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.prefs.PrefsState;
import app.launcher.SetupPreferences;
import app.links.DismissCallback;
import app.ui.ComposeContentLambda4;
import app.ui.ComposeScreenLambda2;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import java.lang.invoke.VarHandle;

import brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;

/**
 * Its creator fills it in field by field, and Compose then invokes it as content inside a
 * ColumnScope. Each invoke reads the fields again, so reassigning a field takes effect the next
 * time this lambda runs.
 */
public final class DrawerOptionsContent2 implements Function3 {
    public Function0 onScreensaverClick;
    public Function0 onConfigureSystemAppClick;
    public AppViewModel viewModel;
    public SetupPreferences preferences;
    public ManagedActivityResultLauncher appInfo;
    public Function0 onDismiss;
    public Function0 onWallpaperClick;
    /**
     * May be null; when it is null the launch/configure system app row is not shown at all.
     */
    public String packageName;
    public Function0 onFinished;
    public Context context;
    public FocusRequester focusRequester;
    /**
     * Captured only by the first header button's remembered handler; this body never reads its
     * value.
     */
    public MutableState dialogVisible;
    /**
     * Passed only to the ComposableCallbackHolder that draws the first header button's icon.
     */
    public State iconState;
    /**
     * Passed only to the ComposeScreenLambda2 that draws the second header button's icon.
     */
    public MutableState menuState;
    /**
     * Holds a PrefsState: frontendEnabled decides whether the frontend button appears, and
     * systemAppMap supplies the system app for packageName.
     */
    public State prefsState;
    public Function0 onSettingsClick;
    public Function0 onFolderOptionsClick;
    public Function0 onTabsOptionsClick;
    /**
     * Forwarded unchanged as showWallpaperOption of DrawerOptionsContent and not read anywhere
     * else here.
     */
    public boolean isLoading;
    public Function0 onPowerClick;
    public Function0 onMenuClick;
    public State folderOptionsState;
    public State powerButtonState;
    public Function0 onTabsClick;
    public ButtonStores buttonStores;
    /**
     * Boolean state read several times per pass. Its value goes to WallpaperOptionsSection, and
     * when it is true both animated sections and the system app row are hidden.
     */
    public MutableState wallpaperVisible;
    /**
     * Boolean state; when true it hides only the DrawerOptionsContent section, and it is also
     * handed to the second section's lambda.
     */
    public State scanning;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Every field is first copied to a local, so a single pass works with one set of
        // references even if a field is reassigned while composing.
        Function0 onScreensaverClick = this.onScreensaverClick;
        Function0 onConfigureSystemAppClick = this.onConfigureSystemAppClick;
        AppViewModel appViewModel = viewModel;
        SetupPreferences setupPreferences = preferences;
        ManagedActivityResultLauncher appInfoHolder = appInfo;
        Function0 onDismiss = this.onDismiss;
        Function0 onWallpaperClick = this.onWallpaperClick;
        String packageName = this.packageName;
        Function0 onFinished = this.onFinished;
        Context context = this.context;
        FocusRequester focusRequester = this.focusRequester;
        MutableState dialogVisible = this.dialogVisible;
        State iconState = this.iconState;
        MutableState menuState = this.menuState;
        State prefsState = this.prefsState;
        Function0 onSettingsClick = this.onSettingsClick;
        Function0 onFolderOptionsClick = this.onFolderOptionsClick;
        Function0 onTabsOptionsClick = this.onTabsOptionsClick;
        boolean isLoading = this.isLoading;
        Function0 onPowerClick = this.onPowerClick;
        Function0 onMenuClick = this.onMenuClick;
        State folderOptionsState = this.folderOptionsState;
        State powerButtonState = this.powerButtonState;
        Function0 onTabsClick = this.onTabsClick;
        ButtonStores buttonStores = this.buttonStores;
        // Second name for onScreensaverClick; it is the value handed to the second animated
        // section as captured6.
        Function0 screensaverAction = onScreensaverClick;
        MutableState wallpaperVisible = this.wallpaperVisible;
        State scanning = this.scanning;
        // changedArg carries Compose's change bits for this call; the cast throws if it is not an
        // Integer.
        int intValue = (Integer) changedArg;
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // Calling getClass() makes a null scope fail here with a NullPointerException, before any
        // node is emitted.
        columnScope.getClass();
        // Runs the body unless the change bits report the input unchanged (masked with 17 they
        // equal 16) and the composer allows skipping. Bit 0 set forces a run. When skipped, the
        // else branch keeps the previous output via skipToGroupEnd.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers are emitted only while a system trace is running; the matching
                // traceEventEnd sits at the end of the executed branch.
                ComposerKt.traceEventStart(681086300, intValue, -1, "com.example.home.ui.components.dialog.DrawerOptionsDialog.<anonymous> (DrawerOptionsDialog.kt:186)");
            }
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // Vertical scroll backed by a remembered scroll state that starts at 0, so a long
            // option list can scroll inside the dialog.
            Modifier backgroundModifier = ScrollKt.verticalScroll$default(fillMaxWidth, ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null);
            int padding = 24;
            // Adds 24 dp on the left and right and 24 dp at the bottom; the top gets no padding.
            Modifier paddingEdges = PaddingKt.padding_qDBjuR0$default(PaddingKt.padding_VpY3zN4$default(backgroundModifier, Dp.constructor_impl(padding), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, Dp.constructor_impl(padding), 7, null);
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = companion.getCenterHorizontally();
            // Column children stack from the top and are centred horizontally.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int hashCodeLong = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, paddingEdges);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Creating a layout node needs an applier; without one, invalidApplier reports the
            // error instead of emitting a node.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the outer column node. It stays open until the final endNode after the system
            // app row, so everything emitted in between becomes its child.
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and only the values set below are updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            // Pushes measure policy, composition locals, key hash and modifier onto the node;
            // Updater writes a value only when inserting or when it differs from the previous one.
            Updater.set_impl(updater, columnMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.set_impl(updater, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.set_impl(updater, hashCodeLong, companion2.getSetCompositeKeyHash());
            Updater.set_impl(updater, materializeModifier, companion2.getSetModifier());
            // Header row spans the full width with 4 dp above and below.
            Modifier paddingStartTop = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, Dp.constructor_impl(4), 1, null);
            // SpaceBetween puts the title at the left edge and the button strip at the right edge.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), companion.getCenterVertically(), composer, 54);
            int hashCodeLong2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, paddingStartTop);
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
            Composer updater2 = Updater.constructor_impl(composer);
            Updater.set_impl(updater2, rowMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.set_impl(updater2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
            Updater.set_impl(updater2, hashCodeLong2, companion2.getSetCompositeKeyHash());
            Updater.set_impl(updater2, materializeModifier2, companion2.getSetModifier());
            // Title in white, 24 sp and bold, with its text read from string resources.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.drawer_options_title, composer, 0), null, Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(24), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            Alignment.Vertical centerVertically = companion.getCenterVertically();
            // Inner strip packs its buttons from the start, centred vertically.
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hashCodeLong3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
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
            Composer updater3 = Updater.constructor_impl(composer);
            Updater.set_impl(updater3, rowMeasurePolicy2, companion2.getSetMeasurePolicy());
            Updater.set_impl(updater3, currentCompositionLocalMap3, companion2.getSetResolvedCompositionLocals());
            Updater.set_impl(updater3, hashCodeLong3, companion2.getSetCompositeKeyHash());
            Updater.set_impl(updater3, materializeModifier3, companion2.getSetModifier());
            // Remembered handler: it is built only while the slot is still empty, on first
            // composition, and reused unchanged afterwards because no inputs are compared.
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedValue == composerCompanion.getEmpty()) {
                DismissCallback dismissCallback = new DismissCallback(8);
                dismissCallback.state = dialogVisible;
                // The fence orders the field writes before the holder is stored, so whoever reads
                // the remembered slot sees the state field already set.
                VarHandle.storeStoreFence();
                rememberedValue = dismissCallback;
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 iconButtonAction = (Function0) rememberedValue;
            // Every header button is a 48 dp square, including the optional frontend button and
            // the close button.
            int buttonSize = 48;
            Modifier size = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(buttonSize));
            ComposableCallbackHolder composableCallbackHolder = new ComposableCallbackHolder(4);
            composableCallbackHolder.state = iconState;
            VarHandle.storeStoreFence();
            // The icon content is wrapped by rememberComposableLambda under a fixed key, so the
            // same lambda instance is kept across recompositions and updated in place.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1090006456, true, composableCallbackHolder, composer, 54);
            IconButtonKt.IconButton(iconButtonAction, size, false, null, null, null, (kotlin.jvm.functions.Function2) rememberComposableLambda, composer, 196662, 60);
            // Both callbacks are compared with the previous pass, and if either changed the
            // SequenceAction is rebuilt. The bitwise | makes both changed() calls always run,
            // which keeps the composer's slot reads in step from pass to pass.
            boolean changed = composer.changed(onDismiss) | composer.changed(onFinished);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == composerCompanion.getEmpty()) {
                SequenceAction sequenceAction = new SequenceAction(20);
                sequenceAction.first = onDismiss;
                sequenceAction.second = onFinished;
                VarHandle.storeStoreFence();
                rememberedValue2 = sequenceAction;
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 finishAction = (Function0) rememberedValue2;
            Modifier size2 = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(buttonSize));
            ComposeScreenLambda2 composeScreenLambda2 = new ComposeScreenLambda2(7);
            composeScreenLambda2.state = menuState;
            VarHandle.storeStoreFence();
            ComposableLambda rememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(124403247, true, composeScreenLambda2, composer, 54);
            IconButtonKt.IconButton(finishAction, size2, false, null, null, null, (kotlin.jvm.functions.Function2) rememberComposableLambda2, composer, 196656, 60);
            // The frontend button exists only when frontendEnabled is true. Distinct replace-group
            // keys for the two branches let Compose switch between them without mixing their
            // remembered slots.
            if (((PrefsState) prefsState.getValue()).frontendEnabled) {
                composer.startReplaceGroup(-1824282594);
                // changedInstance compares context by identity, so a different Context instance
                // rebuilds the ActionRunner.
                boolean changed2 = composer.changed(onDismiss) | composer.changedInstance(context);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed2 || rememberedValue3 == composerCompanion.getEmpty()) {
                    ActionRunner actionRunner = new ActionRunner(0);
                    actionRunner.action = onDismiss;
                    actionRunner.context = context;
                    VarHandle.storeStoreFence();
                    rememberedValue3 = actionRunner;
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 frontendAction = (Function0) rememberedValue3;
                Modifier size3 = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(buttonSize));
                IconButtonKt.IconButton(frontendAction, size3, false, null, null, null, DrawerOptionsSingletons.frontendButtonContent, composer, 196656, 60);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps the group structure the same shape when the frontend
                // button is off.
                composer.startReplaceGroup(-1823565688);
                composer.endReplaceGroup();
            }
            // The same 8 dp is used for the gap before the close button and for the gap below the
            // header.
            int spacing = 8;
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(spacing)), composer, 6);
            // The close button carries the focusRequester, so focus can be requested on it, and it
            // calls onDismiss directly with no remembered wrapper.
            Modifier focusRequester2 = FocusRequesterModifierKt.focusRequester(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(buttonSize)), focusRequester);
            IconButtonKt.IconButton(onDismiss, focusRequester2, false, null, null, null, DrawerOptionsSingletons.closeButtonContent, composer, 196608, 60);
            // Two endNode calls close the button strip and then the header row, in reverse order
            // of opening.
            composer.endNode();
            composer.endNode();
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(spacing)), composer, 6);
            // Reading the snapshot state here subscribes this scope, so a change to
            // wallpaperVisible recomposes this body.
            boolean booleanValue = ((Boolean) wallpaperVisible.getValue()).booleanValue();
            Object rememberedValue4 = composer.rememberedValue();
            // Handler capturing wallpaperVisible, built once on first composition just like the
            // first header button's handler.
            if (rememberedValue4 == composerCompanion.getEmpty()) {
                DismissCallback dismissCallback2 = new DismissCallback(9);
                dismissCallback2.state = wallpaperVisible;
                VarHandle.storeStoreFence();
                rememberedValue4 = dismissCallback2;
                composer.updateRememberedValue(rememberedValue4);
            }
            final Function0 wallpaperVisibleAction = (Function0) rememberedValue4;
            // The wallpaper section is always composed; it receives the current wallpaperVisible
            // value together with the handler that captures that state.
            WallpaperOptionsSectionKt.WallpaperOptionsSection(booleanValue, appViewModel, setupPreferences, appInfoHolder, wallpaperVisibleAction, onDismiss, onWallpaperClick, composer, 28672);
            // The main options show only when neither scanning nor the wallpaper panel is active.
            // Scanning false and wallpaperVisible false give true; either one true gives false.
            boolean booleanValue2 = (((Boolean) scanning.getValue()).booleanValue() || ((Boolean) wallpaperVisible.getValue()).booleanValue()) ? false : true;
            // Enter expands vertically while fading in and exit shrinks while fading out, so the
            // column height animates with the section.
            EnterTransition plus = EnterExitTransitionKt.expandVertically$default(null, null, false, null, 15, null).plus(EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null));
            ExitTransition plus2 = EnterExitTransitionKt.shrinkVertically$default(null, null, false, null, 15, null).plus(EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null));
            // The options content holder is filled with the callbacks and states it uses;
            // isLoading is passed as showWallpaperOption and prefsState as wallpaperState.
            DrawerOptionsContent drawerOptionsContent = new DrawerOptionsContent();
            drawerOptionsContent.onSettingsClick = onSettingsClick;
            drawerOptionsContent.onDismiss = onDismiss;
            drawerOptionsContent.onFolderOptionsClick = onFolderOptionsClick;
            drawerOptionsContent.onTabsOptionsClick = onTabsOptionsClick;
            drawerOptionsContent.showWallpaperOption = isLoading;
            drawerOptionsContent.wallpaperSetting = appViewModel;
            drawerOptionsContent.wallpaperState = prefsState;
            drawerOptionsContent.onPowerClick = onPowerClick;
            drawerOptionsContent.onMenuClick = onMenuClick;
            drawerOptionsContent.folderOptionsState = folderOptionsState;
            drawerOptionsContent.powerButtonState = powerButtonState;
            VarHandle.storeStoreFence();
            ComposableLambda rememberComposableLambda3 = ComposableLambdaKt.rememberComposableLambda(-144983510, true, drawerOptionsContent, composer, 54);
            int visibilityFlags = 1600518;
            // Animates the DrawerOptionsContent section in and out as its visibility flag flips.
            AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, booleanValue2, null, plus, plus2, null, (kotlin.jvm.functions.Function3) rememberComposableLambda3, composer, 1600518, 18);
            // The second section depends only on wallpaperVisible. With scanning true and
            // wallpaperVisible false, the first section is hidden but this one stays shown.
            boolean booleanValue3 = !((Boolean) wallpaperVisible.getValue()).booleanValue();
            EnterTransition plus3 = EnterExitTransitionKt.expandVertically$default(null, null, false, null, 15, null).plus(EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null));
            ExitTransition plus4 = EnterExitTransitionKt.shrinkVertically$default(null, null, false, null, 15, null).plus(EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null));
            // This lambda captures the tabs, dismiss and screensaver callbacks, buttonStores,
            // scanning and wallpaperVisible.
            ComposeContentLambda4 composeContentLambda4 = new ComposeContentLambda4(5);
            composeContentLambda4.captured2 = onTabsClick;
            composeContentLambda4.captured3 = onDismiss;
            composeContentLambda4.captured4 = buttonStores;
            composeContentLambda4.captured5 = scanning;
            composeContentLambda4.captured6 = screensaverAction;
            composeContentLambda4.captured1 = wallpaperVisible;
            VarHandle.storeStoreFence();
            AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, booleanValue3, null, plus3, plus4, null, ComposableLambdaKt.rememberComposableLambda(-1974819679, true, composeContentLambda4, composer, 54), composer, visibilityFlags, 18);
            // Launch/configure system app row, only for ESDE
            if (!((Boolean) wallpaperVisible.getValue()).booleanValue() && appViewModel.currentWallpaper().type == MediaType.ESDE && packageName != null) {
                composer.startReplaceGroup(583398273);
                // Looks up the system app mapped to packageName. Null means none is mapped, and
                // then only the configure button is shown.
                String systemApp = (String) ((PrefsState) prefsState.getValue()).systemAppMap.get(packageName);
                // The row spans the full width, with 8 dp above it and 8 dp between its buttons.
                Modifier paddingEdges2 = PaddingKt.padding_qDBjuR0$default(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, Dp.constructor_impl(8), 0.0f, 0.0f, 13, null);
                MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8)), companion.getTop(), composer, 6);
                int hashCodeLong4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier4 = ComposedModifierKt.materializeModifier(composer, paddingEdges2);
                Function0 constructor4 = companion2.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor4);
                } else {
                    composer.useNode();
                }
                Composer updater4 = Updater.constructor_impl(composer);
                Updater.set_impl(updater4, rowMeasurePolicy3, companion2.getSetMeasurePolicy());
                Updater.set_impl(updater4, currentCompositionLocalMap4, companion2.getSetResolvedCompositionLocals());
                Updater.set_impl(updater4, hashCodeLong4, companion2.getSetCompositeKeyHash());
                Updater.set_impl(updater4, materializeModifier4, companion2.getSetModifier());
                if (systemApp != null) {
                    composer.startReplaceGroup(309850314);
                    // The weight check and clamp run on the constant 1.0f, so they never throw and
                    // always yield weight 1 with fill enabled.
                    if (!(1.0f > 0.0d)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 on each button splits the row evenly when both are shown; when the
                    // launch button is absent, the configure button takes the whole width.
                    Modifier then = Modifier.Companion.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true));
                    String stringResource = StringResources_androidKt.stringResource(R.string.drawer_options_launch_system_app, composer, 0);
                    // The handler is rebuilt when any of its five captured inputs changes, so the
                    // launch action always uses the current prefs, package, context, system app
                    // and dismiss callback.
                    boolean changed3 = composer.changed(prefsState) | composer.changed(packageName) | composer.changedInstance(context) | composer.changed(systemApp) | composer.changed(onDismiss);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed3 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        LandatroActionLambda landatroActionLambda = new LandatroActionLambda(5);
                        landatroActionLambda.first = packageName;
                        landatroActionLambda.second = context;
                        landatroActionLambda.fourth = systemApp;
                        landatroActionLambda.state = onDismiss;
                        landatroActionLambda.third = prefsState;
                        VarHandle.storeStoreFence();
                        rememberedValue5 = landatroActionLambda;
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    // Launch button labelled from resources; a click runs the remembered
                    // LandatroActionLambda.
                    DrawerOptionsComponents.DrawerOptionButton(0, 4, composer, then, null, stringResource, (Function0) rememberedValue5);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(311025617);
                    composer.endReplaceGroup();
                }
                if (!(1.0f > 0.0d)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                Modifier then2 = Modifier.Companion.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true));
                String stringResource2 = StringResources_androidKt.stringResource(R.string.drawer_options_configure_system_app, composer, 0);
                // The SequenceAction holding onConfigureSystemAppClick as first and onDismiss as
                // second is rebuilt when either of them changes.
                boolean changed4 = composer.changed(onConfigureSystemAppClick) | composer.changed(onDismiss);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed4 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    SequenceAction sequenceAction2 = new SequenceAction(21);
                    sequenceAction2.first = onConfigureSystemAppClick;
                    sequenceAction2.second = onDismiss;
                    VarHandle.storeStoreFence();
                    rememberedValue6 = sequenceAction2;
                    composer.updateRememberedValue(rememberedValue6);
                }
                DrawerOptionsComponents.DrawerOptionButton(0, 4, composer, then2, null, stringResource2, (Function0) rememberedValue6);
                // endNode closes the system app row before its replace group ends, the reverse of
                // the order in which they were opened.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(585380816);
                composer.endReplaceGroup();
            }
            // Closes the outer column opened at the start of the body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass the composer keeps the nodes already emitted for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
