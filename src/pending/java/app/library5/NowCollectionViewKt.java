/*
 * Composable functions that lay out a "now" panel for either a collection or a single app.
 * nowCollectionView resolves a repository and remembers the collection's items. It then emits a
 * centred column with nowCollectionMosaic, which shows art for at most four items, above
 * nowCollectionPlate, which shows the name and, through nowCollectionStats, the game count and the
 * summed playtime. nowAppView emits a similar column with the app's art in a square tile above
 * nowAppPlate. Each function opens a restart group, folds argument changes into dirty bits, skips
 * its body when nothing changed, and registers a restart object that carries its arguments.
 */
package app.library5;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Dp;

import app.nodes.NodeHelpers;
import app.animation3.PanelContentUpdater;
import app.composables.BackgroundColorSelectorUpdateScope;
import dock.DockApp;
import app.editor.JarnBasics;
import ui.frontend.ComposableThunk;
import app.keyboard.ComponentLambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import app.launcher.JarnHelpers;
import app.nodes.ComposeHelpers;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.ui.StatsComposable;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.FlowLayoutKt;

public abstract class NowCollectionViewKt {
    /**
     * Side length of the square art tile in nowAppView: 160 dp.
     */
    public static final float tileWidth = Dp.constructor_impl(160);

    /**
     * Renders appName as detail-style text in the content colour, inside the nowPlate background
     * with xs horizontal and sm vertical padding. The composer and flags come before appName in
     * the parameter list.
     */
    public static final void nowAppPlate(Composer composer, int changed, String appName) {
        Composer composer1 = composer.startRestartGroup(1887007214);
        int dirty;
        // Bits 1-2 (mask 6) hold appName's state. When they are zero the caller gave none, so the
        // composer compares the name: 4 means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(appName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // dirty & 3 equals 2 only when appName is unchanged and no forced recompose (bit 0) was
        // requested; in that case the body is skipped and the previous output is kept.
        if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1887007214, dirty, -1,
                        "dev.example.calvivio.library.NowAppPlate (NowCollectionView.kt:110)");
            }
            Modifier modifier = PaddingKt.padding_VpY3zN4(NowCoverShelf.nowPlate(Modifier.Companion, composer1, 6),
                    JarnHelpers.getSpace(composer1, 0).xs, JarnHelpers.getSpace(composer1, 0).sm);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer1, 0);
            // The key hash, the current composition locals and the materialized modifier are
            // captured before the node opens, then written onto the node once it exists.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer1, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Emitting a layout node needs an applier; if there is none, invalidApplier is called
            // before any node work.
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            // On first composition a fresh node is built from the constructor; on recomposition
            // the existing node at this position is reused.
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            Composer updater = Updater.constructor_impl(composer1);
            // Installs the column measure policy and the locals on the node, then the modifier
            // together with the key hash.
            NodeHelpers.setMeasurePolicyAndLocals(companion, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized, ComposeHelpers.initNodeUpdater(companion, updater, hashCode, updater));
            // appName's own state bits (dirty & 0xe) are passed to the text, whose first parameter
            // is the name, so the text can skip when the name is unchanged.
            JarnBasics.JarnText_W72HBGU(appName, JarnHelpers.getType(composer1, 0).detail, JarnHelpers.getColors(composer1, 0).content,
                    null, 2, 0, composer1, dirty & 0xe | 0x6000, 40);
            // Closes the column node opened by startReusableNode; every start needs this matching
            // end, or the node tree falls out of step.
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        // A scope is returned only when this group can be invalidated. It receives a thunk holding
        // appName and the caller's original changed value, not dirty, so a restart checks the name
        // again.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            ComposableThunk thunk = new ComposableThunk(23);
            thunk.first = appName;
            thunk.changed = changed;
            // The fence makes the thunk's field writes visible before the object is handed to the
            // scope, so any thread that later reads the thunk sees them.
            VarHandle.storeStoreFence();
            scope.updateScope(thunk);
        }
    }

    /**
     * Column that fills the available size, with lg horizontal padding and the test tag now_app.
     * Its children are centred horizontally and spaced xs apart: a square art box first, then the
     * label plate.
     */
    public static final void nowAppView(DockApp app, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(-1595777991);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(app) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1595777991, dirty, -1,
                        "dev.example.calvivio.library.NowAppView (NowCollectionView.kt:95)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The $default mask 2 leaves the vertical padding at its default, so only the lg
            // horizontal padding applies.
            Modifier modifier = TestTagKt.testTag(
                    PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxSize(companion, 1.0F), JarnHelpers.getSpace(composer1, 0).lg, 0.0F, 2, null),
                    "now_app");
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            // spacedBy puts xs between the children and centres the group vertically when there is
            // space left over.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.spacedBy_D5KLDUw(JarnHelpers.getSpace(composer1, 0).xs, alignment.getCenterVertically()),
                    centerHorizontally, composer1, 48);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer1, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            Composer updater = Updater.constructor_impl(composer1);
            NodeHelpers.setMeasurePolicyAndLocals(nodeCompanion, updater, columnPolicy, updater, localMap);
            Updater.set_impl(updater, materialized, ComposeHelpers.initNodeUpdater(nodeCompanion, updater, hashCode, updater));
            // Art box: a tileWidth square clipped to the theme's tile shape, with its content
            // anchored top-start.
            Modifier artModifier = ClipKt.clip(SizeKt.size_3ABfNKs(companion, tileWidth), JarnHelpers.getTileShape(composer1, 0));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap boxLocalMap = composer1.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer1, artModifier);
            Function0 boxConstructor = nodeCompanion.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(boxConstructor);
            } else {
                composer1.useNode();
            }
            Composer boxUpdater = Updater.constructor_impl(composer1);
            ComposeHelpers.setNodeMeasureAndLocals(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocalMap);
            Updater.set_impl(boxUpdater, boxMaterialized,
                    ComposeHelpers.initNodeUpdater(nodeCompanion, boxUpdater, boxHashCode, boxUpdater));
            // Shifting dirty left by 3 moves app's bits from slot 0 into slot 1, where
            // collectionAppArt takes app after the BoxScope receiver; e.g. a changed app gives 4,
            // and 4 << 3 & 0x70 is 32, which means changed in slot 1. The | 6 marks the receiver
            // as static.
            LibraryCollectionItemsKt.collectionAppArt(BoxScopeInstance.INSTANCE, app, composer1, dirty << 3 & 0x70 | 6);
            // Ends the art box; the plate that follows becomes the column's second child.
            composer1.endNode();
            // Flags of 0 give no information about the label, so nowAppPlate compares it itself.
            nowAppPlate(composer1, 0, app.label);
            // Ends the outer column.
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // Restart object holding app and the original changed bits, which are published by the
            // fence before the scope receives the object.
            PanelContentUpdater updater = new PanelContentUpdater(15);
            updater.first = app;
            updater.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(updater);
        }
    }

    /**
     * Box at 60% of the available width with a width-to-height ratio of 1.6, clipped to the tile
     * shape, drawing collectionArt for the collection and the given items; e.g. 300 px of width
     * gives a 180 by 112.5 px box.
     */
    public static final void nowCollectionMosaic(JarnCollection collection, List items, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(1898887593);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(collection) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // items is compared by instance, not by content: a new list with the same elements
            // still counts as changed and sets 32, while the same instance sets 16.
            dirty |= composer1.changedInstance(items) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the unchanged markers of both arguments; 18 = 2 | 16 means both are
        // unchanged with no forced run, which is the only case that skips.
        if (composer1.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1898887593, dirty, -1,
                        "dev.example.calvivio.library.NowCollectionMosaic (NowCollectionView.kt:57)");
            }
            Modifier modifier = ClipKt.clip(AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(Modifier.Companion, 0.6F), 1.6F, false),
                    JarnHelpers.getTileShape(composer1, 0));
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer1, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            Composer updater = Updater.constructor_impl(composer1);
            ComposeHelpers.setNodeMeasureAndLocals(companion, updater, policy, updater, localMap);
            Updater.set_impl(updater, materialized, ComposeHelpers.initNodeUpdater(companion, updater, hashCode, updater));
            // The shift moves each argument's bits one slot up, past the BoxScope receiver:
            // collection goes into 0x70 and items into 0x380. E.g. a dirty value of 36 (both
            // changed) shifts to 288, which gives 256 | 32 | 6 = 294 with the receiver marked
            // static.
            int shifted = dirty << 3;
            LibraryCollectionsKt.collectionArt(BoxScopeInstance.INSTANCE, collection, items, composer1,
                    shifted & 0x380 | (shifted & 0x70 | 6));
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // Restart object holding collection, items and the original changed bits.
            ComposableRestarter restarter = new ComposableRestarter(15);
            restarter.first = collection;
            restarter.second = items;
            restarter.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restarter);
        }
    }

    /**
     * Plate column with items spaced xxs apart: the collection name as detail text, then
     * nowCollectionStats with the game count and the given playtime.
     */
    public static final void nowCollectionPlate(JarnCollection collection, long playtime, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(717698763);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(collection) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // playtime is a primitive long compared by value: 32 when it differs, 16 when it is
            // equal.
            dirty |= composer1.changed(playtime) ? 32 : 16;
        }
        if (composer1.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(717698763, dirty, -1,
                        "dev.example.calvivio.library.NowCollectionPlate (NowCollectionView.kt:67)");
            }
            Modifier modifier = PaddingKt.padding_VpY3zN4(NowCoverShelf.nowPlate(Modifier.Companion, composer1, 6),
                    JarnHelpers.getSpace(composer1, 0).xs, JarnHelpers.getSpace(composer1, 0).sm);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(JarnHelpers.getSpace(composer1, 0).xxs),
                    Alignment.Companion.getStart(), composer1, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer1, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            Composer updater = Updater.constructor_impl(composer1);
            NodeHelpers.setMeasurePolicyAndLocals(companion, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized, ComposeHelpers.initNodeUpdater(companion, updater, hashCode, updater));
            // The name is read from a getter, so its slot carries no state (0) and the text
            // compares it itself.
            JarnBasics.JarnText_W72HBGU(collection.getName(), JarnHelpers.getType(composer1, 0).detail,
                    JarnHelpers.getColors(composer1, 0).content, null, 2, 0, composer1, 24576, 40);
            // dirty & 0x70 keeps only playtime's bits, which are already in slot 1, where
            // nowCollectionStats takes playtime. gameCount's slot is left 0, so the stats function
            // checks it itself.
            nowCollectionStats(collection.getGameCount(), playtime, composer1, dirty & 0x70);
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // Restart object holding collection, playtime and the original changed bits.
            BackgroundColorSelectorUpdateScope updateScope = new BackgroundColorSelectorUpdateScope(4);
            updateScope.first = collection;
            updateScope.second = playtime;
            updateScope.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(updateScope);
        }
    }

    /**
     * Lays out the game count and playtime in a FlowRow that wraps as needed, with md spacing
     * between items and xxs spacing between rows; the row content is a StatsComposable that
     * captures both values.
     */
    public static final void nowCollectionStats(int gameCount, long playtime, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(829224610);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(gameCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer1.changed(playtime) ? 32 : 16;
        }
        if (composer1.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(829224610, dirty, -1,
                        "dev.example.calvivio.library.NowCollectionStats (NowCollectionView.kt:81)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "dev.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            // Spacing is read directly from JarnTheme.localSpace. consume subscribes this group,
            // so a new Spacing recomposes it; the surrounding trace calls only bracket that read.
            ProvidableCompositionLocal localSpace = JarnTheme.localSpace;
            Spacing spacing = (Spacing) composer1.consume(localSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getMd_D9Ej5fM());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "dev.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing1 = (Spacing) composer1.consume(localSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(spacing1.getXxs_D9Ej5fM());
            // The content gets both values through fields. rememberComposableLambda keeps one
            // lambda instance across recompositions under key -419565219 and swaps in this block.
            StatsComposable content = new StatsComposable(1);
            content.first = gameCount;
            content.second = playtime;
            VarHandle.storeStoreFence();
            FlowLayoutKt.FlowRow(null, horizontalArrangement, verticalArrangement, null, 0, 0,
                    ComposableLambdaKt.rememberComposableLambda(-419565219, true, content, composer1, 54), composer1,
                    1572864, 57);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // Restart object holding gameCount, playtime and the original changed bits.
            ComponentLambda lambda = new ComponentLambda(3);
            lambda.first = gameCount;
            lambda.second = playtime;
            lambda.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(lambda);
        }
    }

    /**
     * Entry point: gathers the collection's items from the repository, signals NowRevealWhen once
     * items exist, and lays out the mosaic above the plate in a centred column with lg horizontal
     * padding and the test tag now_collection.
     */
    public static final void nowCollectionView(JarnCollection collection, LibraryRepository repository, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(587210848);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(collection) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The repository is never compared. When the caller gives no information it is simply
        // marked unchanged (0x10), so only the collection and the force bit decide whether the
        // body runs.
        if ((changed & 0x30) == 0) {
            dirty |= 0x10;
        }
        LibraryRepository repository1;
        if (composer1.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // On a forced restart (bit 0) with the stored defaults still valid, the defaults group
            // is skipped and the passed repository is kept. On every other run the repository
            // comes from the container, whatever was passed. Both paths clear the repository's
            // bits (0x70).
            composer1.startDefaults();
            int dirtyDefaults;
            if ((changed & 1) != 0 && !composer1.getDefaultsInvalid()) {
                composer1.skipToGroupEnd();
                dirtyDefaults = dirty & ~0x70;
                repository1 = repository;
            } else {
                repository1 = LibraryThemeListDefaults.INSTANCE.getContainer().getLibraryRepository();
                dirtyDefaults = dirty & ~0x70;
            }
            composer1.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(587210848, dirtyDefaults, -1,
                        "dev.example.calvivio.library.NowCollectionView (NowCollectionView.kt:40)");
            }
            // A null result means there are no items yet: the reveal flag is false, the mosaic
            // gets null, and the playtime comes to zero.
            Iterable items = LibraryCollectionsKt.rememberCollectionItems(repository1, collection.getId(), composer1, 0, 4);
            NowRevealKt.NowRevealWhen(items != null, composer1, 0);
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "dev.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            ProvidableCompositionLocal localSpace = JarnTheme.localSpace;
            Spacing spacing = (Spacing) composer1.consume(localSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Only lg horizontal padding is added; the $default mask 2 keeps the vertical padding
            // at its default.
            Modifier modifier1 = TestTagKt.testTag(PaddingKt.padding_VpY3zN4$default(modifier, spacing.getLg_D9Ej5fM(), 0.0F, 2, null), "now_collection");
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "dev.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing1 = (Spacing) composer1.consume(localSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Children are centred horizontally and spaced xs apart, and the group is centred
            // vertically when space is left over.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_D5KLDUw(spacing1.getXs_D9Ej5fM(), alignment.getCenterVertically()),
                    centerHorizontally, composer1, 48);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer1, modifier1);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            Composer updater = Updater.constructor_impl(composer1);
            NodeHelpers.setMeasurePolicyAndLocals(companion, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized, ComposeHelpers.initNodeUpdater(companion, updater, hashCode, updater));
            // The mosaic shows at most the first four items: seven items give four, two give two,
            // and null stays null.
            List shown = items != null ? CollectionsKt.take(items, 4) : null;
            // Only the collection's state bits are forwarded. The mosaic checks its items and the
            // plate checks its playtime themselves, since those slots are left 0.
            int collectionFlags = dirtyDefaults & 0xe;
            nowCollectionMosaic(collection, shown, composer1, collectionFlags);
            // Sum the playtime of all games in the collection; non-game items and missing metadata count as zero.
            long totalPlaytime = 0L;
            // A null items value iterates an empty list, so the total is 0. Each element is cast
            // to KeyedTitle, so an element of another type throws. E.g. games with 30 and 90
            // minutes plus one game lacking metadata sum to 120.
            for (Iterator iterator = (items == null ? EmptyList.INSTANCE : items).iterator(); iterator.hasNext();) {
                KeyedTitle item = (KeyedTitle) iterator.next();
                GameItem gameItem;
                if (item instanceof GameItem) {
                    gameItem = (GameItem) item;
                } else {
                    gameItem = null;
                }
                GameMetadata metadata;
                Long minutes;
                long value;
                if (gameItem != null && (metadata = gameItem.game.metadata) != null
                        && (minutes = metadata.getPlaytimeMinutes()) != null) {
                    value = minutes;
                } else {
                    value = 0L;
                }
                totalPlaytime += value;
            }
            // The plate is emitted after the mosaic, so it sits below it in the column.
            nowCollectionPlate(collection, totalPlaytime, composer1, collectionFlags);
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
            // When the body is skipped, the passed repository is kept for the restart object.
            repository1 = repository;
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // Stores the repository actually used in this pass (repository1), together with the
            // collection and the original changed bits.
            ComposableRestarter restarter = new ComposableRestarter(14);
            restarter.first = collection;
            restarter.second = repository1;
            restarter.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restarter);
        }
    }
}
