/*
 * Draws a two-page tour board in Compose from a SeldeToState. SeldeToBoard builds a column with
 * page chips above a weighted, rounded panel box. Inside that box, SeldeToTiles fills the area,
 * SeldeToMenu centers a card picked by the tour mode, and SeldeToPraise animates a message at the
 * bottom while the state is practiced. SeldeToTileView sizes and places one labelled tile from the
 * rectangle the state gives for it. Each composable computes change flags from its caller's flags
 * and skips its body when nothing changed. Each also registers a restart lambda that reruns it
 * with the same arguments.
 */
package app.seldeto;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import animate.DpAnimations;
import animate.LayoutUpdates;
import app.editor.JarnComponents;
import app.editor.JarnNavigationKt;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnThemeLocals;
import app.ixtelor.theme.MotionToken;
import app.ixtelor.theme.Spacing;
import app.launcher.JarnHelpers;
import app.launcher.model.EntryMatcher;
import arrangement.ArrangementSet;
import checks.Preconditions;
import corner.shape.RoundedShape;
import drawing.BackgroundModifiers;
import drawing.BorderModifiers;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableContentLambda;
import layout.AlignScope;
import layout.Arrangements;
import layout.BoxMeasurePolicies;
import layout.ColumnLayout;
import layout.ConstrainedBox;
import layout.PaddingModifiers;
import layout.RowLayout;
import layout.SizeModifiers;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import nodes.NodeUpdates;
import transitions.EnterExitTransitions;
import transitions.VisibilityAnimations;

public abstract class SeldeToBoardKt {
    /**
     * Border width, drawn only around the game tile in SeldeToTileView.
     */
    public static final float funnelBorderWidth = Dp.constructor_impl(2);

    /**
     * Lays out the whole board. The int argument carries Compose change flags. Bit 0 forces a
     * rerun, and each parameter owns three bits starting at bit 1, so seldeToState sits in bits
     * 1-3 and modifier in bits 4-6.
     */
    public static final void SeldeToBoard(final SeldeToState seldeToState, final Modifier modifier, Composer composer, final int i) {
        // Opens this call's restart group. It is closed by endRestartGroup below on both the run
        // and the skip path, which is why that call sits after the if-else.
        Composer startRestartGroup = composer.startRestartGroup(-1363737410);
        int i2;
        // When the caller left seldeToState's bits clear, the state is compared here. Bit 3
        // chooses an identity check through changedInstance over changed, and the result writes 4
        // for changed or 2 for unchanged into the flags.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(seldeToState) : startRestartGroup.changedInstance(seldeToState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Compares modifier the same way in bits 4-6: 32 means changed and 16 means unchanged.
        if ((i & 0x30) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // 0x13 keeps the force bit and the low bit of each parameter slot. The value 18 (16 + 2)
        // means both arguments were found unchanged and no rerun is forced, the one case where the
        // body may be skipped. For example, i2 = 2 | 16 = 18 lets shouldExecute skip, while i2 = 4
        // | 16 = 20 gives 16 after masking and runs the body.
        if (startRestartGroup.shouldExecute((i2 & 0x13) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1363737410, i2, -1,
                        "com.example.calvivio.canvas.tour.SeldeToBoard (SeldeToBoard.kt:36)");
            }
            ArrangementSet arrangement = Arrangements.instance;
            // Spaces the column's children by the theme's medium space and aligns them to the
            // start edge.
            Arrangement.HorizontalOrVertical spacingVal = Arrangements.spacedBy(JarnHelpers.getSpace(startRestartGroup, 0).medium);
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(spacingVal, companion.getStart(), startRestartGroup, 0);
            // Gathers the key hash, the current composition locals and the materialized caller
            // modifier before the node is opened, then writes them onto it just after.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(startRestartGroup, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Node creation needs an applier, so invalidApplier is called when none is set.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is built from the constructor. On later
            // passes the existing node at this position is reused.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(startRestartGroup);
            // Writes the policy and locals onto the node first, then the modifier with the key
            // hash update. The column node stays open until the second endNode below, so the chips
            // and the panel become its children.
            LayoutUpdates.setColumnPolicy(nodeCompanion, columnComposer, columnPolicy, columnComposer, localMap);
            Updater.set_impl(columnComposer, columnModifier,
                    NodeUpdates.updateKeyHash(nodeCompanion, columnComposer, compositeKeyHash, columnComposer));
            // Passes the current place's page to the chips to mark as selected. Flags of 0 make
            // SeldeToPageChips compare the page itself.
            SeldeToPageChips(seldeToState.place.page, startRestartGroup, 0);
            Modifier companionModifier = Modifier.Companion;
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Gives the panel weight 1 with fill in the column, so it takes the height left after
            // the chips. It is then widened to full width, clipped to the large radius and painted
            // with the background color, in that order, so the background shows rounded corners.
            Modifier panelModifier = BackgroundModifiers.background(
                    ClipKt.clip(
                            SizeModifiers.fillMaxWidth(companionModifier.then(new LayoutWeightElement(1.0F, true)), 1.0F),
                            JarnHelpers.getRadius(startRestartGroup, 0).large
                    ),
                    JarnHelpers.getColors(startRestartGroup, 0).background
            );
            // Box children default to the top-start corner; the menu and the praise override this
            // with align.
            MeasurePolicy boxMeasurePolicy = BoxMeasurePolicies.measurePolicy(companion.getTopStart(), false);
            int compositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap localMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(startRestartGroup, panelModifier);
            Function0 constructor2 = nodeCompanion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer boxComposer = Updater.constructor_impl(startRestartGroup);
            NodeUpdates.setPolicy(nodeCompanion, boxComposer, boxMeasurePolicy, boxComposer, localMap2);
            Updater.set_impl(boxComposer, boxModifier,
                    NodeUpdates.updateKeyHash(nodeCompanion, boxComposer, compositeKeyHash2, boxComposer));
            // i2 & 0xe hands seldeToState's three flag bits straight to SeldeToTiles' first slot,
            // so a state already compared here is not compared again.
            SeldeToTiles(seldeToState, startRestartGroup, i2 & 0xe);
            TourMode mode = seldeToState.mode;
            Alignment center = companion.getCenter();
            AlignScope boxScope = AlignScope.INSTANCE;
            // Centers the menu card in the panel. It is emitted after the tiles, so the box draws
            // it above them. Flags of 0 make SeldeToMenu compare mode and modifier itself.
            SeldeToMenu(mode, boxScope.align(companionModifier, center), startRestartGroup, 0);
            boolean practiced = seldeToState.practiced;
            // SeldeToPraise takes its flags first, then composer, modifier and shown. It sits at
            // the bottom center with large padding and is shown only while practiced is true.
            SeldeToPraise(
                    0,
                    startRestartGroup,
                    PaddingModifiers.padding(
                            boxScope.align(companionModifier, companion.getBottomCenter()),
                            JarnHelpers.getSpace(startRestartGroup, 0).large
                    ),
                    practiced
            );
            // The two endNode calls close the box and then the column, in the reverse order of
            // their opening.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the previous output of this group is kept unchanged.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The registered lambda lets Compose rerun only this function with the same arguments.
            // i | 1 sets the force bit, so the rerun executes instead of skipping.
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer restartComposer, Integer force) {
                    SeldeToBoard(seldeToState, modifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final void SeldeToMenu(final TourMode mode, final Modifier modifier, Composer $composer, final int $changed) {
        Composer $composer3 = $composer.startRestartGroup(2059461595);
        int i;
        if (($changed & 6) == 0) {
            // Compares the mode by its ordinal, an int, so only a switch to another constant
            // counts as a change.
            i = ($composer3.changed(mode.ordinal()) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 0x30) == 0) {
            i |= $composer3.changed(modifier) ? 32 : 16;
        }
        if ($composer3.shouldExecute((i & 0x13) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2059461595, i, -1,
                        "com.example.calvivio.canvas.tour.SeldeToMenu (SeldeToBoard.kt:135)");
            }
            // Ordinal 1 and ordinal 2 each show a card with their own title and action strings;
            // any other ordinal shows nothing. Each branch has its own replace-group key, so a
            // change of mode swaps the group's content instead of updating it in place.
            switch (mode.ordinal()) {
                case 1:
                    $composer3.startReplaceGroup(-837326798);
                    // i << 3 & 0x380 moves this function's modifier bits (0x70) into the third
                    // parameter slot (0x380) of SeldeToMenuCard, so a modifier known to be
                    // unchanged is not checked again. The two string ids start with no flags and
                    // are compared there.
                    SeldeToMenuCard(R.string.calvivio_canvas_tile_menu_title, R.string.calvivio_canvas_action_move, modifier,
                            $composer3, i << 3 & 0x380);
                    $composer3.endReplaceGroup();
                    break;
                case 2:
                    $composer3.startReplaceGroup(-837320848);
                    SeldeToMenuCard(R.string.calvivio_canvas_options_title, R.string.calvivio_canvas_option_edit, modifier,
                            $composer3, i << 3 & 0x380);
                    $composer3.endReplaceGroup();
                    break;
                default:
                    // The empty group keeps every branch shaped as one replace group, even though
                    // it emits nothing.
                    $composer3.startReplaceGroup(-837315681);
                    $composer3.endReplaceGroup();
                    break;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer3.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer $composer4, Integer $force) {
                    SeldeToMenu(mode, modifier, $composer4, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final void SeldeToMenuCard(final int title, final int action, final Modifier modifier, Composer $composer, final int $changed) {
        Composer $composer3 = $composer.startRestartGroup(766648532);
        int $dirty;
        // Each of the three parameters takes three flag bits: title in bits 1-3, action in bits
        // 4-6 and modifier in bits 7-9. For modifier, 256 marks a changed value and 128 an
        // unchanged one.
        if (($changed & 6) == 0) {
            $dirty = ($composer3.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer3.changed(action) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer3.changed(modifier) ? 256 : 128;
        }
        // 0x93 keeps the force bit and the low bit of each slot. 146 (128 + 16 + 2) means all
        // three arguments are unchanged with no forced run, the only case that may skip.
        if ($composer3.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(766648532, $dirty, -1,
                        "com.example.calvivio.canvas.tour.SeldeToMenuCard (SeldeToBoard.kt:152)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            // Reads the colors and spacing straight from the theme's composition locals. The trace
            // events around each read fire only while a trace is running.
            ColorScheme c = (ColorScheme) $composer3.consume(JarnThemeLocals.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing = (Spacing) $composer3.consume(JarnThemeLocals.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Pads the caller's modifier by the medium space on every side before it reaches the
            // card.
            Modifier cardModifier = PaddingModifiers.padding(modifier, spacing.getMedium_D9Ej5fM());
            // Builds the card body as a content object holding the title and action resource ids
            // and the color scheme. rememberComposableLambda wraps it under a fixed key, so the
            // card receives a remembered lambda rather than a new one on each pass.
            ComposableContentLambda content = new ComposableContentLambda(1);
            content.titleRes = title;
            content.colors = c;
            content.actionRes = action;
            JarnComponents.JarnCard(cardModifier, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-785442369, true, content, $composer3, 54), $composer3, 3072,
                    6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer3.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer $composer4, Integer $force) {
                    SeldeToMenuCard(title, action, modifier, $composer4, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final void SeldeToPageChips(final int page, Composer $composer, final int $changed) {
        Composer $composer3 = $composer.startRestartGroup(790727903);
        int i2;
        if (($changed & 6) == 0) {
            // There is only one parameter: page sits in bits 1-3. The mask 3 keeps the force bit
            // plus page's low bit, and a result of 2 means page is unchanged.
            i2 = ($composer3.changed(page) ? 4 : 2) | $changed;
        } else {
            i2 = $changed;
        }
        if ($composer3.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(790727903, i2, -1,
                        "com.example.calvivio.canvas.tour.SeldeToPageChips (SeldeToBoard.kt:78)");
            }
            ArrangementSet arrangement = Arrangements.instance;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing = (Spacing) $composer3.consume(JarnThemeLocals.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Places the chips in a row spaced by the medium space and aligned to the top.
            Arrangement.HorizontalOrVertical spacingVal = Arrangements.spacedBy(spacing.getMedium_D9Ej5fM());
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(spacingVal, Alignment.Companion.getTop(), $composer3, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap currentCompositionLocalMap = $composer3.getCurrentCompositionLocalMap();
            // The row takes no modifier from the caller, only the empty Modifier.
            Modifier rowModifier = ComposedModifierKt.materializeModifier($composer3, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
                $composer3.createNode(constructor);
            } else {
                $composer3.useNode();
            }
            Composer rowComposer = Updater.constructor_impl($composer3);
            LayoutUpdates.setRowPolicy(nodeCompanion, rowComposer, rowPolicy, rowComposer, currentCompositionLocalMap);
            Updater.set_impl(rowComposer, rowModifier,
                    NodeUpdates.updateKeyHash(nodeCompanion, rowComposer, compositeKeyHash, rowComposer));
            $composer3.startReplaceGroup(1490605909);
            int next;
            // Always draws two chips, one per board page. Each label is formatted with its
            // one-based number and the total 2, so index 0 gets the arguments (1, 2) and index 1
            // gets (2, 2). A chip is selected when its index equals page, so a page outside 0 to 1
            // leaves both chips unselected.
            for (int index = 0; index < 2; index = next) {
                Object[] formatArgs = new Object[2];
                next = index + 1;
                formatArgs[0] = next;
                formatArgs[1] = 2;
                JarnNavigationKt.JarnChip(0, 10, $composer3, null,
                        StringResources_androidKt.stringResource(R.string.calvivio_canvas_page_of, formatArgs, $composer3, 0),
                        null, index == page);
            }
            // endNodeAndCheckTrace closes the row node, and its result decides whether the trace
            // event opened above is ended.
            if (NodeUpdates.endNodeAndCheckTrace($composer3)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer3.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer $composer4, Integer $force) {
                    SeldeToPageChips(page, $composer4, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final void SeldeToPraise(final int $changed, Composer $composer, final Modifier modifier, final boolean shown) {
        Composer $composer4 = $composer.startRestartGroup(1065632023);
        int i;
        // Unlike the other composables here, the flags come first in the argument list. shown
        // still takes bits 1-3 and modifier takes bits 4-6.
        if (($changed & 6) == 0) {
            i = ($composer4.changed(shown) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 0x30) == 0) {
            i |= $composer4.changed(modifier) ? 32 : 16;
        }
        if ($composer4.shouldExecute((i & 0x13) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1065632023, i, -1,
                        "com.example.calvivio.canvas.tour.SeldeToPraise (SeldeToBoard.kt:57)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            JarnMotion motion = (JarnMotion) $composer4.consume(JarnThemeLocals.LocalMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Visibility follows shown, and entering and leaving both use the theme's hover
            // spring. i & 0xe and i & 0x70 pass shown's and modifier's flag bits through in the
            // same slots. The content is a shared singleton, so no lambda is built on each pass.
            VisibilityAnimations.animatedVisibility(
                    shown,
                    modifier,
                    EnterExitTransitions.enter(motion.getHoverSpring().toAnimationSpec(), 2),
                    EnterExitTransitions.exit(motion.getHoverSpring().toAnimationSpec(), 2),
                    null,
                    SeldeToBoardSingletons.praiseContent,
                    $composer4,
                    i & 0xe | 0x30000 | i & 0x70,
                    16
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer4.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer4.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer $composer5, Integer $force) {
                    SeldeToPraise(RecomposeScopeImplKt.updateChangedFlags($changed | 1), $composer5, modifier, shown);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final void SeldeToTileView(final SeldeToTile tile, final SeldeToState state, final float dp, final float y, Composer $composer, final int $changed) {
        Composer $composer3 = $composer.startRestartGroup(-395874154);
        int $dirty;
        // Each of the four parameters takes three bits: tile, compared by ordinal, in bits 1-3;
        // state in bits 4-6, with bit 6 choosing an identity comparison; dp in bits 7-9; and y in
        // bits 10-12.
        if (($changed & 6) == 0) {
            $dirty = ($composer3.changed(tile.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= (($changed & 0x40) == 0 ? $composer3.changed(state) : $composer3.changedInstance(state)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer3.changed(dp) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer3.changed(y) ? 2048 : 1024;
        }
        // 0x493 keeps the force bit and each slot's low bit. 1170 (1024 + 128 + 16 + 2) means all
        // four arguments are unchanged, the only case that may skip.
        if ($composer3.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-395874154, $dirty, -1,
                        "com.example.calvivio.canvas.tour.SeldeToTileView (SeldeToBoard.kt:101)");
            }
            // Takes the tile's rectangle from what state.gameFor returns for this tile, so a
            // change there moves and resizes the tile.
            EntryMatcher rect = state.gameFor(tile).rect;
            // All four animations share the hover spring spec, each under its own label, so
            // position and size move with the same spring toward their new targets.
            MotionToken it = JarnHelpers.getMotion($composer3, 0).hoverSpring;
            // Grid cells are converted to dp: x and width scale by dp, while y and height scale by
            // y. For example, with rect.column at 3 and dp at 40, the tile animates toward 120dp.
            State tileX = DpAnimations.animateDp(Dp.constructor_impl(rect.column * dp), it.toAnimationSpec(), "tourTileX", $composer3, 384, 8);
            State tileY = DpAnimations.animateDp(Dp.constructor_impl(rect.row * y), it.toAnimationSpec(), "tourTileY", $composer3, 384, 8);
            State tileWidth = DpAnimations.animateDp(Dp.constructor_impl(rect.columnSpan * dp), it.toAnimationSpec(), "tourTileWidth", $composer3, 384, 8);
            State tileHeight = DpAnimations.animateDp(Dp.constructor_impl(rect.rowSpan * y), it.toAnimationSpec(), "tourTileHeight", $composer3, 384, 8);
            ColorScheme c = JarnHelpers.getColors($composer3, 0);
            boolean isGame;
            // Only the Game tile counts as the game tile, for both the border color and the border
            // itself.
            if (tile == SeldeToTile.Game) {
                isGame = true;
            } else {
                isGame = false;
            }
            // The game tile's border is highlighted while it is being held.
            long j = isGame && state.mode == TourMode.Holding ? c.getAccent_0d7_KjU() : c.getOutline_0d7_KjU();
            Modifier modifier = Modifier.Companion;
            // Chains the modifiers in order. The animated offset places the tile and size fixes
            // its animated width and height. Small padding then insets it, and the clip to the
            // large radius and the surface background fill the inset area.
            Modifier tileModifier = BackgroundModifiers.background(
                    ClipKt.clip(
                            PaddingModifiers.padding(
                                    SizeModifiers.size(
                                            PaddingModifiers.offset(
                                                    modifier,
                                                    ((Dp) tileX.getValue()).unbox_impl(),
                                                    ((Dp) tileY.getValue()).unbox_impl()
                                            ),
                                            ((Dp) tileWidth.getValue()).unbox_impl(),
                                            ((Dp) tileHeight.getValue()).unbox_impl()
                                    ),
                                    JarnHelpers.getSpace($composer3, 0).small
                            ),
                            JarnHelpers.getRadius($composer3, 0).large
                    ),
                    c.getSurface_0d7_KjU()
            );
            // Only the game tile gets a border, built on a fresh empty Modifier with the color
            // chosen above and the same large radius. The two branches use different group keys,
            // and the group is closed once after either one.
            if (isGame) {
                $composer3.startReplaceGroup(1817059112);
                RoundedShape shape = JarnHelpers.getRadius($composer3, 0).large;
                modifier = BorderModifiers.border(modifier, funnelBorderWidth, j, shape);
            } else {
                $composer3.startReplaceGroup(1817060862);
            }
            $composer3.endReplaceGroup();
            // Appends the border chain after the background chain, so it follows the same offset,
            // size, inset and clip. For other tiles the appended Modifier is empty. A further
            // small padding insets the label.
            Modifier boxModifier = PaddingModifiers.padding(tileModifier.then(modifier), JarnHelpers.getSpace($composer3, 0).small);
            // Centers the label inside the tile box.
            MeasurePolicy boxMeasurePolicy = BoxMeasurePolicies.measurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap parent = $composer3.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer3, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
                $composer3.createNode(constructor);
            } else {
                $composer3.useNode();
            }
            Composer boxComposer = Updater.constructor_impl($composer3);
            NodeUpdates.setPolicy(nodeCompanion, boxComposer, boxMeasurePolicy, boxComposer, parent);
            Updater.set_impl(boxComposer, materialized,
                    NodeUpdates.updateKeyHash(nodeCompanion, boxComposer, compositeKeyHash, boxComposer));
            int labelRes;
            // Each of the three tile ordinals maps to its own label string; any other ordinal
            // throws NoWhenBranchMatchedException.
            switch (tile.ordinal()) {
                case 0:
                    labelRes = R.string.calvivio_canvas_tour_tile_game;
                    break;
                case 1:
                    labelRes = R.string.calvivio_canvas_stage_music;
                    break;
                case 2:
                    labelRes = R.string.calvivio_canvas_tile_photo;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Draws the label in the theme's label text style with the onSurface color.
            JarnComponents.JarnText(StringResources_androidKt.stringResource(labelRes, $composer3, 0),
                    JarnHelpers.getType($composer3, 0).label, c.getOnSurface_0d7_KjU(), null, 2, 0, $composer3, 24576, 40);
            // Closes the tile box node opened above.
            $composer3.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer3.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer $composer4, Integer $force) {
                    SeldeToTileView(tile, state, dp, y, $composer4, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final void SeldeToTiles(final SeldeToState state, Composer $composer, final int $changed) {
        Composer $composer3 = $composer.startRestartGroup(469329760);
        int i;
        if (($changed & 6) == 0) {
            // Compares state as in SeldeToBoard: bit 3 picks an identity check, and 4 or 2 records
            // changed or unchanged.
            i = ((($changed & 8) == 0 ? $composer3.changed(state) : $composer3.changedInstance(state)) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if ($composer3.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(469329760, i, -1,
                        "com.example.calvivio.canvas.tour.SeldeToTiles (SeldeToBoard.kt:90)");
            }
            // Makes the tile area fill the whole panel box.
            Modifier modifier = SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F);
            // The content object captures state and is handed to ConstrainedBox as a remembered
            // lambda under a fixed key. Its content is composed inside that box with state
            // available to it.
            SeldeToTilesContent content = new SeldeToTilesContent(0);
            content.state = state;
            ConstrainedBox.constrainedBox(modifier, null, false,
                    ComposableLambdaKt.rememberComposableLambda(937249610, true, content, $composer3, 54), $composer3, 3078, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer3.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer $composer4, Integer $force) {
                    SeldeToTiles(state, $composer4, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
