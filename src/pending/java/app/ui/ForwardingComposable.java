/*
 * Holds six untyped captured slots plus a changed flag word and, on invoke, runs one of 25 bodies
 * chosen by the final kind. All bodies except 11 treat the arguments as a Composer and an Integer.
 * Apart from body 1, each of these calls one function with the six slots cast to that body's own
 * types and arranged in that body's own order, passing the stored changed with its lowest bit set
 * through updateChangedFlags. Body 11 instead records a new Set in a MutableState and launches a
 * coroutine. The public fields are written by the creator before use, and the argument order at
 * each call often differs from the slot names.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Dp;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import brian.home.MainActivity;

import app.canvas.CanvasArtLayersKt;
import app.canvas.CanvasFolderContents;
import app.canvas.CanvasTilesKt;
import app.coroutines.ToggleViewModel;
import app.launcher.ButtonState;
import app.launcher.SettingsLoader;
import app.launcher4.AppRepository;
import app.launcher4.BackgroundStorageHost;
import app.theme.ThemeResolver;
import app.library5.LibraryCollectionItemsKt;
import app.library5.LibraryFeed;
import app.library5.JarnLibraryGame;
import app.library5.LibraryShelfGeometry;
import app.library5.LibraryStageKt;
import app.library5.LibraryThemeListState;
import app.library5.NowGameArt;
import app.library5.NowGameView;
import app.library5.NowPosterSizes;
import app.library5.NowResumeLook;
import app.library5.ShelfViewState;
import app.library5.StacksMapStripKt;
import app.pritenex.ComposableSpecHolder;
import app.prefs.GameInfo;
import app.prefs.PrefsState;
import app.actions.PlaybackController;
import app.ui.compose2.FocusController;
import app.ui.compose2.HistoryState;
import app.ui.compose2.RssRouteKt;
import search.SearchAppsKt;
import search.SearchState;
import app.options.ItemHolder;
import app.storage.AppUtils;
import app.keyboard.QwertyKeyboardLayouts;
import app.keyboard.UpdateDialogs;
import app.update.InfoItem;
import app.theme4.EsdeThemeFolder;
import app.filecache.EsdeThemeFit;
import app.filecache.CardStyle;
import app.settings2.ThemeListScreens;
import app.ui.search.EditGameInfoDialogKt;
import app.ui.dialog.SelectionCheckAction;
import app.audio.MusicPages;
import brirevan.helpers.HomeUtils;
import app.editor.JarnNavigationKt;
import app.refresh.indicator.ColorTheme;
import app.cysalin.DepthPushKt;
import app.landatro.LandatroScreen;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two-argument lambda bodies; {@code kind} selects the body. Most of them
 * re-invoke a composable with its captured arguments on recomposition.
 */
public final class ForwardingComposable implements Function2 {

    /**
     * Used in place of the Integer argument; most bodies OR in the lowest bit before the call, so
     * a stored 6 is passed on as 7, while bodies 1 and 11 pass it unchanged.
     */
    public int changed;
    /**
     * The six slots are Object-typed, and each body casts them to its own types, so a slot holding
     * the wrong type fails with ClassCastException only when that kind runs.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    /**
     * Fixed at construction; 0 to 23 pick their own case, and any other value, negative ones
     * included, runs the default NowPoster body.
     */
    public final int kind;

    public ForwardingComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        // In the composable bodies the first argument is the Composer and the second an Integer.
        // Only that Integer's type and non-nullness are checked. Its value is ignored, and the
        // stored changed is used instead. Body 11 takes a Set and a Function0 instead.
        switch (kind) {
            // Slots go to the call in name order, first through sixth.
            case 0: {
                Function3 first = (Function3) this.first;
                Function0 second = (Function0) this.second;
                Function0 third = (Function0) this.third;
                Function0 fourth = (Function0) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Modifier sixth = (Modifier) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // changed | 1 sets the lowest bit, which Compose reads as a forced call, and the
                // result passes through updateChangedFlags before becoming the callee's changed
                // argument.
                TrackpadScreen.render(first, second, third, fourth, fifth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // The only body that returns the callee's result rather than Unit, and it hands
                // over the raw Integer and the stored changed without setting any bit.
                return ComposableLambdaImpl.h((ComposableLambdaImpl) this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.changed, (Composer) firstArg, (Integer) secondArg);
            }
            case 2: {
                String first = (String) this.first;
                String fourth = (String) this.fourth;
                SnapshotStateMap sixth = (SnapshotStateMap) this.sixth;
                Function1 fifth = (Function1) this.fifth;
                Function0 second = (Function0) this.second;
                Function0 third = (Function0) this.third;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                // Order is first, fourth, sixth, fifth, then the two Function0 slots second and
                // third last.
                LandatroScreen.LandatroKeyboardOverlay(first, fourth, sixth, fifth, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier sixth = (Modifier) this.sixth;
                Arrangement.Horizontal second = (Arrangement.Horizontal) this.second;
                Arrangement.Vertical third = (Arrangement.Vertical) this.third;
                Alignment.Vertical fourth = (Alignment.Vertical) this.fourth;
                c0.e1_2 fifth = (c0.e1_2) this.fifth;
                Function3 first = (Function3) this.first;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // sixth, the Modifier, leads and first, a Function3, goes last.
                c0.y0_2.b(sixth, second, third, fourth, fifth, first, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                FocusController first = (FocusController) this.first;
                List third = (List) this.third;
                HistoryState fourth = (HistoryState) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Function0 second = (Function0) this.second;
                Modifier sixth = (Modifier) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // third, the List, is passed second, and second, a Function0, fifth.
                RssRouteKt.RssFeedRail(first, third, fourth, fifth, second, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                List first = (List) this.first;
                SearchState second = (SearchState) this.second;
                ItemHolder third = (ItemHolder) this.third;
                Modifier sixth = (Modifier) this.sixth;
                Function1 fifth = (Function1) this.fifth;
                Function1 fourth = (Function1) this.fourth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // fifth is passed before fourth. Swapping the two callbacks would compile, since
                // both are cast to Function1, but would call the wrong one.
                SearchAppsKt.SearchAppTiles(first, second, third, sixth, fifth, fourth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ArrayList first = (ArrayList) this.first;
                String third = (String) this.third;
                Function1 fifth = (Function1) this.fifth;
                SnapshotStateMap fourth = (SnapshotStateMap) this.fourth;
                Function1 sixth = (Function1) this.sixth;
                Function0 second = (Function0) this.second;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // fifth and sixth are both Function1, so a swapped slot compiles and only misbehaves
                // at run time.
                QwertyKeyboardLayouts.NumericKeyboard(first, third, fifth, fourth, sixth, second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                InfoItem first = (InfoItem) this.first;
                String fifth = (String) this.fifth;
                Function0 second = (Function0) this.second;
                Function0 third = (Function0) this.third;
                Function0 fourth = (Function0) this.fourth;
                Function0 sixth = (Function0) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // fifth, the String, is passed second, ahead of the four Function0 slots in name
                // order.
                UpdateDialogs.showUpdateAvailableDialog(first, fifth, second, third, fourth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                EsdeThemeFolder first = (EsdeThemeFolder) this.first;
                EsdeThemeFit third = (EsdeThemeFit) this.third;
                CardStyle fourth = (CardStyle) this.fourth;
                Function0 second = (Function0) this.second;
                Function1 fifth = (Function1) this.fifth;
                Modifier sixth = (Modifier) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // third and fourth go second and third, and second, a Function0, moves to fourth.
                ThemeListScreens.EsdeThemeRow(first, third, fourth, second, fifth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                MainActivity first = (MainActivity) this.first;
                ComposableSpecHolder second = (ComposableSpecHolder) this.second;
                ToggleViewModel third = (ToggleViewModel) this.third;
                SettingsLoader fourth = (SettingsLoader) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Function1 sixth = (Function1) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                MutableSharedFlow eventFlow = MainActivity.gameLaunchSignals;
                // Called on the captured activity instance, so first must hold a MainActivity; the
                // other five slots follow in name order from second.
                first.SetupESDEEventListeners(second, third, fourth, fifth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                GameInfo fourth = (GameInfo) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Function3 first = (Function3) this.first;
                Function1 sixth = (Function1) this.sixth;
                Function0 second = (Function0) this.second;
                Function0 third = (Function0) this.third;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // fourth, the GameInfo, is the leading argument, and first, a Function3, comes third.
                EditGameInfoDialogKt.EditGameInfoDialog(fourth, fifth, first, sixth, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                CoroutineScope first = (CoroutineScope) this.first;
                // Holds the current selection; it is both updated here and handed to the launched
                // action.
                MutableState second = (MutableState) this.second;
                Function1 fifth = (Function1) this.fifth;
                BackgroundStorageHost third = (BackgroundStorageHost) this.third;
                int changed = this.changed;
                String fourth = (String) this.fourth;
                String sixth = (String) this.sixth;
                // firstArg is the new Set and secondArg a Function0 here, not a Composer and
                // Integer.
                Set clientState = (Set) firstArg;
                Function0 scanClientNativeFolders = (Function0) secondArg;
                // A null Set or function throws here, before the state is touched or any work is
                // launched.
                clientState.getClass();
                scanClientNativeFolders.getClass();
                // Store the new selection and hand the previous one to the launched work
                Set previous = (Set) second.getValue();
                // Must follow the read above; swapped, previous and clientState would be the same
                // set.
                second.setValue(clientState);
                // launch uses the scope held in first with an empty extra context and default
                // start and returns without waiting for the work; changed goes in as stored,
                // without the lowest bit set.
                BuildersKt.launch(first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionCheckAction(clientState, fifth, third, changed, fourth, sixth, previous, scanClientNativeFolders, second, null));
                return Unit.INSTANCE;
            }
            case 12: {
                ButtonState first = (ButtonState) this.first;
                ThemeResolver fifth = (ThemeResolver) this.fifth;
                AppRepository sixth = (AppRepository) this.sixth;
                Function0 second = (Function0) this.second;
                Function0 third = (Function0) this.third;
                Function0 fourth = (Function0) this.fourth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // fifth and sixth move ahead of the three Function0 slots second, third and
                // fourth.
                AppUtils.HandlePendingBelneRia(first, fifth, sixth, second, third, fourth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                PlaybackController first = (PlaybackController) this.first;
                Function0 second = (Function0) this.second;
                Function0 third = (Function0) this.third;
                Function0 fourth = (Function0) this.fourth;
                Function0 fifth = (Function0) this.fifth;
                Modifier sixth = (Modifier) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // Name order, first through sixth.
                MusicPages.landatroPage(first, second, third, fourth, fifth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                PrefsState first = (PrefsState) this.first;
                Function1 fifth = (Function1) this.fifth;
                Function1 second = (Function1) this.second;
                Function1 third = (Function1) this.third;
                Function1 fourth = (Function1) this.fourth;
                Function1 sixth = (Function1) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                // fifth is passed second, ahead of second, third and fourth; all five callbacks
                // are Function1, so a misplaced slot still compiles.
                HomeUtils.VideoSectionContent(first, fifth, second, third, fourth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                BoxScope first = (BoxScope) this.first;
                String fourth = (String) this.fourth;
                ContentScale fifth = (ContentScale) this.fifth;
                Modifier sixth = (Modifier) this.sixth;
                Function0 second = (Function0) this.second;
                Function0 third = (Function0) this.third;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                // The String in fourth goes second, and the two Function0 callbacks go last.
                CanvasArtLayersKt.showArtImage(first, fourth, fifth, sixth, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                List first = (List) this.first;
                String second = (String) this.second;
                FocusRequester third = (FocusRequester) this.third;
                Function1 fifth = (Function1) this.fifth;
                Function1 fourth = (Function1) this.fourth;
                Function1 sixth = (Function1) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // fifth goes ahead of fourth; the three Function1 slots are told apart only by
                // position.
                CanvasFolderContents.FolderAppGrid(first, second, third, fifth, fourth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                FocusRequester first = (FocusRequester) this.first;
                Function0 second = (Function0) this.second;
                Function0 third = (Function0) this.third;
                Function0 fourth = (Function0) this.fourth;
                Function0 fifth = (Function0) this.fifth;
                Function0 sixth = (Function0) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                // Name order; the five Function0 slots differ only by position.
                CanvasFolderContents.FolderActionRow(first, second, third, fourth, fifth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                BoxScope first = (BoxScope) this.first;
                Object second = this.second;
                String third = (String) this.third;
                ContentScale fourth = (ContentScale) this.fourth;
                Modifier sixth = (Modifier) this.sixth;
                Function4 fifth = (Function4) this.fifth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // sixth, the Modifier, goes ahead of fifth, the Function4; second is passed as a
                // plain Object without a cast.
                CanvasTilesKt.CanvasImage(first, second, third, fourth, sixth, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                Object third = this.third;
                Function1 fifth = (Function1) this.fifth;
                Function0 second = (Function0) this.second;
                Modifier sixth = (Modifier) this.sixth;
                Alignment fourth = (Alignment) this.fourth;
                Function3 first = (Function3) this.first;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // third, an uncast Object, leads, and first, the Function3, goes last.
                DepthPushKt.DepthPush(third, fifth, second, sixth, fourth, first, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                String first = (String) this.first;
                Function0 second = (Function0) this.second;
                String[] fourth = (String[]) this.fourth;
                ColorTheme fifth = (ColorTheme) this.fifth;
                Object sixth = this.sixth;
                Function0 third = (Function0) this.third;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                // fourth, the String array, is passed third and third, a Function0, last; sixth
                // stays an uncast Object.
                JarnNavigationKt.JarnTabSwitchEffect(first, second, fourth, fifth, sixth, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                LibraryFeed first = (LibraryFeed) this.first;
                String second = (String) this.second;
                Function1 fifth = (Function1) this.fifth;
                ShelfViewState third = (ShelfViewState) this.third;
                Function1 fourth = (Function1) this.fourth;
                Function2 sixth = (Function2) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // fifth comes third and sixth is a two-argument Function2, which is checked only by
                // this cast.
                LibraryCollectionItemsKt.libraryCollectionItems(first, second, fifth, third, fourth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                LibraryThemeListState first = (LibraryThemeListState) this.first;
                FocusRequester second = (FocusRequester) this.second;
                FocusRequester third = (FocusRequester) this.third;
                Function1 fifth = (Function1) this.fifth;
                Function1 fourth = (Function1) this.fourth;
                Modifier sixth = (Modifier) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // fifth goes ahead of fourth, both Function1, and sixth, the Modifier, last.
                StacksMapStripKt.mapStrip(first, second, third, fifth, fourth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                ShelfViewState first = (ShelfViewState) this.first;
                Function1 fifth = (Function1) this.fifth;
                Function1 second = (Function1) this.second;
                LibraryShelfGeometry third = (LibraryShelfGeometry) this.third;
                Function1 fourth = (Function1) this.fourth;
                List sixth = (List) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // fifth and second, both Function1, go second and third, so a swap here also compiles
                // silently.
                LibraryStageKt.systemShelf(first, fifth, second, third, fourth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                JarnLibraryGame first = (JarnLibraryGame) this.first;
                NowGameArt second = (NowGameArt) this.second;
                NowPosterSizes third = (NowPosterSizes) this.third;
                Dp fourth = (Dp) this.fourth;
                NowResumeLook fifth = (NowResumeLook) this.fifth;
                Function2 sixth = (Function2) this.sixth;
                int changed = this.changed;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // Name order; fourth is cast to Dp, so the slot must hold a boxed Dp rather than a
                // raw float.
                NowGameView.NowPoster(first, second, third, fourth, fifth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }


}
