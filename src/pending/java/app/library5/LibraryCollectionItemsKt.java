/*
 * Compose UI for a library collection whose entries are KeyedTitle values of two subtypes,
 * GameItem and AppListItem. The item-level tile, art and caption functions branch on that subtype:
 * games go to game composables, apps go to the app tile or an icon Box, and any other subtype
 * throws NoWhenBranchMatchedException. libraryCollectionItems sizes tiles from the display scale,
 * remembers pick and retry callbacks tied to shelfState, and hands a content lambda to
 * LibraryFeedContent. In the restartable functions, parameter i owns bits 3i+1 to 3i+3 of $changed
 * and bit 0 forces a run, so the body is skipped only when every slot says same and the force bit
 * is clear. mapItemContent turns an entry into a ThemeSource outside composition.
 */
package app.library5;

import app.ui.ForwardingComposable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Dp;

import app.compose.lambda.LibraryTilesKt;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.ThemeLocals;
import app.launcher.LauncherUtils;
import app.options.AppIcons;
import app.theme3.App;
import app.theme3.GameSystemPair;
import app.theme3.ThemeSource;
import applist.AppTileContent;
import callbacks.DefaultCallback;
import display.JarnDisplayKt;
import dock.DockApp;
import draw.BackgroundModifiers;
import calvivio.ui.util.JarnComposeUtilKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.BoxMeasurePolicies;
import androidx.compose.foundation.layout.BoxScope;
import layout.SizeModifiers;
import refs.BoundFunctionReference;
import shelf.ShelfCallback;
import app.library5.LibraryStageKt;
import styles.TileStyle;
import tiles.TileRestartScope;
import wallpaper.WallpaperKt;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public abstract class LibraryCollectionItemsKt {
    /**
     * Fills the BoxScope parent with a surface-coloured Box and centres the app's icon in it at
     * half the parent's size; the Box layout node is emitted directly through the composer.
     */
    public static final void collectionAppArt(final BoxScope boxScope, final DockApp app, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1973032178);
        int $dirty = $changed;
        // Mask 6 asks whether the caller already reported boxScope as same or different; only when
        // it has not does changed() decide, adding 4 for different or 2 for same.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(boxScope) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(app) ? 32 : 16;
        }
        // Mask 19 keeps the force bit plus the same bit of both slots. The body is skipped only on
        // 18 (2 | 16: both same, no force); for example, a $dirty of 20 (boxScope different) gives
        // 16 and runs.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1973032178, $dirty, -1, "com.example.calvivio.library.CollectionAppArt (LibraryCollectionItems.kt:42)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier matchParent = boxScope.matchParentSize(modifierCompanion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            // Colours come from a composition local, so a theme change recomposes this group.
            ColorScheme colors = (ColorScheme) $composer2.consume(ThemeLocals.localColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier modifier = BackgroundModifiers.background(matchParent, colors.getSurface_0d7_KjU());
            // propagateMinConstraints is false, so the icon is measured with a zero minimum rather
            // than the Box's minimum.
            MeasurePolicy measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer2, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the node is created from the ComposeUiNode constructor; later
            // compositions reuse it, and set_impl then pushes only values that differ.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.constructor_impl($composer2);
            Updater.set_impl(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is remembered in the node's slot and reapplied only on insertion or
            // when it has changed.
            if (updater.getInserting() || !Objects.equals(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            Updater.set_impl(updater, materializedModifier, companion.getSetModifier());
            // 3072 is 0b011 in slot 3, marking the constant fraction modifier as static; this call
            // emits the icon as the Box's only child.
            AppIcons.appIcon(app.icon, app.iconPath, app.iconVersion, SizeModifiers.fraction(modifierCompanion, 0.5f), $composer2, 3072);
            // Must pair with startReusableNode above, closing the Box after its child is emitted.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup gives null when no restart is needed; otherwise boxScope, app and the
        // caller's original $changed, not $dirty, are stored for updateScope.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableRestarter restartScope = new ComposableRestarter(6);
            restartScope.first = boxScope;
            restartScope.second = app;
            restartScope.flags = $changed;
            // Orders the field stores before the object is handed to updateScope, so a reader that
            // sees the object also sees its fields.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartScope);
        }
    }

    /**
     * Chooses artwork by subtype: cover art for a game, or the icon Box from collectionAppArt for
     * an app.
     */
    public static final void collectionItemArt(final BoxScope boxScope, final KeyedTitle item, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-598216331);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(boxScope) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(item) ? 32 : 16;
        }
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-598216331, $dirty, -1, "com.example.calvivio.library.CollectionItemArt (LibraryCollectionItems.kt:94)");
            }
            // Each branch runs in its own replace group with a distinct key, so an item that
            // switches subtype replaces that group's slots instead of reading the other branch's
            // slots.
            if (item instanceof GameItem) {
                $composer2.startReplaceGroup(639727279);
                // $dirty & 14 forwards only boxScope's slot, which holds the same position in the
                // callee.
                LibraryArt.LibraryCoverArt(boxScope, ((GameItem) item).game, null, null, $composer2, $dirty & 14, 6);
                $composer2.endReplaceGroup();
            } else if (item instanceof AppListItem) {
                $composer2.startReplaceGroup(639729327);
                collectionAppArt(boxScope, ((AppListItem) item).app, $composer2, $dirty & 14);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(639725737);
                $composer2.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            SectionContent restartScope = new SectionContent(0);
            restartScope.scope = boxScope;
            restartScope.title = item;
            restartScope.changed = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartScope);
        }
    }

    /**
     * Returns a value, so it opens no restart group and runs inside the caller's group; $changed
     * is only used for tracing. Games get their metadata formatted by DurationFormatter, apps get
     * null, so callers must allow a missing caption.
     */
    public static final String collectionItemCaption(KeyedTitle item, Composer $composer, int $changed) {
        String caption;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1354084316, $changed, -1, "com.example.calvivio.library.CollectionItemCaption (LibraryCollectionItems.kt:102)");
        }
        if (item instanceof GameItem) {
            $composer.startReplaceGroup(-100059429);
            caption = DurationFormatter.format(((GameItem) item).game.metadata, $composer);
            $composer.endReplaceGroup();
        } else if (item instanceof AppListItem) {
            $composer.startReplaceGroup(1193188641);
            $composer.endReplaceGroup();
            caption = null;
        } else {
            $composer.startReplaceGroup(-100060877);
            $composer.endReplaceGroup();
            throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return caption;
    }

    /**
     * Shows an app as a game-style tile tagged "collection_app:" plus the package name, for
     * example collection_app:com.example.game.
     */
    public static final void libraryCollectionAppTile(final DockApp app, final Function0 onClick, final Modifier modifier, final float height, final Function0 onLongPress, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1934939232);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(app) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(height) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changedInstance(onLongPress) ? 16384 : 8192;
        }
        // With five slots, 9363 masks the force bit and each slot's same bit; all five same gives
        // 2+16+128+1024+8192 = 9362, which skips.
        if ($composer2.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1934939232, $dirty, -1, "com.example.calvivio.library.LibraryCollectionAppTile (LibraryCollectionItems.kt:58)");
            }
            // onLongPress and app reach the tile body through this content object.
            // rememberComposableLambda keeps one lambda per key and swaps in the new block, so the
            // captures stay fresh without giving the lambda a new identity.
            AppTileContent tileContent = new AppTileContent(13);
            tileContent.onLongPress = onLongPress;
            tileContent.app = app;
            VarHandle.storeStoreFence();
            // $dirty & 112 and $dirty & 7168 forward the onClick and height slots, which sit at
            // the same positions in gameTile. The modifier slot is left out because testTag
            // produces a new modifier. 1572864 is 0b011 in slot 6, marking the remembered lambda
            // static, and default mask 16 lets gameTile apply its default for the fifth argument.
            LibraryTilesKt.gameTile(app.label, onClick, TestTagKt.testTag(modifier, "collection_app:".concat(app.packageName)), height, null, JarnComposeUtilKt.getShouldShowGameFocusBorder($composer2), ComposableLambdaKt.rememberComposableLambda(-268370147, true, tileContent, $composer2, 54), $composer2, ($dirty & 112) | 1572864 | ($dirty & 7168), 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            TileRestartScope restartScope = new TileRestartScope(7);
            restartScope.app = app;
            restartScope.onClick = onClick;
            restartScope.modifier = modifier;
            restartScope.height = height;
            restartScope.onLongPress = onLongPress;
            restartScope.changed = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartScope);
        }
    }

    /**
     * Sends one collection entry to LibraryGameTile or to libraryCollectionAppTile, sharing
     * onClick, modifier, height and onLongPress; only the game tile receives style.
     */
    public static final void libraryCollectionItemTile(final KeyedTitle item, final Function0 onClick, final Modifier modifier, final float height, final Function0 onLongPress, final TileStyle style, Composer $composer, final int $changed, final int $default) {
        Composer $composer2 = $composer.startRestartGroup(-1417596411);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(item) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(height) ? 2048 : 1024;
        }
        // Bit 16 of $default means onLongPress was left out by the caller
        int longPressDefault = $default & 16;
        Function0 onLongPress2 = onLongPress;
        if (longPressDefault != 0) {
            // A defaulted onLongPress is marked static (0b011 in slot 4), which also sets the same
            // bit that the skip check reads.
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer2.changedInstance(onLongPress) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            // style is compared by ordinal, with -1 for null, so null and each constant are
            // distinct ints.
            $dirty |= $composer2.changed(style == null ? -1 : style.ordinal()) ? 131072 : 65536;
        }
        // 74899 is 9363 plus 65536, the same bit of slot 5 (style), so skipping requires all six
        // slots to be same.
        if ($composer2.shouldExecute(($dirty & 74899) != 74898, $dirty & 1)) {
            if (longPressDefault != 0) {
                // The default long-press callback is created once and then remembered, so each run
                // passes the same instance.
                Object rememberedCallback = $composer2.rememberedValue();
                if (rememberedCallback == Composer.Companion.getEmpty()) {
                    rememberedCallback = new DefaultCallback(24);
                    $composer2.updateRememberedValue(rememberedCallback);
                }
                onLongPress2 = (Function0) rememberedCallback;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1417596411, $dirty, -1, "com.example.calvivio.library.LibraryCollectionItemTile (LibraryCollectionItems.kt:79)");
            }
            if (item instanceof GameItem) {
                $composer2.startReplaceGroup(-805508694);
                // $dirty & 524272 (bits 4 to 18) forwards slots 1 to 5, since onClick through
                // style sit at the same positions in LibraryGameTile; item's slot is left out
                // because only item.game is passed.
                LibraryGameTileKt.LibraryGameTile(((GameItem) item).game, onClick, modifier, height, onLongPress2, style, false, $composer2, $dirty & 524272, 64);
                $composer2.endReplaceGroup();
            } else if (item instanceof AppListItem) {
                $composer2.startReplaceGroup(-805500299);
                // $dirty & 65520 (bits 4 to 15) forwards slots 1 to 4 and leaves out style, which
                // this callee does not take.
                libraryCollectionAppTile(((AppListItem) item).app, onClick, modifier, height, onLongPress2, $composer2, $dirty & 65520);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-805510182);
                $composer2.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ItemTileRestartScope restartScope = new ItemTileRestartScope();
            restartScope.item = item;
            restartScope.onClick = onClick;
            restartScope.modifier = modifier;
            restartScope.height = height;
            restartScope.onLongPress = onLongPress2;
            restartScope.style = style;
            restartScope.changed = $changed;
            restartScope.defaults = $default;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartScope);
        }
    }

    /**
     * Renders a feed through LibraryFeedContent; its content lambda captures the tile width,
     * shelfState, feed, title, click handler, name-sort flag, pick callback and idle-motion state.
     */
    public static final void libraryCollectionItems(final LibraryFeed feed, final String title, final Function1 onItemClick, final ShelfViewState shelfState, final Function1 onItemSelect, final Function2 trailingContent, Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(-1257905474);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(feed) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(title) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onItemClick) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(shelfState) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changedInstance(onItemSelect) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer2.changedInstance(trailingContent) ? 131072 : 65536;
        }
        if ($composer2.shouldExecute(($dirty & 74899) != 74898, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1257905474, $dirty, -1, "com.example.calvivio.library.LibraryCollectionItems (LibraryCollectionItems.kt:177)");
            }
            // Scales the base game tile width by the display scale; for example, a base of 100
            // with scale 1.5 gives 150 dp.
            float width = Dp.constructor_impl(LibraryStageKt.getGameTileWidth_D9Ej5fM() * JarnDisplayKt.rememberJarnDisplay($composer2).scale);
            boolean nameSorted = LauncherUtils.isNameType(feed);
            NameSortKeyFunction sortKey = NameSortKeyFunction.INSTANCE;
            // Kept as a State object rather than its value, so only code that reads it recomposes
            // when it changes.
            State idleMotionEnabled = WallpaperKt.rememberIdleMotionAllowed($composer2);
            // The pick callback is rebuilt when onItemSelect's slot reports different (16384 under
            // mask 57344) or shelfState changed. The non-short-circuit | makes changed(shelfState)
            // run on every composition, so the slot it records stays in place.
            boolean invalidPick = ($dirty & 57344) == 16384 | $composer2.changed(shelfState);
            Object rememberedPick = $composer2.rememberedValue();
            if (invalidPick || rememberedPick == Composer.Companion.getEmpty()) {
                ShelfCallback pickCallback = new ShelfCallback(27);
                rememberedPick = pickCallback;
                pickCallback.shelfState = shelfState;
                pickCallback.onItemSelect = onItemSelect;
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(rememberedPick);
            }
            Function1 onPick = (Function1) rememberedPick;
            // The retry action is a bound reference to shelfState.retry(), recreated only when a
            // different shelfState instance arrives.
            boolean invalidRetry = $composer2.changedInstance(shelfState);
            Object rememberedRetry = $composer2.rememberedValue();
            if (invalidRetry || rememberedRetry == Composer.Companion.getEmpty()) {
                BoundFunctionReference retryReference = new BoundFunctionReference(0, shelfState, ShelfViewState.class, "retry", "retry()V", 0, 8);
                $composer2.updateRememberedValue(retryReference);
                rememberedRetry = retryReference;
            }
            Function0 onRetry = (Function0) rememberedRetry;
            LibraryContent content = new LibraryContent(0);
            content.width = width;
            content.shelfState = shelfState;
            content.feed = feed;
            content.title = title;
            content.onItemClick = onItemClick;
            content.nameSorted = nameSorted;
            content.onPick = onPick;
            content.idleMotionEnabled = idleMotionEnabled;
            VarHandle.storeStoreFence();
            // $dirty & 14 passes feed's slot. 196992 = 384 + 196608 marks the constant 0.75f (slot
            // 2) and the remembered lambda (slot 5) as static. ($dirty >> 3) & 57344 moves
            // trailingContent from slot 5 into slot 4, where the callee takes it. width and
            // onRetry get no flags, so the callee checks them itself.
            LibraryFeedContentKt.LibraryFeedContent(feed, width, 0.75f, onRetry, trailingContent, ComposableLambdaKt.rememberComposableLambda(-1617477460, true, content, $composer2, 54), $composer2, ($dirty & 14) | 196992 | (($dirty >> 3) & 57344));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ForwardingComposable restartScope = new ForwardingComposable(21);
            restartScope.first = feed;
            restartScope.second = title;
            restartScope.fifth = onItemClick;
            restartScope.third = shelfState;
            restartScope.fourth = onItemSelect;
            restartScope.sixth = trailingContent;
            restartScope.changed = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartScope);
        }
    }

    /**
     * Maps an entry to a ThemeSource without composition: a game is paired with the LibrarySystem
     * that systemLookup returns for its systemId, and an app is wrapped in an App.
     */
    public static final ThemeSource mapItemContent(KeyedTitle item, Function1 systemLookup) {
        if (item instanceof GameItem) {
            Game game = ((GameItem) item).game;
            // systemLookup runs once per game item, and its result is cast to LibrarySystem, so it
            // must return that type or null.
            LibrarySystem system = (LibrarySystem) systemLookup.invoke(game.systemId);
            return new GameSystemPair(game, system);
        }
        if (item instanceof AppListItem) {
            DockApp app = ((AppListItem) item).app;
            App themeApp = new App();
            themeApp.app = app;
            VarHandle.storeStoreFence();
            return themeApp;
        }
        // Any other KeyedTitle subtype ends here.
        throw new NoWhenBranchMatchedException();
    }
}
