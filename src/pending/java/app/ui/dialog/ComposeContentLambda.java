/*
 * Renders one of six composable bodies, chosen by the kind fixed at construction, through the
 * single Function3 invoke entry point. The creator fills the untyped slot fields before the object
 * is invoked; each branch casts those slots to the types it needs and receives a layout scope (or
 * a focus requester), the Composer and a changed-flags int. Kind 0 lays out a selection column
 * with an optional multi-select header over a three-column grid. Kind 1 stacks settings toggles
 * and wake-gesture choices, and kind 2 draws a ROM tile with an optionally spinning icon and
 * label. Kinds 3, 4 and any other value build game-page, game-scroller and system-content views
 * whose inner content is wrapped with rememberComposableLambda.
 */
package app.ui.dialog;

import kotlin.NoWhenBranchMatchedException;
import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.FilterQuality;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.feed.ThemeColors;
import app.game.flow.GameFileStatus;
import app.game.flow.JarnStageController;
import app.game.flow.LaunchState;
import app.input.JarnInputComposeKt;
import app.model.GestureType;
import app.launcher.LauncherUtils;
import app.launcher.model.ContentScale2;
import app.launcher4.ButtonStores;
import app.launcher4.HiddenAppsStore;
import app.library5.AlphaAnimationSpecHolder;
import app.library5.CardActions;
import app.library5.FocusController;
import app.library5.JarnLibraryGame;
import app.library5.LibraryNowPanels;
import app.library5.LibrarySystem;
import app.library5.NowCoverShelf;
import app.library5.NowGameView;
import app.library5.NowResumeLook;
import app.library5.NowSystemContentLambda;
import app.library5.NowSystemParts;
import app.library5.NowSystemUi;
import app.library5.SemanticsLambda;
import app.list.ScreenContentLambda;
import app.nowgame.GameScrollerContent;
import app.pinned.PinnedRomInfo;
import app.refresh.indicator.BringIntoViewKt;
import app.ui.search.MultiLambda;
import app.ui.settings2.GestureAction;
import app.ui.settings2.NewAppsVisibleToggleItemKt;
import app.ui.settings2.ThorSettingComponents;
import app.ui.settings2.VisibilityToggle;

import app.ui2.h6_2;
import androidx.compose.material3.TextKt;

import canvas.ui.CanvasItemTileKt;

import coil.compose.SingletonAsyncImageKt;
import coil.request.ImageRequest;

import deck.DeckEntryComposables;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.List;

import brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.shell.ActionRunner;

import wallpaper.LambdaDispatcher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.GridCells.Fixed;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.IconKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VideogameAssetKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.animation.core.EasingKt;

/**
 * The six Object and boolean slots carry different values for each kind, so the same field can be
 * a map in one branch and a store in another. Every branch casts its slots without checking, so a
 * slot of the wrong type throws ClassCastException at invoke time rather than at assignment.
 */
public final class ComposeContentLambda implements Function3 {
    /**
     * Values 0 to 4 pick the matching case in invoke; every other value, negative ones included,
     * falls through to the default system-content branch.
     */
    public final int kind;
    public Object content;
    /**
     * Branch-specific flag: it gates the multi-select header and feeds the grid for kind 0, is
     * passed to the new-apps toggle for kind 1, turns icon spinning on for kind 2, and is
     * forwarded to nested content for the remaining kinds.
     */
    public boolean enabled;
    public Object extra;
    public Object model;
    public Object option;
    public Object value;

    /**
     * Only kind is set here; all slots start as null or false, and the branches dereference most
     * of them, so the creator must assign them before the first invoke or a NullPointerException
     * follows.
     */
    public ComposeContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        // Every branch ends by returning this same Unit instance, so the caller never sees a
        // different result.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    boolean enabled = this.enabled;
                    SnapshotStateMap selection = (SnapshotStateMap) this.model;
                    Function1 selectionCallback = (Function1) this.content;
                    Function0 headerAction = (Function0) this.extra;
                    List apps = (List) this.value;
                    Function1 itemCallback = (Function1) this.option;
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int changedFlags = (Integer) obj3;
                    // getClass() on the receiver throws NullPointerException for a null scope
                    // before any composition work starts; the scope itself is otherwise unused
                    // here.
                    columnScope.getClass();
                    // The body runs unless the flags masked with 0x11 equal 16 and the composer
                    // permits skipping; the low bit (flags & 1) forces execution. Example: flags
                    // 16 give 16 & 0x11 = 16, so the first argument is false and skipping is
                    // allowed; flags 17 give 17, so the body runs.
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // Tracing is started only while a trace is in progress and must be
                            // ended by the matching traceEventEnd below on the same path,
                            // otherwise the trace events go unbalanced.
                            ComposerKt.traceEventStart(610738014, changedFlags, -1,
                                    "com.example.home.ui.components.dialog.AppSelectionDialog.<anonymous> (AppSelectionDialog.kt:69)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                        float large = 16;
                        // The default mask 2 leaves the second padding argument (vertical) at its
                        // default, so this adds 16dp on left and right only.
                        Modifier padded = PaddingKt.padding_VpY3zN4$default(fillWidth, Dp.constructor_impl(large), 0.0F, 2, null);
                        float small = 8;
                        // Mask 7 defaults the first three sides, so only the bottom padding of 8dp
                        // is applied on top of the 16dp horizontal padding.
                        Modifier columnModifier = PaddingKt.padding_qDBjuR0$default(padded, 0.0F, 0.0F, 0.0F, Dp.constructor_impl(small), 7, null);
                        // Children stack from the top and align to the start edge; this policy is
                        // attached to the node created below.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        // The composite key hash is the int that the node update below takes.
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        // The current composition locals are captured so the new layout node
                        // resolves locals such as density from this point in the tree.
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 constructor = nodeCompanion.getConstructor();
                        // A missing applier means nodes cannot be emitted; invalidApplier throws
                        // rather than letting node creation proceed.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // Node emission follows a fixed order: start the node, create or reuse it,
                        // set its properties through the Updater, emit children, then endNode.
                        // Reordering these calls breaks the slot table structure.
                        composer.startReusableNode();
                        // On first composition the composer is inserting and builds a fresh node
                        // from the constructor; on recomposition the existing node is reused and
                        // only changed properties are rewritten.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Each set_impl call writes its value to the node only when it differs
                        // from the stored one, keeping recomposition cheap.
                        Composer updater = Updater.constructor_impl(composer);
                        Updater.set_impl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.set_impl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Updater.set_impl(updater, keyHash, nodeCompanion.getSetCompositeKeyHash());
                        Updater.set_impl(updater, materialized, nodeCompanion.getSetModifier());
                        // The two branches open groups with distinct keys so that toggling enabled
                        // swaps one group for the other instead of confusing their slots; the
                        // empty group keeps the structure balanced when no header is shown.
                        if (enabled) {
                            composer.startReplaceGroup(-685990937);
                            // The header receives the count of entries currently in the selection
                            // map; an empty map yields 0.
                            int size = selection.size();
                            // The header action is rebuilt only when the selection callback
                            // changes or nothing is remembered yet; the selection map is stored in
                            // it but is not part of the key.
                            boolean changed = composer.changed(selectionCallback);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == Composer.Companion.getEmpty()) {
                                ActionRunner runner = new ActionRunner(29);
                                remembered = runner;
                                runner.argument = selection;
                                runner.target = selectionCallback;
                                // The fence orders the field stores before the object is handed to
                                // the composer, so no reader sees the runner with unset fields.
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(remembered);
                            }
                            // The remembered runner is passed as the header's first action
                            // alongside the caller's own header action and the selection count.
                            AppSelectionDialogKt.MultiSelectHeader(size, (Function0) remembered, headerAction, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-685634406);
                            composer.endReplaceGroup();
                        }
                        // The grid always has exactly three columns regardless of the available
                        // width.
                        Fixed cells = new Fixed(3);
                        // Width fills the parent while height may grow up to 520dp; mask 1 leaves
                        // the minimum height at its default.
                        Modifier gridModifier = SizeKt.heightIn_VpY3zN4$default(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, Dp.constructor_impl(520), 1, null);
                        float padding = Dp.constructor_impl(large);
                        // The same 16dp value pads all four sides of the grid content.
                        PaddingValues contentPadding = PaddingKt.PaddingValues_a9UjIt4(padding, padding, padding, padding);
                        // Items sit 16dp apart across a row and 8dp apart between rows.
                        Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(large));
                        Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(small));
                        // The non-short-circuit | makes every changed call run on every pass; with
                        // || a true result would skip later calls and the slot reads would fall
                        // out of step between compositions.
                        boolean itemsChanged = composer.changedInstance(apps) | composer.changed(enabled)
                                | composer.changed(itemCallback);
                        Object itemContent = composer.rememberedValue();
                        if (itemsChanged || itemContent == Composer.Companion.getEmpty()) {
                            // The grid item content is rebuilt when the apps list instance, the
                            // enabled flag or the item callback changes; it also captures the
                            // selection map, which is not part of the key.
                            h6_2 gridItems = new h6_2(4);
                            itemContent = gridItems;
                            gridItems.d = apps;
                            gridItems.c = enabled;
                            gridItems.e = selection;
                            gridItems.f = itemCallback;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(itemContent);
                        }
                        // The remembered grid content is passed as the item builder, so the grid
                        // reuses it until one of its keyed inputs changes.
                        LazyGridDslKt.LazyVerticalGrid(cells, gridModifier, null, contentPadding, false, horizontalArrangement, verticalArrangement,
                                null, false, null, (Function1) itemContent, composer, 1772592, 0, 916);
                        // Closes the column node opened above; the header and grid emitted in
                        // between become its children.
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When skipping, the previous output of this group is kept as-is and none
                        // of the body above runs.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ButtonStores settings = (ButtonStores) this.model;
                    State powerButtonState = (State) this.option;
                    Function1 onChange = (Function1) this.content;
                    State quickDeleteState = (State) this.extra;
                    boolean enabled = this.enabled;
                    State wakeMethodState = (State) this.value;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
                    Composer composer = (Composer) obj2;
                    int changedFlags = (Integer) obj3;
                    // Acts only as a null check on the animation scope, which the body does not
                    // otherwise use.
                    scope.getClass();
                    // This branch has no skip check, so the whole column recomposes every time it
                    // is invoked.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1732499676, changedFlags, -1,
                                "com.example.home.ui.components.settings.ThorSettingsItem.<anonymous>.<anonymous> (ThorSettingsItem.kt:154)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                    float spacing = 8;
                    // Mask 1 defaults the horizontal argument, so only 8dp above and below is
                    // added.
                    Modifier columnModifier = PaddingKt.padding_VpY3zN4$default(fillWidth, 0.0F, Dp.constructor_impl(spacing), 1, null);
                    Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
                    // Consecutive rows in this column are separated by 12dp.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12)),
                            Alignment.Companion.getStart(), composer, 6);
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 constructor = nodeCompanion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    Updater.set_impl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.set_impl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    Updater.set_impl(updater, keyHash, nodeCompanion.getSetCompositeKeyHash());
                    Updater.set_impl(updater, materialized, nodeCompanion.getSetModifier());
                    String powerLabel = StringResources_androidKt.stringResource(R.string.settings_thor_power_button,
                            composer, 0);
                    // Reading the State during composition subscribes this group to it, so a
                    // change to the stored value triggers recomposition here.
                    boolean powerChecked = (Boolean) powerButtonState.getValue();
                    // The first toggle action is keyed on the settings instance, its own state and
                    // the change callback, combined with | so all three changed calls always
                    // execute.
                    boolean powerChanged = composer.changedInstance(settings) | composer.changed(powerButtonState)
                            | composer.changed(onChange);
                    Object powerToggle = composer.rememberedValue();
                    if (powerChanged || powerToggle == Composer.Companion.getEmpty()) {
                        // Kind 0 of VisibilityToggle is used for the first button and kind 1 for
                        // the second; both hold the same store and callback and differ only in the
                        // state they carry.
                        VisibilityToggle visibilityToggle = new VisibilityToggle(0);
                        powerToggle = visibilityToggle;
                        visibilityToggle.state = settings;
                        visibilityToggle.onResult = onChange;
                        visibilityToggle.visible = powerButtonState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(powerToggle);
                    }
                    ThorSettingComponents.ThorSettingToggleButton(powerLabel, powerChecked, (Function0) powerToggle,
                            null, composer, 0, 8);
                    String quickDeleteLabel = StringResources_androidKt.stringResource(
                            R.string.settings_thor_beltelio_button, composer, 0);
                    // The second toggle reads its own state, independent of the first toggle's
                    // state.
                    boolean quickDeleteChecked = (Boolean) quickDeleteState.getValue();
                    // Keyed like the first toggle but on quickDeleteState, so each button's
                    // remembered action is refreshed only by its own inputs.
                    boolean quickDeleteChanged = composer.changedInstance(settings) | composer.changed(quickDeleteState)
                            | composer.changed(onChange);
                    Object quickDeleteToggle = composer.rememberedValue();
                    if (quickDeleteChanged || quickDeleteToggle == Composer.Companion.getEmpty()) {
                        VisibilityToggle visibilityToggle = new VisibilityToggle(1);
                        quickDeleteToggle = visibilityToggle;
                        visibilityToggle.state = settings;
                        visibilityToggle.onResult = onChange;
                        visibilityToggle.visible = quickDeleteState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(quickDeleteToggle);
                    }
                    ThorSettingComponents.ThorSettingToggleButton(quickDeleteLabel, quickDeleteChecked,
                            (Function0) quickDeleteToggle, null, composer, 0, 8);
                    String wakeMethodTitle = StringResources_androidKt.stringResource(R.string.settings_thor_wake_method,
                            composer, 0);
                    long white = Color.Companion.getWhite_0d7_KjU();
                    long fontSize = TextUnitKt.getSp(14);
                    FontWeight semiBold = FontWeight.Companion.getSemiBold();
                    // The title is white, 14sp and semibold; with default mask 5 the start and end
                    // paddings are defaulted, giving 8dp above and 4dp below.
                    TextKt.Text__4IGK_g(wakeMethodTitle,
                            PaddingKt.padding_qDBjuR0$default(companion, 0.0F, Dp.constructor_impl(spacing), 0.0F, Dp.constructor_impl(4), 5, null),
                            white, fontSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 200112, 0, 131024);
                    String doubleTapLabel = StringResources_androidKt.stringResource(
                            R.string.settings_thor_wake_double_tap, composer, 0);
                    // The current gesture and this button's option value are both passed to the
                    // selection button.
                    GestureType currentMethod = (GestureType) wakeMethodState.getValue();
                    GestureType doubleTap = GestureType.DOUBLE_TAP;
                    // The action is keyed only on the settings store and callback, because it
                    // holds no reference to the wake-method state.
                    boolean doubleTapChanged = composer.changedInstance(settings) | composer.changed(onChange);
                    Object doubleTapAction = composer.rememberedValue();
                    if (doubleTapChanged || doubleTapAction == Composer.Companion.getEmpty()) {
                        // GestureAction kind 0 backs the double-tap option and kind 1 backs the
                        // long-press option; both capture the same store and callback.
                        GestureAction gestureAction = new GestureAction(0);
                        doubleTapAction = gestureAction;
                        gestureAction.state = settings;
                        gestureAction.onResult = onChange;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(doubleTapAction);
                    }
                    ThorSettingComponents.ThorSettingSelectionButton(doubleTapLabel, currentMethod, doubleTap,
                            (Function0) doubleTapAction, null, composer, 384, 16);
                    String longPressLabel = StringResources_androidKt.stringResource(
                            R.string.settings_thor_wake_long_press, composer, 0);
                    // The state is read again for the second button; within one composition both
                    // reads see the same snapshot value.
                    GestureType currentMethod1 = (GestureType) wakeMethodState.getValue();
                    GestureType longPress = GestureType.LONG_PRESS;
                    boolean longPressChanged = composer.changedInstance(settings) | composer.changed(onChange);
                    Object longPressAction = composer.rememberedValue();
                    if (longPressChanged || longPressAction == Composer.Companion.getEmpty()) {
                        GestureAction gestureAction = new GestureAction(1);
                        longPressAction = gestureAction;
                        gestureAction.state = settings;
                        gestureAction.onResult = onChange;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(longPressAction);
                    }
                    ThorSettingComponents.ThorSettingSelectionButton(longPressLabel, currentMethod1, longPress,
                            (Function0) longPressAction, null, composer, 384, 16);
                    // The final row receives the branch's enabled slot directly.
                    NewAppsVisibleToggleItemKt.NewAppsVisibleToggleItem(enabled, composer, 0);
                    // Closes the column node; because this branch never skips, this runs on every
                    // invocation.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    HiddenAppsStore settings = (HiddenAppsStore) this.model;
                    PinnedRomInfo rom = (PinnedRomInfo) this.content;
                    File iconFile = (File) this.option;
                    Context context = (Context) this.extra;
                    boolean spinning = this.enabled;
                    ContentScale2 scaleMode = (ContentScale2) this.value;
                    BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
                    Composer composer = (Composer) obj2;
                    int changedFlags = (Integer) obj3;
                    // Null check on the constraints scope before its bounds are read below.
                    scope.getClass();
                    // When bits 1 to 2 carry no information about the scope, the composer compares
                    // it: 4 marks it changed, 2 marks it the same. Example: incoming flags 16 with
                    // an unchanged scope become 18.
                    int flags = (changedFlags & 6) == 0 ? changedFlags | (composer.changed(scope) ? 4 : 2) : changedFlags;
                    // Skipping is possible only when flags masked with 0x13 equal 18, meaning the
                    // scope is known unchanged and the force bit is clear. Example: 18 may skip,
                    // while 20 (scope changed) gives 16 and runs.
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1855668138, flags, -1,
                                    "com.example.home.canvas.ui.CanvasRomTile.<anonymous>.<anonymous> (CanvasItemTile.kt:334)");
                        }
                        // The label only fits when the tile is no wider than the standard tile width.
                        boolean showLabel = settings.isShowHomeScreenAppNames()
                                && Dp.compareTo_0680j_4(((BoxWithConstraintsScope) scope).getMaxHeight_D9Ej5fM(), CanvasItemTileKt.getTileWidth_D9Ej5fM()) <= 0;
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier fillSize = SizeKt.fillMaxSize(companion, 1.0F);
                        Alignment.Companion alignment = Alignment.Companion;
                        Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
                        // The tile column centers its children horizontally and stacks them from
                        // the top.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillSize);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 constructor = nodeCompanion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer updater = Updater.constructor_impl(composer);
                        Updater.set_impl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.set_impl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Updater.set_impl(updater, keyHash, nodeCompanion.getSetCompositeKeyHash());
                        Updater.set_impl(updater, materialized, nodeCompanion.getSetModifier());
                        // The icon box fills the width and takes all leftover height through
                        // weight 1 with fill true, leaving room for the label below it.
                        Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                        // A weight must be positive; the constant 1.0 always passes this check.
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Clipping to a 12dp rounded shape trims the icon or image at the box
                        // corners.
                        Modifier boxModifier = ClipKt.clip(fillWidth.then(new LayoutWeightElement(1.0F, true)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(12)));
                        // The box centers its single child; the false argument keeps the incoming
                        // minimum constraints from being forced onto that child.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                        // This second node is nested inside the column opened above; it is closed
                        // by the first endNode after the icon and the column by the second.
                        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                        Function0 boxConstructor = nodeCompanion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(boxConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer boxUpdater = Updater.constructor_impl(composer);
                        Updater.set_impl(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.set_impl(boxUpdater, boxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Updater.set_impl(boxUpdater, boxKeyHash, nodeCompanion.getSetCompositeKeyHash());
                        Updater.set_impl(boxUpdater, boxMaterialized,
                                nodeCompanion.getSetModifier());
                        // A non-null icon file is loaded as an image; null falls back to a vector
                        // game-controller icon.
                        if (iconFile != null) {
                            composer.startReplaceGroup(2066433223);
                            // The request is built on every execution of this group and enables
                            // crossfade so the loaded image fades in.
                            ImageRequest request = new ImageRequest.Builder(context).data(iconFile).crossfade(true).build();
                            String description = StringResources_androidKt.stringResource(
                                    R.string.rom_search_icon_description, composer, 0);
                            Modifier iconModifier = SizeKt.fillMaxSize(companion, 1.0F);
                            // The spin group is opened here and closed in both branches below, so
                            // spinning and still tiles keep the same group structure.
                            composer.startReplaceGroup(-2094077539);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-2094077539, 6, -1,
                                        "com.example.home.canvas.ui.continuousSpin (CanvasItemTile.kt:389)");
                            }
                            // When not spinning, the icon modifier stays plain fill-size and no
                            // animation is started.
                            if (!spinning) {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                                composer.endReplaceGroup();
                            } else {
                                // The transition is remembered across recompositions and runs for
                                // as long as this branch remains composed.
                                InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition("InfiniteTransition", composer, 6, 1);
                                TweenSpec tween = AnimationSpecKt.tween(4000, 0, EasingKt.getLinearEasing());
                                // The angle runs from 0 to 360 over 4000ms with linear easing and
                                // restarts each cycle, i.e. 90 degrees per second; mask 6 defaults
                                // the repeat mode and start offset.
                                InfiniteTransition.TransitionAnimationState angle = InfiniteTransitionKt.animateFloat(transition, 0.0F, 360.0F, AnimationSpecKt.infiniteRepeatable_9IiC70o$default(tween, null, 0L, 6, null),
                                        "canvasRomSpinAngle", composer, 29112, 0);
                                // The graphics layer block is rebuilt only when the animated state
                                // object changes, not on every frame of the animation.
                                boolean changed = composer.changed(angle);
                                Object remembered = composer.rememberedValue();
                                if (changed || remembered == Composer.Companion.getEmpty()) {
                                    LambdaDispatcher rotation = new LambdaDispatcher(10);
                                    remembered = rotation;
                                    rotation.target = angle;
                                    VarHandle.storeStoreFence();
                                    composer.updateRememberedValue(remembered);
                                }
                                iconModifier = GraphicsLayerModifierKt.graphicsLayer(iconModifier, (Function1) remembered);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                                composer.endReplaceGroup();
                            }
                            // The scale mode is only read when an image file exists: ordinal 0
                            // maps to Fit, ordinal 1 to Crop, and any other ordinal throws
                            // NoWhenBranchMatchedException; a null mode throws
                            // NullPointerException.
                            int ordinal = scaleMode.ordinal();
                            ContentScale contentScale;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                contentScale = ContentScale.Companion.getCrop();
                            } else {
                                contentScale = ContentScale.Companion.getFit();
                            }
                            // The image is drawn with high filter quality and the chosen content
                            // scale, filling the clipped box.
                            SingletonAsyncImageKt.AsyncImage_gl8XCv8(request, description, iconModifier, null, null, null,
                                    contentScale, 0.0F, null, FilterQuality.Companion.getHigh_f_v9h1I(), false, null,
                                    composer, 0, 0, 3512);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(2067436104);
                            // The fallback icon takes 60% of the box and is tinted with the
                            // theme's primary color.
                            ImageVector vector = VideogameAssetKt.getVideogameAsset(Icons.Filled.INSTANCE);
                            String description = StringResources_androidKt.stringResource(
                                    R.string.rom_search_icon_description, composer, 0);
                            long tint = ThemeColors.INSTANCE.primary_WaAFU9c(composer, 0);
                            IconKt.Icon_ww6aTOc(vector, description, SizeKt.fillMaxSize(companion, 0.6F), tint, composer, 384, 0);
                            composer.endReplaceGroup();
                        }
                        // Closes the icon box; anything emitted after this goes into the outer
                        // column beneath the box.
                        composer.endNode();
                        // The label appears only when home-screen names are enabled and the tile's
                        // maximum height does not exceed the standard tile width. Example: a
                        // height equal to that width compares as 0 and shows the label.
                        if (showLabel) {
                            composer.startReplaceGroup(-748935383);
                            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(4)), composer, 6);
                            // The ROM slot is dereferenced only here, so a null ROM fails only
                            // when the label is shown.
                            CanvasItemTileKt.TileLabel(0, 2, 0L, composer, rom.getName());
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-748819102);
                            composer.endReplaceGroup();
                        }
                        // Closes the tile column opened at the start of the branch.
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    FocusController focus = (FocusController) this.model;
                    JarnLibraryGame game = (JarnLibraryGame) this.content;
                    Dp width = (Dp) this.option;
                    boolean enabled = this.enabled;
                    GameFileStatus status = (GameFileStatus) this.extra;
                    LaunchState launch = (LaunchState) this.value;
                    FocusRequester requester = (FocusRequester) obj;
                    Composer composer = (Composer) obj2;
                    int changedFlags = (Integer) obj3;
                    // Null check on the focus requester, which is then also compared for change
                    // below.
                    requester.getClass();
                    // Same flag completion as the tile branch: 4 if the requester differs from
                    // last time, 2 if equal.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(requester) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1572289037, changedFlags, -1,
                                    "com.example.calvivio.library.NowGameView.<anonymous>.<anonymous>.<anonymous> (NowGameView.kt:112)");
                        }
                        // Only bits 1 to 3 (mask 0xe), the requester's own change state, are
                        // forwarded to the focus target.
                        DeckEntryComposables.focusTarget(requester, composer, changedFlags & 0xe);
                        // A selection exists whenever the controller's state holds a non-null
                        // Integer; the value itself is not used here.
                        boolean hasSelection = (Integer) focus.state.getValue() != null;
                        // The input handler is rebuilt only when the focus controller instance
                        // changes.
                        boolean changed = composer.changed(focus);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            SemanticsLambda semanticsLambda = new SemanticsLambda(3);
                            remembered = semanticsLambda;
                            semanticsLambda.target = focus;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(remembered);
                        }
                        // The input layer is given the selection flag and the remembered handler;
                        // the trailing 21 marks which parameters take their defaults.
                        JarnInputComposeKt.JarnInputLayer(null, hasSelection, null, (Function1) remembered, null, composer,
                                0, 21);
                        // The holder is created fresh on each execution from the enabled flag and
                        // file status and is not remembered.
                        AlphaAnimationSpecHolder holder = new AlphaAnimationSpecHolder(enabled, status);
                        // The content object is filled anew each time, but
                        // rememberComposableLambda keeps one stable lambda under the key and swaps
                        // in this new block, so the page sees the latest captures without a new
                        // identity.
                        ScreenContentLambda screenContent = new ScreenContentLambda(6);
                        screenContent.enabled = enabled;
                        screenContent.data = game;
                        screenContent.state = status;
                        screenContent.options = requester;
                        screenContent.handles = launch;
                        screenContent.holder = focus;
                        VarHandle.storeStoreFence();
                        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(1229590821, true,
                                screenContent, composer, 54);
                        // The footer captures only the game and launch state and is wrapped the
                        // same way under its own key.
                        MultiLambda footer = new MultiLambda(28);
                        footer.captured = game;
                        footer.extra = launch;
                        VarHandle.storeStoreFence();
                        // The page receives the game, width, focus controller, animation holder
                        // and both remembered lambdas.
                        NowGameView.NowGamePage(game, width, focus, holder, lambda,
                                ComposableLambdaKt.rememberComposableLambda(-1239740698, true, footer, composer, 54),
                                composer, 221184, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    JarnLibraryGame game = (JarnLibraryGame) this.model;
                    LaunchState launch = (LaunchState) this.content;
                    FocusController focus = (FocusController) this.option;
                    boolean enabled = this.enabled;
                    GameFileStatus status = (GameFileStatus) this.extra;
                    FocusRequester requester = (FocusRequester) this.value;
                    BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
                    Composer composer = (Composer) obj2;
                    int changedFlags = (Integer) obj3;
                    scope.getClass();
                    // Completes the changed bits for the constraints scope exactly as in the tile
                    // branch.
                    int flags = (changedFlags & 6) == 0 ? changedFlags | (composer.changed(scope) ? 4 : 2) : changedFlags;
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1991022861, flags, -1,
                                    "com.example.calvivio.library.NowGameView.<anonymous> (NowGameView.kt:100)");
                        }
                        BoxWithConstraintsScope scopeImpl = (BoxWithConstraintsScope) scope;
                        // The maximum height is boxed so it can stand for "no height" as null.
                        Dp maxHeight = Dp.box_impl(scopeImpl.getMaxHeight_D9Ej5fM());
                        maxHeight.unbox_impl();
                        // With unbounded vertical constraints, for example inside a vertically
                        // scrolling parent, maxHeight becomes null and is passed on as such.
                        if (!Constraints.getHasBoundedHeight_impl(scopeImpl.getConstraints_msEJaDk())) {
                            maxHeight = null;
                        }
                        String gameId = game.getId();
                        boolean navigable;
                        // Navigation is enabled only when a launch state exists and the stage
                        // controller's current mode counts as a navigable action; a null launch
                        // always yields false.
                        if (launch != null) {
                            JarnStageController controller = JarnStageController.INSTANCE;
                            if (LauncherUtils.isNavigableAction(JarnStageController.getMode())) {
                                navigable = true;
                            } else {
                                navigable = false;
                            }
                        } else {
                            navigable = false;
                        }
                        // The scroller content captures the possibly null maxHeight together with
                        // the game, focus, status and requester.
                        GameScrollerContent scrollerContent = new GameScrollerContent(3);
                        scrollerContent.launch = launch;
                        scrollerContent.game = game;
                        scrollerContent.maxHeight = maxHeight;
                        scrollerContent.focus = focus;
                        scrollerContent.enabled = enabled;
                        scrollerContent.status = status;
                        scrollerContent.requester = requester;
                        VarHandle.storeStoreFence();
                        // The scroller is identified by the game id and receives the same height
                        // and navigable flag given to its content.
                        NowGameView.NowGameScroller(gameId, maxHeight, navigable,
                                ComposableLambdaKt.rememberComposableLambda(-1107992449, true, scrollerContent, composer,
                                        54),
                                composer, 3072);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    LibrarySystem system = (LibrarySystem) this.model;
                    NowResumeLook resume = (NowResumeLook) this.content;
                    List games = (List) this.value;
                    boolean enabled = this.enabled;
                    CardActions actions = (CardActions) this.option;
                    NowSystemParts parts = (NowSystemParts) this.extra;
                    BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
                    Composer composer = (Composer) obj2;
                    int changedFlags = (Integer) obj3;
                    scope.getClass();
                    // Completes the scope's changed bits the same way as the other
                    // constraint-scope branches.
                    int flags = (changedFlags & 6) == 0 ? changedFlags | (composer.changed(scope) ? 4 : 2) : changedFlags;
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-352394675, flags, -1,
                                    "com.example.calvivio.library.NowSystemContent.<anonymous>.<anonymous> (NowSystemView.kt:172)");
                        }
                        BoxWithConstraintsScope scopeImpl = (BoxWithConstraintsScope) scope;
                        // Whether height is bounded decides both the cover size comparison and the
                        // reveal height below.
                        boolean hasBoundedHeight = Constraints.getHasBoundedHeight_impl(scopeImpl.getConstraints_msEJaDk());
                        // The reference length is maxHeight when bounded, otherwise the fixed UI
                        // max width; at or above the solo card width the full cover size is used,
                        // below it the small one. Example: equal lengths compare as 0 and pick the
                        // full size.
                        float coverSize = Dp.compareTo_0680j_4(hasBoundedHeight ? scopeImpl.getMaxHeight_D9Ej5fM() : NowSystemUi.maxWidth,
                                NowCoverShelf.SoloCardWidth) >= 0 ? NowCoverShelf.CoverSize : NowCoverShelf.SmallCoverSize;
                        // The scroll position starts at 0 and is remembered, so it survives
                        // recomposition of this branch.
                        ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
                        // The reveal height falls back to the panel width when the constraints
                        // give no bounded height.
                        float height = hasBoundedHeight ? scopeImpl.getMaxHeight_D9Ej5fM() : LibraryNowPanels.panelWidth;
                        // The content object is rebuilt per execution with the scroll state,
                        // scope, computed cover size and all slot values, then wrapped stably by
                        // rememberComposableLambda.
                        NowSystemContentLambda systemContent = new NowSystemContentLambda();
                        systemContent.scrollState = scrollState;
                        systemContent.hasBoundedHeight = hasBoundedHeight;
                        systemContent.scope = scope;
                        systemContent.system = system;
                        systemContent.resume = resume;
                        systemContent.games = games;
                        systemContent.enabled = enabled;
                        systemContent.coverSize = coverSize;
                        systemContent.actions = actions;
                        systemContent.parts = parts;
                        VarHandle.storeStoreFence();
                        // The same scroll state is shared by the reveal wrapper and the content,
                        // so both act on one scroll position.
                        BringIntoViewKt.revealScrollTop(scrollState, height,
                                ComposableLambdaKt.rememberComposableLambda(-1959935448, true, systemContent, composer,
                                        54),
                                composer, 384, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping keeps the previous system content, scroll state included,
                        // unchanged.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
