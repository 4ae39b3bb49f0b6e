/*
 * Draws a preview of a theme entry's layout template for one library view, filled with the games
 * or systems held in a PreferenceDao. JarnTemplatePreview looks up the entry's ViewSpec and takes
 * the screen size minus a fixed inset and the theme's bottom bar. It passes those values to a
 * BoxWithConstraints content lambda. PreviewPrimary picks a shelf, grid, list or drum renderer by
 * template type, and a Lanes template goes through its primary template. PreviewShelfGame and
 * PreviewGridCell draw single tiles with placeholders for missing items. Every function merges the
 * caller's change flags with fresh comparisons, may skip when nothing changed, and registers a
 * restart block holding its arguments.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import android.content.res.Configuration;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.library.CommonKt;
import app.library5.CardFileContent;
import app.library5.CardFileContentLambda;
import app.library5.CardFileItems;
import app.library5.LibraryCardConfig;
import app.library5.LibraryDrumGeometry;
import app.library5.JarnLibraryGame;
import app.library5.LibraryGameTileKt;
import app.library5.LibraryShelfGeometry;
import app.library5.LibraryShelfPartsKt;
import app.library5.LibrarySystem;
import app.library5.LibrarySystemCards;
import app.library5.LibraryPrimaryPins;
import app.library5.ScreenView;
import app.library5.SystemIdProperty;
import app.library5.SystemTitleProperty;
import app.ui.ComposableLambdaDispatch;
import app.ui.ComposeLambda10;
import app.ui.ComposeLambda9;
import app.ui.ComposeLambdaHost;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnRadius;
import app.ixtelor.theme.JarnSpace;
import app.ixtelor.theme.JarnTheme;
import app.theme5.Drum;
import app.theme5.Grid;
import app.theme5.Lanes;
import app.theme5.Shelf;
import app.theme5.SyncStatus;
import app.theme5.ThemeList;
import app.theme5.ThemeProvider;
import app.theme5.ViewSpec;
import app.filecache.JarnThemeEntry;
import app.bridge.PreferenceDao;
import app.launcher.JarnHelpers;
import app.nodes.ComposeHelpers;
import app.layoutnodes.LayoutNodeUpdates;
import app.editor.JarnBasics;
import app.providers.LocalDefaultFactory;
import search.ComposeLambda;
import ui.components.apps.LambdaDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.BackgroundKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public abstract class JarnTemplatePreviewKt {
    /**
     * Fixed 80 dp taken off the configured screen height before the theme's bottom bar is also
     * subtracted; e.g. an 800 dp screen leaves 720 dp.
     */
    public static final float bottomInset = Dp.constructor_impl(80);
    /**
     * One LambdaDispatcher instance passed as the item key to both the game and the system
     * card-file content in PreviewTemplateDrum, so both use the same key object on every
     * composition.
     */
    public static final LambdaDispatcher sharedItemKey = new LambdaDispatcher(16);

    /**
     * Entry point of the preview. It resolves the ViewSpec for the view and composes a full-width,
     * centred BoxWithConstraints whose content receives the screen width, scale, remaining height,
     * spec, dao, view and entry. The scale is only forwarded here. When the entry has no spec for
     * the view, it draws nothing and returns early.
     */
    public static final void JarnTemplatePreview(JarnThemeEntry entry, SyncStatus view, PreferenceDao dao, float scale, Composer composer, final int changed) {
        // startRestartGroup opens a group that Compose can later re-run alone; it must be matched
        // by endRestartGroup on every exit, including the early exit for a missing spec.
        Composer restartComposer = composer.startRestartGroup(1382708338);
        int dirty;
        // Each parameter owns a 3-bit slot in the flags: entry bits 1-3, view 4-6, dao 7-9, scale
        // 10-12. If the caller left a slot empty, the argument is compared here, setting the
        // slot's higher bit (4, 32, 256, 2048) when it changed or its lower bit (2, 16, 128, 1024)
        // when not.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(entry) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The enum is compared by ordinal, so only a switch to another SyncStatus counts as a
            // change.
            dirty |= restartComposer.changed(view.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(dao) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(scale) ? 2048 : 1024;
        }
        ScopeUpdateScope scope;
        ItemLambda restart;
        update: {
            // Masking with 0x493 keeps each slot's unchanged bit plus bit 0. The result equals
            // 1170 (2+16+128+1024) only when all four arguments were found unchanged and bit 0 is
            // clear. Example: a changed entry sets 4 instead of 2, the masked value becomes 1168,
            // and the body runs; with 1170 the composer may skip.
            if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1382708338, dirty, -1,
                            "com.example.calvivio.settings.JarnTemplatePreview (JarnTemplatePreview.kt:82)");
                }
                // A view without a spec in this entry has nothing to preview.
                ViewSpec spec = entry.specFor(view);
                if (spec == null) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // The restart group still has to be closed on this early exit; ItemLambda(0)
                    // is the restart block for this path, while the normal path uses
                    // ItemLambda(1).
                    scope = restartComposer.endRestartGroup();
                    if (scope != null) {
                        restart = new ItemLambda(0);
                        // Leaves the labelled block so that the shared code below fills in the
                        // restart block's arguments for both paths.
                        break update;
                    }
                    return;
                }
                // Reading LocalConfiguration ties this group to configuration changes, so a
                // rotation or resize recomposes the preview with the new screen size.
                Configuration configuration = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                float screenWidth = Dp.constructor_impl(configuration.screenWidthDp);
                // Screen height minus the fixed inset, in dp; e.g. 800 dp gives 720 dp.
                float screenHeight = Dp.constructor_impl(Dp.constructor_impl(configuration.screenHeightDp) - bottomInset);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1188060005, 0, -1,
                            "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                }
                // The theme's spacing set supplies the bottom bar height that is subtracted next.
                JarnSpace space = (JarnSpace) restartComposer.consume(JarnTheme.LocalSpace);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Height left for the preview once the theme's bottom bar is taken off as well.
                float availableHeight = Dp.constructor_impl(screenHeight - space.bottomBar);
                // With 720 dp left after the inset and, say, a 56 dp bottom bar, the content gets
                // 664 dp of height; the box itself fills the width and centres its content.
                Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                Alignment center = Alignment.Companion.getCenter();
                // The content lambda's fields are all written before the fence and before the
                // lambda is remembered, so its body reads complete values.
                PreviewContentLambda content = new PreviewContentLambda();
                content.screenWidth = screenWidth;
                content.scale = scale;
                content.availableHeight = availableHeight;
                content.spec = spec;
                content.dao = dao;
                content.view = view;
                content.entry = entry;
                // The store-store fence orders the field writes above before any later store that
                // hands the object on.
                VarHandle.storeStoreFence();
                // rememberComposableLambda keeps one lambda instance for this call site and
                // updates it with the new content object, so fresh values reach the box without a
                // new lambda identity.
                BoxWithConstraintsKt.BoxWithConstraints(modifier, center, false,
                        ComposableLambdaKt.rememberComposableLambda(1972491228, true, content, restartComposer, 54), restartComposer,
                        3126, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Nothing changed and skipping is allowed, so the previous output of this group is
                // kept.
                restartComposer.skipToGroupEnd();
            }
            scope = restartComposer.endRestartGroup();
            if (scope == null) {
                return;
            }
            // Restart block for the normal path.
            restart = new ItemLambda(1);
        }
        // The restart block stores the caller's original flags, not the merged dirty value, so a
        // later restart repeats the comparisons from the same starting point.
        restart.item = entry;
        restart.state = view;
        restart.requester = dao;
        restart.weight = scale;
        restart.flags = changed;
        VarHandle.storeStoreFence();
        // Compose calls this block to recompose only this scope when state read inside it changes,
        // using the stored arguments.
        scope.updateScope(restart);
    }

    /**
     * Chooses a renderer by the template's runtime type. Shelf, Grid, ThemeList and Drum each have
     * their own preview. A Lanes template is previewed by calling this method again with the
     * template from JarnHelpers.primaryOf, and any other subtype throws. Each branch opens its own
     * replace group with a distinct key, so a change of template type replaces the old subtree
     * instead of misreading its slots.
     */
    public static final void PreviewPrimary(final ThemeProvider template, final JarnThemeEntry entry, final SyncStatus view, final PreferenceDao dao, Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(1713873650);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(template) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(entry) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(view.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(dao) ? 2048 : 1024;
        }
        // Here the slots are template, entry, view and dao; 1170 after masking means all four are
        // unchanged and the body may be skipped.
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1713873650, dirty, -1,
                        "com.example.calvivio.settings.PreviewPrimary (JarnTemplatePreview.kt:117)");
            }
            if (template instanceof Shelf) {
                restartComposer.startReplaceGroup(2060108803);
                // 0x1ffe passes all four argument slots (bits 1-12) on as they are, since the
                // shelf preview takes the same arguments in the same order; only bit 0 is dropped.
                PreviewTemplateShelf((Shelf) template, entry, view, dao, restartComposer, dirty & 0x1ffe);
                restartComposer.endReplaceGroup();
            } else if (template instanceof Grid) {
                restartComposer.startReplaceGroup(2060111419);
                Grid grid = (Grid) template;
                // The grid and list previews take no entry, so the flags are remapped. The
                // template slot stays at bits 1-3, and shifting by 3 moves view from bits 7-9 to
                // 4-6 and dao from 10-12 to 7-9. The entry slot is discarded.
                int shifted = dirty >> 3;
                PreviewTemplateGrid(grid, view, dao, restartComposer, dirty & 0xe | shifted & 0x70 | shifted & 0x380);
                restartComposer.endReplaceGroup();
            } else if (template instanceof ThemeList) {
                restartComposer.startReplaceGroup(2060113787);
                ThemeList themeList = (ThemeList) template;
                int shifted = dirty >> 3;
                // Same flag remapping as the grid branch, since the list preview has the same
                // parameter order.
                PreviewTemplateList(themeList, view, dao, restartComposer, dirty & 0xe | shifted & 0x70 | shifted & 0x380);
                restartComposer.endReplaceGroup();
            } else if (template instanceof Drum) {
                restartComposer.startReplaceGroup(2060116162);
                PreviewTemplateDrum((Drum) template, entry, view, dao, restartComposer, dirty & 0x1ffe);
                restartComposer.endReplaceGroup();
            } else {
                // Lanes is the last accepted type; any other ThemeProvider ends in the helper's
                // exception, which is also given the composer and a group key.
                if (!(template instanceof Lanes)) {
                    throw ComposeHelpers.noWhenBranch(restartComposer, 2060107575);
                }
                restartComposer.startReplaceGroup(2060118791);
                // 0x1ff0 keeps the entry, view and dao slots but drops the template slot, because
                // the argument passed is the primary template rather than the Lanes one; the
                // nested call compares it afresh.
                PreviewPrimary(JarnHelpers.primaryOf(template), entry, view, dao, restartComposer, dirty & 0x1ff0);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Restart block holding the four arguments and the caller's original flags.
            androidx.compose.runtime.internal.l_2 restart = new androidx.compose.runtime.internal.l_2(14);
            restart.d = template;
            restart.e = entry;
            restart.f = view;
            restart.g = dao;
            restart.c = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Draws one shelf slot. With no game it draws a placeholder built from the card config.
     * Otherwise it draws a full-width game tile using the config's click handler, elevation and
     * overlay. Both arguments are compared with equals rather than by instance.
     */
    public static final void PreviewShelfGame(final JarnLibraryGame game, final LibraryCardConfig config, Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(-803687449);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(game) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(config) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the two unchanged bits; 18 (2+16) means both game and config were
        // found unchanged.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-803687449, dirty, -1,
                        "com.example.calvivio.settings.PreviewShelfGame (JarnTemplatePreview.kt:170)");
            }
            // A null game is accepted and means an empty slot.
            if (game == null) {
                restartComposer.startReplaceGroup(1789979538);
                // The config slot's change bits are shifted from bits 4-6 into bits 1-3, the slot
                // of the placeholder's first argument.
                LibraryShelfPartsKt.ShelfPlaceholder(config, false, JarnTemplatePreviewSingletons.placeholderContent, restartComposer, dirty >> 3 & 0xe | 0x180, 2);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1790028425);
                // Only the game slot (bits 1-3) is forwarded; the tile's modifier is
                // config.modifier widened to the full width.
                LibraryGameTileKt.LibraryGameTile(game, config.onClick, SizeKt.fillMaxWidth(config.modifier, 1.0F), config.elevation, config.overlay, null, false, restartComposer, dirty & 0xe, 96);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Both arguments unchanged and skipping allowed: the previous tile or placeholder is
            // kept.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            ComposeLambda restart = new ComposeLambda(25);
            restart.first = game;
            restart.second = config;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Previews a drum template as a card file of games or systems, with the drum's count, loop and
     * angle as its geometry. If the selected view's list in the dao is empty, or the view is
     * neither Games nor Systems, the drum's primary template is previewed through PreviewPrimary
     * instead.
     */
    public static final void PreviewTemplateDrum(final Drum drum, final JarnThemeEntry entry, final SyncStatus view, final PreferenceDao dao, Composer composer, final int changed) {
        // Requires dao.games to be an ArrayList; it is read before the restart group opens and
        // used only by the games branch.
        ArrayList games = (ArrayList) dao.games;
        Composer restartComposer = composer.startRestartGroup(-1635977875);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of the caller's flags selects the comparison: when set, drum is compared by
            // identity with changedInstance, otherwise by equals.
            dirty = (((changed & 8) == 0 ? restartComposer.changed(drum) : restartComposer.changedInstance(drum)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(entry) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(view.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(dao) ? 2048 : 1024;
        }
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1635977875, dirty, -1,
                        "com.example.calvivio.settings.PreviewTemplateDrum (JarnTemplatePreview.kt:129)");
            }
            int count = drum.count;
            boolean loop = drum.loop;
            Float angle = drum.angle;
            // The geometry is rebuilt from the three drum values each time the body runs, and
            // handed to whichever card file is drawn.
            LibraryDrumGeometry geometry = new LibraryDrumGeometry();
            geometry.count = count;
            geometry.loop = loop;
            geometry.angle = angle;
            VarHandle.storeStoreFence();
            SyncStatus gamesView = SyncStatus.Games;
            LambdaDispatcher itemKey = sharedItemKey;
            // Example: view Games with three games renders a card file of those three; with zero
            // games the code falls through to the systems check and then to the primary template.
            if (view == gamesView && !games.isEmpty()) {
                restartComposer.startReplaceGroup(-216699084);
                // Games use the shared content factory, keyed by sharedItemKey and the drum angle.
                CardFileItems.CardFile(games, CardFileItems.rememberGameCardFileContent(itemKey, angle, restartComposer, 6), geometry, null, restartComposer, 0);
                restartComposer.endReplaceGroup();
            } else if (view == SyncStatus.Systems && !((List) dao.systems).isEmpty()) {
                restartComposer.startReplaceGroup(-216693224);
                List systems = (List) dao.systems;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1039492344, 6, -1,
                            "com.example.calvivio.library.rememberSystemCardFileContent (LibraryCardFileItems.kt:59)");
                }
                // The system content is remembered in place. It is rebuilt only when the angle
                // differs from the last composition or nothing is stored yet, which the Empty
                // marker shows on first composition.
                boolean angleChanged = restartComposer.changed(angle);
                Object remembered = restartComposer.rememberedValue();
                if (angleChanged || remembered == Composer.Companion.getEmpty()) {
                    SystemTitleProperty title = SystemTitleProperty.INSTANCE;
                    SystemIdProperty id = SystemIdProperty.INSTANCE;
                    // The card body captures the angle, so a new angle needs a new body and thus
                    // new remembered content.
                    CardFileContentLambda body = new CardFileContentLambda(1);
                    body.angle = angle;
                    VarHandle.storeStoreFence();
                    ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-816531237, true, body);
                    ComposeLambda selector = new ComposeLambda(19);
                    // Title and id properties, the shared item key, the card body and a selector
                    // make up the content for system cards.
                    CardFileContent created = new CardFileContent(title, id, itemKey, lambda, selector);
                    restartComposer.updateRememberedValue(created);
                    remembered = created;
                }
                CardFileContent fileContent = (CardFileContent) remembered;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                CardFileItems.CardFile(systems, fileContent, geometry, null, restartComposer, 0);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-216689310);
                // Drops the drum slot, because the first argument is now the drum's primary
                // template.
                PreviewPrimary(JarnHelpers.primaryOf(drum), entry, view, dao, restartComposer, dirty & 0x1ff0);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Restart block holding the four arguments and the caller's original flags.
            androidx.compose.runtime.internal.l_2 restart = new androidx.compose.runtime.internal.l_2(13);
            restart.d = drum;
            restart.e = entry;
            restart.f = view;
            restart.g = dao;
            restart.c = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Previews a grid template by filling the available space with a BoxWithConstraints. Its
     * content lambda holds the grid, view and dao, and the drawing of the grid itself is left to
     * that lambda.
     */
    public static final void PreviewTemplateGrid(final Grid grid, final SyncStatus syncStatus, final PreferenceDao preferenceDao, Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(-1806126195);
        int dirty;
        if ((changed & 6) == 0) {
            // Same identity-or-equals choice as in the drum preview, selected by bit 3 of the
            // caller's flags.
            dirty = (((changed & 8) == 0 ? restartComposer.changed(grid) : restartComposer.changedInstance(grid)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(syncStatus.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(preferenceDao) ? 256 : 128;
        }
        // Three slots here: 146 (2+16+128) after masking with 0x93 means grid, view and dao were
        // all found unchanged.
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1806126195, dirty, -1,
                        "com.example.calvivio.settings.PreviewTemplateGrid (JarnTemplatePreview.kt:179)");
            }
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            ComposeLambda9 composeLambda9 = new ComposeLambda9(9);
            composeLambda9.grid = grid;
            composeLambda9.view = syncStatus;
            composeLambda9.dao = preferenceDao;
            VarHandle.storeStoreFence();
            BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false,
                    ComposableLambdaKt.rememberComposableLambda(1096323043, true, composeLambda9, restartComposer, 54), restartComposer, 3078,
                    6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Restart block holding the three arguments and the caller's original flags.
            ComposableLambdaDispatch composableLambdaDispatch = new ComposableLambdaDispatch(28);
            composableLambdaDispatch.arg0 = grid;
            composableLambdaDispatch.arg1 = syncStatus;
            composableLambdaDispatch.arg2 = preferenceDao;
            composableLambdaDispatch.changedFlags = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(composableLambdaDispatch);
        }
    }

    /**
     * Previews a list template as a column of rowCount equal-height rows. The first rowCount
     * titles from the dao become text rows, with the first row highlighted, and empty weighted
     * boxes fill any remaining rows.
     */
    public static final void PreviewTemplateList(final ThemeList themeList, final SyncStatus view, final PreferenceDao dao, Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(1386609805);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.changed(themeList) : restartComposer.changedInstance(themeList)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(view.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(dao) ? 256 : 128;
        }
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1386609805, dirty, -1,
                        "com.example.calvivio.settings.PreviewTemplateList (JarnTemplatePreview.kt:211)");
            }
            // Ordinal 0 lists system names and ordinal 1 lists game titles; any other ordinal
            // throws NoWhenBranchMatchedException.
            int ordinal = view.ordinal();
            ArrayList titles;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                ArrayList games = (ArrayList) dao.games;
                // collectionSizeOrDefault sizes the list to the source's size, or to 10 when the
                // source is not a Collection.
                titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(games, 10));
                int size = games.size();
                int gameIndex = 0;
                while (gameIndex < size) {
                    Object game = games.get(gameIndex);
                    gameIndex++;
                    titles.add(((JarnLibraryGame) game).getTitle());
                }
            } else {
                Iterable systems = (List) dao.systems;
                titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(systems, 10));
                for (LibrarySystem system : (Iterable<LibrarySystem>) systems) {
                    titles.add(system.name);
                }
            }
            // take keeps at most rowCount titles; e.g. rowCount 5 with 8 games keeps the first 5.
            // Kotlin's take rejects a negative count with IllegalArgumentException.
            List visibleTitles = CollectionsKt.take(titles, themeList.rowCount);
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The column node is built by hand. The code fetches the measure policy, key hash,
            // locals and materialized modifier, creates the node on first insertion or reuses the
            // existing one, and then writes these values through the Updater.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), restartComposer, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A composer without an applier cannot host layout nodes, so this reports an error
            // before any node is created.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // getInserting is true while this part is composed for the first time; later passes
            // reuse the node in place.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructor_impl(restartComposer);
            LayoutNodeUpdates.setPolicyAndLocals(nodeCompanion, updater, columnPolicy, updater, localMap);
            Updater.set_impl(updater, materialized, ComposeHelpers.setCompositeHash(nodeCompanion, updater, hashCode, updater));
            restartComposer.startReplaceGroup(420074153);
            // Rows are emitted in title order, and the running index drives the selected-row test.
            Iterator iterator = visibleTitles.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guards against the index wrapping past Int.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String title = (String) item;
                // The first row is drawn as the selected one.
                boolean selected = index == 0;
                Modifier rowBackground = Modifier.Companion;
                Modifier fillWidth = SizeKt.fillMaxWidth(rowBackground, 1.0F);
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Weight 1 on every row and spacer splits the column's height evenly, e.g. 500 dp
                // with rowCount 5 gives 100 dp each; fill set to true makes each row take its
                // whole share.
                Modifier weighted = fillWidth.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                // The two branches open replace groups with different keys, so a change of
                // selection swaps the group instead of reading slots of the other shape.
                if (selected) {
                    restartComposer.startReplaceGroup(1031933222);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(151045560, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                    }
                    ColorScheme colors = (ColorScheme) restartComposer.consume(JarnTheme.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    long highlight = colors.getPrimary_0d7_KjU();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1631097110, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-radius> (JarnTheme.kt:61)");
                    }
                    JarnRadius radius = (JarnRadius) restartComposer.consume(JarnTheme.LocalRadius);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Only the selected row gets a background, the theme's primary colour with the
                    // medium radius.
                    rowBackground = BackgroundKt.background_bw27NRU(rowBackground, highlight, radius.getMedium());
                } else {
                    restartComposer.startReplaceGroup(1031935313);
                }
                restartComposer.endReplaceGroup();
                // The background comes after the weight and before the horizontal padding of the
                // theme's medium space, so the highlight spans the whole row and the text is inset
                // within it.
                Modifier rowModifier = PaddingKt.padding_VpY3zN4$default(weighted.then(rowBackground), JarnHelpers.getSpace(restartComposer, 0).medium, 0.0F, 2, null);
                // Each row is a Box node that places its text at the centre-start, built with the
                // same create-or-reuse steps as the column.
                MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
                int rowHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
                CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
                ComposeUiNode.Companion rowCompanion = ComposeUiNode.Companion;
                Function0 rowConstructor = rowCompanion.getConstructor();
                if (restartComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(rowConstructor);
                } else {
                    restartComposer.useNode();
                }
                Composer rowUpdater = Updater.constructor_impl(restartComposer);
                ComposeHelpers.setPolicyAndLocals(rowCompanion, rowUpdater, policy, rowUpdater, rowLocalMap);
                Updater.set_impl(rowUpdater, rowMaterialized, ComposeHelpers.setCompositeHash(rowCompanion, rowUpdater, rowHashCode, rowUpdater));
                TextStyle textStyle = JarnHelpers.getTypography(restartComposer, 0).body;
                long textColor;
                // The text colour pairs with the background: onPrimary on the highlighted row,
                // onSurface on the others.
                if (selected) {
                    restartComposer.startReplaceGroup(217013495);
                    textColor = JarnHelpers.getColors(restartComposer, 0).onPrimary;
                } else {
                    restartComposer.startReplaceGroup(217014486);
                    textColor = JarnHelpers.getColors(restartComposer, 0).onSurface;
                }
                restartComposer.endReplaceGroup();
                JarnBasics.JarnText_W72HBGU(title, textStyle, textColor, null, 1, 0, restartComposer, 24576, 40);
                // Closes the row's Box node opened by startReusableNode above.
                restartComposer.endNode();
                index = nextIndex;
            }
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(420092546);
            // Empty weighted rows keep the list at its configured row count.
            int emptyRows = themeList.rowCount - visibleTitles.size();
            // Example: rowCount 5 with 3 titles adds 2 spacers; when the titles reach rowCount,
            // take has capped them and no spacer is added.
            for (int row = 0; row < emptyRows; row++) {
                Modifier spacer = Modifier.Companion;
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                BoxKt.Box(spacer.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true)), restartComposer,
                        0);
            }
            if (ComposeHelpers.endNodeIsTracing(restartComposer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Restart block holding the three arguments and the caller's original flags.
            ComposableLambdaDispatch composableLambdaDispatch = new ComposableLambdaDispatch(27);
            composableLambdaDispatch.arg0 = themeList;
            composableLambdaDispatch.arg1 = view;
            composableLambdaDispatch.arg2 = dao;
            composableLambdaDispatch.changedFlags = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(composableLambdaDispatch);
        }
    }

    /**
     * Previews a shelf template for the Systems or Games view. It maps the sync view to a
     * ScreenView and computes shelf geometry from the template, that screen view and the entry's
     * pinned ids for the view. It then draws a centred BoxWithConstraints whose content receives
     * the view, dao, screen view and geometry.
     */
    public static final void PreviewTemplateShelf(final Shelf shelf, final JarnThemeEntry jarnThemeEntry, final SyncStatus syncStatus, final PreferenceDao preferenceDao, Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(-1775093775);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.changed(shelf) : restartComposer.changedInstance(shelf)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(jarnThemeEntry) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(syncStatus.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(preferenceDao) ? 2048 : 1024;
        }
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1775093775, dirty, -1,
                        "com.example.calvivio.settings.PreviewTemplateShelf (JarnTemplatePreview.kt:143)");
            }
            // Any view other than Systems is previewed as Games.
            final ScreenView screenView = syncStatus == SyncStatus.Systems ? ScreenView.Systems : ScreenView.Games;
            // Pins are looked up per SyncStatus in the entry's settings, and the lookup may return
            // null.
            LibraryPrimaryPins primaryPins = (LibraryPrimaryPins) jarnThemeEntry.settings.pinsByView.get(syncStatus);
            // When no pins are stored for this view, a default LibraryPrimaryPins supplies the pinned
            // ids.
            final LibraryShelfGeometry libraryShelfGeometry = CommonKt.buildLayoutModifier(shelf, screenView, (primaryPins == null ? new LibraryPrimaryPins(null, null, 3, null) : primaryPins).pinnedIds);
            // The box fills the available space and centres the shelf content.
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Alignment center = Alignment.Companion.getCenter();
            ComposeLambdaHost composeLambdaHost = new ComposeLambdaHost(13);
            composeLambdaHost.view = syncStatus;
            composeLambdaHost.dao = preferenceDao;
            composeLambdaHost.screenView = screenView;
            composeLambdaHost.geometry = libraryShelfGeometry;
            VarHandle.storeStoreFence();
            BoxWithConstraintsKt.BoxWithConstraints(modifier, center, false,
                    ComposableLambdaKt.rememberComposableLambda(241685083, true, composeLambdaHost, restartComposer, 54), restartComposer, 3126,
                    4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Restart block holding the four arguments and the caller's original flags.
            androidx.compose.runtime.internal.l_2 restart = new androidx.compose.runtime.internal.l_2(15);
            restart.d = shelf;
            restart.e = jarnThemeEntry;
            restart.f = syncStatus;
            restart.g = preferenceDao;
            restart.c = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Draws one grid cell for index. Ordinal 0 shows the system card and ordinal 1 the game tile
     * at that position in the dao. If the index has no item, it draws a plain surfaceVariant box
     * in the tile shape. The cell's modifier carries remembered focus properties, and both kinds
     * of item get a remembered click handler.
     */
    public static final void PreviewGridCell(final SyncStatus syncStatus, final PreferenceDao preferenceDao, final int index, Modifier modifier, Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(-2012935703);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(syncStatus.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(preferenceDao) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(index) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        }
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2012935703, dirty, -1,
                        "com.example.calvivio.settings.PreviewGridCell (JarnTemplatePreview.kt:198)");
            }
            // The focus-properties block is created once for this call site and reused, so the
            // focusProperties modifier keeps the same block between recompositions.
            Object focusBlock = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (focusBlock == companion.getEmpty()) {
                focusBlock = new LambdaDispatcher(17);
                restartComposer.updateRememberedValue(focusBlock);
            }
            Modifier cellModifier = FocusPropertiesKt.focusProperties(modifier, (Function1) focusBlock);
            int ordinal = syncStatus.ordinal();
            // shown starts non-null and is set to null only when no item exists at index; that
            // null selects the placeholder box below.
            Unit shown = Unit.INSTANCE;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw ComposeHelpers.noWhenBranch(restartComposer, -1695921418);
                }
                restartComposer.startReplaceGroup(-1033701925);
                // getOrNull returns null for an index outside the list; e.g. with 3 games, index 5
                // yields null and a placeholder is drawn.
                JarnLibraryGame libraryGame = (JarnLibraryGame) CollectionsKt.getOrNull((ArrayList) preferenceDao.games, index);
                if (libraryGame == null) {
                    restartComposer.startReplaceGroup(-1033663269);
                    restartComposer.endReplaceGroup();
                    shown = null;
                } else {
                    restartComposer.startReplaceGroup(-1033663268);
                    // The click handler is created once and passed unchanged on every
                    // recomposition.
                    Object onClick = restartComposer.rememberedValue();
                    if (onClick == companion.getEmpty()) {
                        onClick = new LocalDefaultFactory(15);
                        restartComposer.updateRememberedValue(onClick);
                    }
                    LibraryGameTileKt.LibraryGameTile(libraryGame, (Function0) onClick, cellModifier, 0.0F, null, null, false, restartComposer, 48, 120);
                    restartComposer.endReplaceGroup();
                }
                // Distinct replace-group keys for the placeholder and the empty branch keep slot
                // positions consistent when an item appears or disappears at this index.
                if (shown == null) {
                    restartComposer.startReplaceGroup(-1695909489);
                    BoxKt.Box(BackgroundKt.background_bw27NRU(cellModifier, JarnHelpers.getColors(restartComposer, 0).surfaceVariant, JarnHelpers.getTileShape(restartComposer, 0)), restartComposer, 0);
                } else {
                    restartComposer.startReplaceGroup(-1695913209);
                }
                restartComposer.endReplaceGroup();
                // Closes the outer games group opened before the lookup.
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1033922025);
                // Same lookup for systems; ordinal 0 reads dao.systems.
                LibrarySystem librarySystem = (LibrarySystem) CollectionsKt.getOrNull((List) preferenceDao.systems, index);
                if (librarySystem == null) {
                    restartComposer.startReplaceGroup(-1033881447);
                    restartComposer.endReplaceGroup();
                    shown = null;
                } else {
                    restartComposer.startReplaceGroup(-1033881446);
                    Object onClick = restartComposer.rememberedValue();
                    if (onClick == companion.getEmpty()) {
                        onClick = new LocalDefaultFactory(15);
                        restartComposer.updateRememberedValue(onClick);
                    }
                    LibrarySystemCards.librarySystemCard(librarySystem, (Function0) onClick, cellModifier, 0.0F, null, null, false, restartComposer, 48, 120);
                    restartComposer.endReplaceGroup();
                }
                if (shown == null) {
                    restartComposer.startReplaceGroup(-1695916465);
                    BoxKt.Box(BackgroundKt.background_bw27NRU(cellModifier, JarnHelpers.getColors(restartComposer, 0).surfaceVariant, JarnHelpers.getTileShape(restartComposer, 0)), restartComposer, 0);
                } else {
                    restartComposer.startReplaceGroup(-1695920309);
                }
                restartComposer.endReplaceGroup();
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Restart block holding the four arguments and the caller's original flags.
            ComposeLambda10 composeLambda10 = new ComposeLambda10(6);
            composeLambda10.view = syncStatus;
            composeLambda10.dao = preferenceDao;
            composeLambda10.index = index;
            composeLambda10.modifier = modifier;
            composeLambda10.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(composeLambda10);
        }
    }
}
