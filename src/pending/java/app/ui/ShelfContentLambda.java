/*
 * Serves as a three-way lambda chosen by kind. Kind 0 handles a vertical drag on a scrollbar-style
 * track: it turns the pointer's y position into an item index and launches a scroll to that index.
 * Kind 1 emits a focusable, vertically scrolling column around given content, with spacing from
 * the theme. Every other kind emits a horizontally scrolling row with one LibraryTile per shelf
 * game. It adds extra start space where the group changes from the item before. The generic fields
 * first to fourth, and size, are cast to different types in each branch. The creator must fill
 * them to match the kind.
 */
package app.ui;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

import app.actions.GameClickAction;
import app.compose.content.ContentCalls;
import app.compose.keys.NodeKeys;
import app.compose.lambda.ComposeLambda;
import app.compose.lambda.LibraryTilesKt;
import app.compose.nodes.NodeSetup;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.library5.JarnLibraryGame;
import app.library5.NowArtBounds;
import app.library5.NowRevealKt;
import app.library5.ShelfGameGroup;
import app.util2.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;

public final class ShelfContentLambda implements Function2 {
    public final int kind;
    /**
     * size means something different in each kind. Kind 0 treats it as a thumb length in pixels.
     * Kind 1 uses it as horizontal padding. The row kind uses it as the tile height.
     */
    public float size;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ShelfContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                float size = this.size;
                // For kind 0, first is the pointer scope that converts dp to pixels, second the
                // list state, third the scope used to launch the scroll, and fourth the container
                // height in pixels as an Int state.
                Density density = (PointerInputScope) this.first;
                LazyListState listState = (LazyListState) this.second;
                CoroutineScope coroutineScope = (CoroutineScope) this.third;
                State containerHeight = (MutableState) this.fourth;
                PointerInputChange pointerInputChange = (PointerInputChange) receiver;
                ((Float) argument).getClass();
                pointerInputChange.getClass();
                // The change is consumed so that other pointer handlers do not also react to this
                // drag. The Float drag amount is only cast, and its value is not used.
                pointerInputChange.consume();
                // The usable track is the container height minus the thumb and 48 dp. For example,
                // a 1000 px container, a 100 px thumb and 48 dp at density 2 (96 px) give 804 px.
                // With y = 452 and 21 items, (452 - 50) / 804 = 0.5, and 0.5 * 20 rounds to index
                // 10.
                float trackLength = ((Number) containerHeight.getValue()).intValue() - size
                        - density.toPx_0680j_4(Dp.constructor_impl(48));
                // Map the pointer's y position along the track to an item index
                int index = MathKt.roundToInt(RangesKt.coerceIn((Float.intBitsToFloat((int) (pointerInputChange.getPosition_F1C5BW0()
                        & 0xffffffffL)) - size / 2) / trackLength, 0.0F, 1.0F) * (((LazyListMeasureResult) listState.getLayoutInfo()).getTotalItemsCount() - 1));
                // Each drag event launches a new ScrollToIndexJob with its own index, so rapid
                // drags can start several jobs.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToIndexJob(listState, index, null, 0));
                return unit;
            }
            case 1: {
                // Kind 1 emits one focusable, scrollable column: first is the base modifier,
                // second the FocusRequester, third the scroll state and fourth the column content.
                // size goes to padding together with the theme's vertical padding.
                Modifier modifier = (Modifier) this.first;
                FocusRequester focusRequester = (FocusRequester) this.second;
                ScrollState scrollState = (ScrollState) this.third;
                float size = this.size;
                Function2 content = (Function2) this.fourth;
                Composer composer = (Composer) receiver;
                int changedFlags = (Integer) argument;
                // The body runs unless the low two flag bits equal 2. So flags 2 let it skip, and
                // flags 3 with the force bit set always run.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-329700186, changedFlags, -1,
                                "com.example.calvivio.settings.SettingsSectionPage.<anonymous> (JarnSettingsRoute.kt:175)");
                    }
                    // The focus requester is attached first, then the focus group, then vertical
                    // scrolling. The column's content therefore scrolls inside the focusable area
                    // that the requester targets.
                    Modifier scrollModifier = ScrollKt.verticalScroll$default(FocusableKt.focusGroup(FocusRequesterModifierKt.focusRequester(modifier, focusRequester)), scrollState, false, null, false, 14, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    // LocalDimens is read from the composition, so a different Spacing provided
                    // higher up changes both the padding and the item gap.
                    ProvidableCompositionLocal localDimens = JarnTheme.LocalDimens;
                    Spacing spacing = (Spacing) composer.consume(localDimens);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    Modifier paddedModifier = PaddingKt.padding_VpY3zN4(scrollModifier, size, spacing.getVerticalPadding_D9Ej5fM());
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    Spacing columnSpacing = (Spacing) composer.consume(localDimens);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Children are laid out from the top, aligned to the start, with the theme's
                    // column spacing between each one.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(columnSpacing.getColumnSpacing_D9Ej5fM()), Alignment.Companion.getStart(), composer, 0);
                    int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 constructor = companion.getConstructor();
                    // Emitting a layout node needs an applier, so without one invalidApplier is
                    // called before any node work.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // While the composer is inserting, a new layout node is created. During
                    // recomposition the existing node is reused. The node must be started before
                    // the updater below writes to it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    // The measure policy, the composition locals, the materialized modifier and
                    // the key hash are written to the node before its content runs.
                    NodeSetup.applyColumnPolicy(companion, updater, measurePolicy, updater, currentCompositionLocalMap);
                    Updater.set_impl(updater, materializedModifier, NodeKeys.compositeKeyHashSetter(companion, updater, hashCode, updater));
                    // The content is invoked inside the node, and the node is ended. The result
                    // decides whether a trace section must be closed.
                    if (ContentCalls.invokeAndEndNode(composer, 0, content)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the composer jumps past this group and keeps what was emitted
                    // last time.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                List games = (List) this.first;
                Function1 onOpen = (Function1) this.second;
                Function1 modifierFor = (Function1) this.third;
                float size = this.size;
                Function2 aspectFor = (Function2) this.fourth;
                Composer composer = (Composer) receiver;
                int changedFlags = (Integer) argument;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2056926726, changedFlags, -1,
                                "com.example.calvivio.library.NowCoverRow.<anonymous> (NowCoverShelf.kt:128)");
                    }
                    // The row fills the available width and scrolls sideways with a scroll state
                    // remembered in this group. Tiles that go past the edge can still be reached.
                    Modifier scrollModifier = ScrollKt.horizontalScroll$default(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    ProvidableCompositionLocal localDimens = JarnTheme.LocalDimens;
                    Spacing spacing = (Spacing) composer.consume(localDimens);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Only horizontal padding from the theme is applied; the vertical padding is
                    // 0.
                    Modifier paddedModifier = PaddingKt.padding_VpY3zN4$default(scrollModifier, spacing.getHorizontalPadding_D9Ej5fM(), 0.0F, 2, null);
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    Spacing rowSpacing = (Spacing) composer.consume(localDimens);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Tiles are laid out from the start with the theme's item spacing and are
                    // bottom-aligned, so tiles of different heights share a baseline at the
                    // bottom.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(rowSpacing.getItemSpacing_D9Ej5fM()), Alignment.Companion.getBottom(), composer, 48);
                    int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 constructor = companion.getConstructor();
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
                    NodeSetup.applyRowPolicy(companion, updater, measurePolicy, updater, currentCompositionLocalMap);
                    Updater.set_impl(updater, materializedModifier, NodeKeys.compositeKeyHashSetter(companion, updater, hashCode, updater));
                    // This replace group wraps the loop. The number of tiles can change between
                    // compositions without disturbing the slots that follow.
                    composer.startReplaceGroup(1643768439);
                    Iterator iterator = games.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index goes negative only if the count wraps past Int.MAX_VALUE, and in
                        // that case iteration stops with an overflow error.
                        if (index < 0) {
                            CommonUtils.throwIndexOverflow();
                            throw null;
                        }
                        ShelfGameGroup shelfGameGroup = (ShelfGameGroup) next;
                        JarnLibraryGame libraryGame = shelfGameGroup.getGame();
                        String id = libraryGame.getId();
                        String artPath = libraryGame.artPath;
                        // Each tile's group is keyed by its game id. A tile's remembered values
                        // follow its game when the list is reordered, instead of staying with its
                        // position.
                        composer.startMovableGroup(1118607867, id);
                        // Extra start gap where the group changes from the previous item
                        float groupGap;
                        // The gap is set only for an item whose group differs from the item before
                        // it. With groups A, A, B, only the third tile gets the theme's item
                        // spacing as start padding; the others get 0.
                        if (index > 0 && ((ShelfGameGroup) games.get(index - 1)).getGroup() != ((ShelfGameGroup) games.get(index)).getGroup()) {
                            // The two branches use different replace-group keys, so switching
                            // between them swaps the slots instead of mixing them.
                            composer.startReplaceGroup(1118610426);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1188060005, 0, -1,
                                        "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                            }
                            Spacing gapSpacing = (Spacing) composer.consume(JarnTheme.LocalDimens);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                            groupGap = gapSpacing.getItemSpacing_D9Ej5fM();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1118610746);
                            composer.endReplaceGroup();
                            groupGap = Dp.constructor_impl(0);
                        }
                        // The art size is looked up for this game's artPath and may be null.
                        IntSize artSize = NowArtBounds.rememberArtSize(0, 2, composer, artPath);
                        // The reveal condition is true when the game has no art path, or when its
                        // art size is already known.
                        NowRevealKt.NowReveal(artPath == null || artSize != null, composer, 0);
                        String title = libraryGame.getTitle();
                        // The click action is rebuilt only when onOpen or this shelf entry
                        // changes, so the same Function0 survives other recompositions.
                        boolean changed = composer.changed(onOpen) | composer.changed(shelfGameGroup);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            GameClickAction gameClickAction = new GameClickAction(14);
                            rememberedValue = gameClickAction;
                            gameClickAction.callback = onOpen;
                            gameClickAction.target = shelfGameGroup;
                            // The fence makes sure the callback and target are written before the
                            // action is stored.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        // Modifiers apply in order: the group gap as start padding, then the
                        // per-game modifier from modifierFor, then a fixed height of size.
                        Modifier tileModifier = SizeKt.height_3ABfNKs(PaddingKt.padding_qDBjuR0$default(Modifier.Companion, groupGap, 0.0F, 0.0F, 0.0F, 14, null)
                                .then((Modifier) modifierFor.invoke(libraryGame)), size);
                        // The aspect comes from aspectFor, which receives the game and the
                        // possibly-null art size and must return a Number.
                        float aspect = ((Number) aspectFor.invoke(libraryGame, artSize)).floatValue();
                        // A new tile content object is made on every pass.
                        // rememberComposableLambda with its fixed key keeps one composable lambda
                        // for this tile group and gives it this block.
                        ComposeLambda tileContent = new ComposeLambda(8);
                        tileContent.target = shelfGameGroup;
                        VarHandle.storeStoreFence();
                        LibraryTilesKt.LibraryTile(title, onClick, tileModifier, aspect, null, false,
                                ComposableLambdaKt.rememberComposableLambda(329781646, true, tileContent, composer, 54),
                                composer, 1572864, 48);
                        // Each movable group is closed before the next game starts, so the groups
                        // stay properly nested.
                        composer.endMovableGroup();
                        index = nextIndex;
                    }
                    // After the loop, the row's node and its groups are closed. The result decides
                    // whether a trace section must be closed.
                    if (NodeKeys.endNodeAndCheckTrace(composer)) {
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
