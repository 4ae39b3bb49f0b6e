/*
 * Implements three-argument composable content lambdas: the scope receiver, the Composer and the
 * boxed changed flags. The four captured fields hold different values for each variant. Variant 0
 * passes an RSS sheet body to sheetColumn. Variant 1 lays out a grid-size editor column with a
 * capacity label, a reset button, column and row selectors and a done button. Variant 2 shows
 * content depending on a LoadingState. Any other variant builds a collection menu with rename,
 * move and delete rows. In variants 1 and 3, each click callback is stored in the composer's
 * remembered slots and rebuilt only when its inputs change.
 */
package app.ui.compose2;

import actions.GridRowsCallback;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import animation.VisibilityScope;

import kotlin.Unit;

import app.ui.ComposableLambdaDispatch;
import app.ui.PreferenceUpdater;

import app.parcel.CompatUtils;

import app.launcher4.AppDrawerSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.dranenor.ModeCallbackLambda;

import app.nodes.ComposeHelpers;

import java.lang.invoke.VarHandle;

import brian.home.R;

import layout.Arrangements;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import layout.PaddingModifiers;
import layout.SizeModifiers;
import androidx.compose.foundation.layout.Arrangement;

import app.library5.JarnCollection;
import app.library5.LibraryCollectionManageKt;
import app.library5.SelectionController;
import app.library5.ShelfCommand;

import app.editor.LoadingComponents;
import app.editor.LoadingState;

import app.animation3.LayoutModifiers;

import app.ui.settings2.GridControlButton;
import app.ui.settings2.GridDimensionSelectorKt;
import app.ui.settings2.GridLayoutLabelComponent;

import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;

import app.util2.CommonUtils;

/** Composable body shared by several sheets; {@link #variant} selects which one is rendered. */
public final class RssSheetRenderer implements Function3 {
    /**
     * Captured int: the feed number in variant 0, the item count in variant 1, the content's
     * changed flags in variant 2, and the collection's position in the last variant.
     */
    public int number;
    /**
     * Captured object: a FocusRequester in variants 0, 1 and the last, and the content lambda in
     * variant 2.
     */
    public Object first;
    /**
     * Captured object: RssSheetState, AppDrawerSettings, the status message text or the
     * SelectionController, depending on the variant.
     */
    public Object second;
    /**
     * Captured object: the RssFeed, the done callback, the loaded value or the JarnCollection,
     * depending on the variant.
     */
    public Object third;
    /**
     * Set once in the constructor; values 0, 1 and 2 pick their own bodies, and any other value
     * picks the collection menu.
     */
    public final int variant;

    /**
     * The captured fields are assigned by the caller after construction and must be set before
     * invoke, since every branch casts them.
     */
    public RssSheetRenderer(int i) {
        variant = i;
    }

    /**
     * Returns Unit on every path, except that variant 2 throws for an unknown LoadingState
     * ordinal.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Used only in variant 0's ternary, where it makes the condition equal to the plain
        // comparison.
        boolean otherwise = false;
        switch (variant) {
            case 0:
                {
                    RssSheetState state = (RssSheetState) this.second;
                    RssFeed feed = (RssFeed) this.third;
                    FocusRequester focusRequester = (FocusRequester) this.first;
                    int number = this.number;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    // getClass works as a null check on the receiver scope; a null scope throws a
                    // NullPointerException here.
                    columnScope.getClass();
                    // The first argument is false only when the flags masked with 0x11 equal
                    // exactly 16. For example, flags 16 give false and allow the composer to skip,
                    // while flags 0 or 17 give true.
                    if (composer.shouldExecute((intValue & 0x11) != 16 ? true : otherwise, intValue & 1)) {
                        // Trace calls are guarded and paired, so each traceEventStart reached on a
                        // path must meet its traceEventEnd on the same path.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-636381060, intValue, -1,
                                    "com.example.calvivio.rss.RssFeedSheet.<anonymous> (JarnRssSheets.kt:209)");
                        }
                        ComposableLambdaDispatch dispatch = new ComposableLambdaDispatch(15);
                        dispatch.state = state;
                        dispatch.feed = feed;
                        dispatch.focusRequester = focusRequester;
                        dispatch.number = number;
                        // The fence orders the four field writes before the dispatch is stored, so
                        // the remembered lambda never sees it half set up.
                        VarHandle.storeStoreFence();
                        // rememberComposableLambda keeps the lambda under the fixed key 1266289388
                        // across recompositions, and sheetColumn receives it as its content.
                        RssSheetsKt.sheetColumn(composer, 6,
                                ComposableLambdaKt.rememberComposableLambda(1266289388, true, dispatch, composer, 54));
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // On a skip the group's earlier output stays in place and nothing inside
                        // it is recomposed.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    AppDrawerSettings settings = (AppDrawerSettings) this.second;
                    int count = this.number;
                    FocusRequester focusRequester = (FocusRequester) this.first;
                    Function1 onDone = (Function1) this.third;
                    VisibilityScope scope = (VisibilityScope) o;
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    // Null check on the animated-visibility scope, done through getClass.
                    scope.getClass();
                    // Unlike variants 0 and 2, this body has no shouldExecute check, so it runs
                    // every time it is invoked.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-848529599, intValue, -1,
                                "com.example.home.ui.components.settings.GridColumnSelectorItem.<anonymous>.<anonymous> (GridColumnSelectorItem.kt:152)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier modifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion, 1.0F), 0.0F,
                            Dp.constructor_impl(8), 1);
                    CompatUtils defaultArrangement = Arrangements.top;
                    // The same 16 dp is used for the gap between column children and for the
                    // padding of the reset and done buttons.
                    float gap = 16;
                    // The children are stacked with 16 dp between them and aligned to the start
                    // edge.
                    MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(
                            Arrangements.spacedBy(Dp.constructor_impl(gap)), Alignment.Companion.getStart(), composer, 6);
                    // The key hash and the composition locals are read before the node is opened,
                    // so they describe this call site, not a child.
                    int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 constructor = nodeCompanion.getConstructor();
                    // A layout node can only be emitted inside a composition that has an applier;
                    // otherwise invalidApplier reports the error.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Opens the column node. A new node is created while inserting, and the
                    // existing one is reused on recomposition. Everything emitted up to endNode
                    // becomes a child of this node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    // Pushes the measure policy and locals into the node, then the materialized
                    // modifier together with the key hash.
                    LayoutModifiers.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater,
                            currentCompositionLocalMap);
                    Updater.set_impl(updater, materialized,
                            ComposeHelpers.applyKeyHash(nodeCompanion, updater, hashCode, updater));
                    boolean limited = settings.isLimited();
                    IntState rows = settings.rows;
                    IntState columns = settings.columns;
                    int columnCount = columns.getIntValue();
                    // The capacity is rows × columns, and remaining is the surplus of items over
                    // it, clamped at 0. For example, 30 items with 4 rows and 5 columns give
                    // capacity 20 and 10 remaining, while 12 items would give -8, which is shown
                    // as 0.
                    int capacity = rows.getIntValue() * columnCount;
                    int remaining = count - capacity;
                    GridLayoutLabelComponent.GridLayoutLabel(capacity, remaining < 0 ? 0 : remaining, count, limited,
                            composer, 0);
                    String resetLabel = StringResources_androidKt.stringResource(R.string.settings_grid_reset, composer, 0);
                    Modifier resetModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion, 1.0F),
                            Dp.constructor_impl(gap), 0.0F, 2);
                    // The remembered slots are read in a fixed order, so these remember blocks
                    // must keep their order. This one is rebuilt when the settings instance or the
                    // count changes, or on first composition when the slot holds the empty marker.
                    boolean resetChanged = composer.changedInstance(settings) | composer.changed(count);
                    Object onReset = composer.rememberedValue();
                    if (resetChanged || onReset == Composer.Companion.getEmpty()) {
                        GridRowsCallback callback = new GridRowsCallback(4);
                        onReset = callback;
                        callback.settings = settings;
                        callback.count = count;
                        // The fence publishes the callback's fields before it is stored in the
                        // slot and handed to the button.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onReset);
                    }
                    GridControlButton.INSTANCE.render(resetLabel, (Function0) onReset, resetModifier, false, false, true, null,
                            composer, 221568, 72);
                    String columnsLabel = StringResources_androidKt.stringResource(R.string.settings_grid_columns_label,
                            composer, 0);
                    int columnsValue = columns.getIntValue();
                    // The column callback depends only on the settings instance, so a new count
                    // reuses the stored PreferenceUpdater of variant 12.
                    boolean columnsChanged = composer.changedInstance(settings);
                    Object onColumns = composer.rememberedValue();
                    if (columnsChanged || onColumns == Composer.Companion.getEmpty()) {
                        PreferenceUpdater updaterCallback = new PreferenceUpdater(12);
                        onColumns = updaterCallback;
                        updaterCallback.target = settings;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onColumns);
                    }
                    // Only the column selector receives the focus requester, and it gets a fixed 7
                    // in the place where the row selector gets settings.maxRows().
                    GridDimensionSelectorKt.GridDimensionSelector(columnsLabel, columnsValue, 7, (Function1) onColumns,
                            focusRequester, composer, 3456, 64);
                    String rowsLabel = StringResources_androidKt.stringResource(R.string.settings_grid_rows_label,
                            composer, 0);
                    int rowsValue = rows.getIntValue();
                    // The row limit comes from the settings on each recomposition and is not
                    // remembered, so it always reflects the current settings.
                    int maxRows = settings.maxRows();
                    boolean rowsChanged = composer.changedInstance(settings);
                    Object onRows = composer.rememberedValue();
                    if (rowsChanged || onRows == Composer.Companion.getEmpty()) {
                        // Variant 13 of PreferenceUpdater is used for rows and variant 12 for
                        // columns. Both hold only the settings as their target.
                        PreferenceUpdater updaterCallback = new PreferenceUpdater(13);
                        onRows = updaterCallback;
                        updaterCallback.target = settings;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onRows);
                    }
                    GridDimensionSelectorKt.GridDimensionSelector(rowsLabel, rowsValue, maxRows, (Function1) onRows, null,
                            composer, 384, 96);
                    String doneLabel = StringResources_androidKt.stringResource(R.string.settings_grid_done, composer, 0);
                    Modifier doneModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion, 1.0F),
                            Dp.constructor_impl(gap), 0.0F, 2);
                    // The done callback is keyed on the onDone lambda by equality through changed,
                    // not by instance, and it wraps that lambda in a ModeCallbackLambda of variant
                    // 11.
                    boolean doneChanged = composer.changed(onDone);
                    Object onDoneClick = composer.rememberedValue();
                    if (doneChanged || onDoneClick == Composer.Companion.getEmpty()) {
                        ModeCallbackLambda callback = new ModeCallbackLambda(11);
                        onDoneClick = callback;
                        callback.callback = onDone;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onDoneClick);
                    }
                    GridControlButton.INSTANCE.render(doneLabel, (Function0) onDoneClick, doneModifier, false, true, false, null,
                            composer, 24960, 104);
                    // Closes the column node opened by startReusableNode. Every child emitted
                    // since then belongs to it.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    String message = (String) this.second;
                    Object value = this.third;
                    Function3 content = (Function3) this.first;
                    // The captured changed flags of the enclosing call; only bit 8 of them is
                    // passed on to content.
                    int changed = this.number;
                    LoadingState state = (LoadingState) o;
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    state.getClass();
                    // When the caller supplied no bits for the state (mask 6), they are worked out
                    // here: 4 if the state's ordinal differs from the previous composition, 2 if
                    // it is the same.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(state.ordinal()) ? 4 : 2;
                    }
                    // The first argument is false only when the flags masked with 0x13 equal 18.
                    // For example, flags 18 (state unchanged plus bit 16) allow skipping, while
                    // flags 20 (state changed) run the body.
                    if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1675071813, intValue, -1,
                                    "com.example.core.ui.components.JarnLoadingGate.<anonymous> (JarnLoading.kt:68)");
                        }
                        // Each state ordinal opens its own replace group with a distinct key, so
                        // switching between states replaces the old slots instead of reusing them.
                        // Ordinal 0 shows nothing, 1 shows the message, and 2 shows the content.
                        int ordinal = state.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    // Any ordinal above 2 is treated as impossible, and the
                                    // exception built here is thrown.
                                    throw ComposeHelpers.unexpectedBranch(composer, -868722895);
                                }
                                // Content is only shown once a value is available.
                                composer.startReplaceGroup(-1160438102);
                                // A null value opens an empty inner group under a different key,
                                // so a change between null and a loaded value swaps the group
                                // instead of reusing its slots.
                                if (value == null) {
                                    composer.startReplaceGroup(-1160438103);
                                } else {
                                    composer.startReplaceGroup(-1160438102);
                                    content.invoke(value, composer, changed & 8);
                                }
                                // Closes the inner group and then the outer ordinal-2 group; both
                                // calls are needed to keep the groups balanced.
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-868720054);
                                LoadingComponents.statusMessage(composer, 0, message);
                                composer.endReplaceGroup();
                            }
                        } else {
                            // An empty group still keeps the group structure the same as in the
                            // other states.
                            composer.startReplaceGroup(-868721431);
                            composer.endReplaceGroup();
                        }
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
                    SelectionController controller = (SelectionController) this.second;
                    JarnCollection collection = (JarnCollection) this.third;
                    FocusRequester focusRequester = (FocusRequester) this.first;
                    int index = this.number;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    // Null check on the column scope, done through getClass.
                    columnScope.getClass();
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-251861577, intValue, -1,
                                    "com.example.calvivio.library.CollectionMenuSheet.<anonymous> (LibraryCollectionManage.kt:132)");
                        }
                        CompatUtils defaultArrangement = Arrangements.top;
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1188060005, 0, -1,
                                    "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                        }
                        // The spacing comes from the nearest provider of JarnTheme.localSpace, so
                        // the gap between rows follows the theme.
                        Spacing spacing = (Spacing) composer.consume(JarnTheme.localSpace);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(spacing.getItemSpacing_D9Ej5fM());
                        Modifier.Companion companion = Modifier.Companion;
                        MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(arrangement,
                                Alignment.Companion.getStart(), composer, 0);
                        int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        // The column carries no extra modifiers; the bare Modifier companion is
                        // materialized.
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, companion);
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
                        LayoutModifiers.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater,
                                currentCompositionLocalMap);
                        Updater.set_impl(updater, materialized,
                                ComposeHelpers.applyKeyHash(nodeCompanion, updater, hashCode, updater));
                        // All four row callbacks are rebuilt when the controller instance or the
                        // collection changes. ShelfCommand variants 0 to 3 go with the rename,
                        // move earlier, move later and delete rows, in that order.
                        boolean renameChanged = composer.changedInstance(controller) | composer.changed(collection);
                        Object onRename = composer.rememberedValue();
                        if (renameChanged || onRename == Composer.Companion.getEmpty()) {
                            ShelfCommand command = new ShelfCommand(0);
                            onRename = command;
                            command.controller = controller;
                            command.collection = collection;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onRename);
                        }
                        // Only the rename row carries the focus requester modifier, so a focus
                        // request lands on it.
                        LibraryCollectionManageKt.CollectionSheetRow(R.string.calvivio_collection_rename,
                                (Function0) onRename, FocusRequesterModifierKt.focusRequester(companion, focusRequester),
                                false, composer, 0, 8);
                        LibraryCollectionManageKt.collectionInfo(collection, controller, composer, 0);
                        boolean earlierChanged = composer.changedInstance(controller) | composer.changed(collection);
                        Object onMoveEarlier = composer.rememberedValue();
                        if (earlierChanged || onMoveEarlier == Composer.Companion.getEmpty()) {
                            ShelfCommand command = new ShelfCommand(1);
                            onMoveEarlier = command;
                            command.controller = controller;
                            command.collection = collection;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onMoveEarlier);
                        }
                        LibraryCollectionManageKt.CollectionSheetRow(R.string.calvivio_collection_move_earlier,
                                (Function0) onMoveEarlier, null, index > 0, composer, 0, 4);
                        boolean laterChanged = composer.changedInstance(controller) | composer.changed(collection);
                        Object onMoveLater = composer.rememberedValue();
                        if (laterChanged || onMoveLater == Composer.Companion.getEmpty()) {
                            ShelfCommand command = new ShelfCommand(2);
                            onMoveLater = command;
                            command.controller = controller;
                            command.collection = collection;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onMoveLater);
                        }
                        LibraryCollectionManageKt.CollectionSheetRow(R.string.calvivio_collection_move_later,
                                (Function0) onMoveLater, null,
                                index >= 0 && index < CommonUtils.lastIndex(controller.repository.state().collections.items),
                                composer, 0, 4);
                        boolean deleteChanged = composer.changedInstance(controller) | composer.changed(collection);
                        Object onDelete = composer.rememberedValue();
                        if (deleteChanged || onDelete == Composer.Companion.getEmpty()) {
                            ShelfCommand command = new ShelfCommand(3);
                            onDelete = command;
                            command.controller = controller;
                            command.collection = collection;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onDelete);
                        }
                        LibraryCollectionManageKt.CollectionSheetRow(R.string.calvivio_collection_delete,
                                (Function0) onDelete, null, false, composer, 0, 12);
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // On a skip the menu's earlier output is kept, along with its remembered
                        // callbacks.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
