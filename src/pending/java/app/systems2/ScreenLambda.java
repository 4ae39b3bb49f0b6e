/*
 * A Function2 that holds two untyped captures and, chosen by kind, casts them to the argument
 * types of one of thirty different calls before running it with the Composer and flags. first,
 * second and changedFlags must be set before invoke. A capture of the wrong type fails with
 * ClassCastException at the cast, not when the lambda is built. Kinds 0 through 28 each have their
 * own case, and every other value, negatives included, falls to the NowPlayingPage call.
 */
package app.systems2;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import java.util.List;

import app.launcher.model.CanvasItem;
import app.launcher.model.EntryMatcher;
import app.launcher.model.PhotoItem;
import app.launcher4.DisplayMode;
import app.launcher4.FocusLockMode;
import androidx.compose.foundation.layout.BoxScope;
import app.canvas2.LauncherRepository;
import app.ui.settings2.FocusLockSettingItemKt;
import app.ui.settings2.SnapModeSelectorKt;
import app.settings3.SettingsState;
import app.textmenu.TextMenuData;
import app.textmenu.TextMenuState;
import app.ui.DrawableImage;
import app.ui.TextContextMenuHost;
import app.actions.UpdateChecker;

import dock.DockApp;

import gb.SearchStageState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.backdrop.tone.AdaptiveTheme;

import app.theme3.ThemeLayoutKt;

import app.datahost.DataHostKt;

import app.canvas.CanvasApp;
import app.canvas.CanvasMediaSheetsKt;
import app.canvas.JarnCanvasPage;
import app.canvas.JarnCanvasRom;
import app.canvas.CanvasTilesKt;
import app.canvas.CanvasWidgetTileKt;
import app.canvas.WidgetState;

import app.dranenor.AppSlot;
import app.dranenor.BackShortcutsPanelKt;
import app.dranenor.TrackpadPanel;

import app.seldeto.SeldeToBoardKt;
import app.seldeto.SeldeToController;
import app.seldeto.SeldeToScreenKt;
import app.seldeto.SeldeToState;
import app.seldeto.TourMode;

import deck.DeckScreenKt;
import deck.NowPlayingPage;
import deck.NowPlayingSession;

import kotlin.Unit;

// Restart lambdas: each kind re-invokes one composable with its two captured
// arguments and the updated changed flags.
public final class ScreenLambda implements Function2 {
    public final int kind;
    public ScreenLambda(int kind) { this.kind = kind; }

    /**
     * Stored as Object so one class serves every kind; its runtime type must match what the chosen
     * case casts it to, for example a GameFolderRepository for kind 0.
     */
    public Object first;
    public Object second;
    /**
     * The caller's changed flags. Every case ORs in the low bit and passes them through
     * updateChangedFlags, so the re-run executes rather than skips.
     */
    public int changedFlags;

    @Override
    public Object invoke(Object component1, Object component2) {
        // component1 must be the active Composer in every case.
        switch (kind) {
            case 0: {
                // Kind 0 takes the repository as first and a no-argument function as second.
                AudioSourceContent.audioSourceSingle(
                        ((app.emulator.GameFolderRepository) this.first),
                        ((Function0) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 1: {
                // Kind 1 takes an AdaptiveTheme and a two-argument function.
                app.backdrop.tone.AdaptiveTextKt.ToneColors(
                        ((AdaptiveTheme) this.first),
                        ((Function2) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 2: {
                // Kinds 2 and 3 both go to ThemeLayoutKt: 2 takes a ThemePxRect with a
                // two-argument function, and 3 takes a List with a three-argument function.
                ThemeLayoutKt.themeSlot(
                        ((app.theme3.ThemePxRect) this.first),
                        ((Function2) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 3: {
                ThemeLayoutKt.themeSlots(
                        ((List) this.first),
                        ((Function3) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 4: {
                // Kind 4 is the only case whose first capture is a String; its second is a
                // DockApp.
                app.theme3.ThemeAppIcons.appIconPicture(
                        ((String) this.first),
                        ((DockApp) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 5: {
                // Kind 5 takes a ThemeStack and a three-argument function.
                app.theme3.ThemeStackLayout.ThemeStackContent(
                        ((app.theme3.ThemeStack) this.first),
                        ((Function3) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 6: {
                // Kind 6 takes both captures from app.datahost: a StateAction and a BackupState.
                DataHostKt.dataSheetContent(
                        ((app.datahost.StateAction) this.first),
                        ((app.datahost.BackupState) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 7: {
                // Kinds 7, 8, 10, 11 and 12 all call UpdateSheets with an UpdateChecker as second
                // capture, and only the first capture's type changes; here it is a StateAction.
                app.datahost.UpdateSheets.UpdateSheetContent(
                        ((app.datahost.StateAction) this.first),
                        ((UpdateChecker) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 8: {
                // Kind 8 expects a ReadyState first.
                app.datahost.UpdateSheets.UpdateReadySheet(
                        ((app.datahost.ReadyState) this.first),
                        ((UpdateChecker) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 9: {
                // Kind 9 is the one UpdateSheets case whose second capture is a String rather than
                // an UpdateChecker.
                app.datahost.UpdateSheets.UpdateDetails(
                        ((app.datahost.UpdateOffer) this.first),
                        ((String) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 10: {
                // Kind 10 shares its UpdateOffer first-capture type with kind 9.
                app.datahost.UpdateSheets.UpdateOfferSheet(
                        ((app.datahost.UpdateOffer) this.first),
                        ((UpdateChecker) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 11: {
                // Kind 11 expects an UpdateNeedsPermission first.
                app.datahost.UpdateSheets.UpdatePermissionSheet(
                        ((app.datahost.UpdateNeedsPermission) this.first),
                        ((UpdateChecker) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 12: {
                // Kind 12 expects an UpdateFailed first.
                app.datahost.UpdateSheets.UpdateFailedSheet(
                        ((app.datahost.UpdateFailed) this.first),
                        ((UpdateChecker) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 13: {
                // Kind 13 takes a LauncherRepository and a no-argument function, the same
                // second-capture shape as kind 0.
                CanvasMediaSheetsKt.rssSheet(
                        ((LauncherRepository) this.first),
                        ((Function0) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 14: {
                // Kind 14 takes an EntryMatcher and a Modifier.
                app.canvas.CanvasResizeLayout.SizeReadout(
                        ((EntryMatcher) this.first),
                        ((Modifier) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 15: {
                // Kind 15 takes a JarnCanvasPage and a CanvasItem, and it calls into ScreenHelpers
                // rather than a canvas file.
                app.shell.util.ScreenHelpers.publishCanvasSpotlight(
                        ((JarnCanvasPage) this.first),
                        ((CanvasItem) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 16: {
                // Kinds 16 to 18 call CanvasTilesKt; kind 16 passes a JarnCanvasRom and a
                // ContentScale.
                CanvasTilesKt.LastPlayedRow(
                        ((JarnCanvasRom) this.first),
                        ((ContentScale) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 17: {
                // Kind 17 takes a CanvasApp and a Modifier.
                CanvasTilesKt.CanvasAppIcon(
                        ((CanvasApp) this.first),
                        ((Modifier) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 18: {
                // Kinds 18 and 19 take a BoxScope as first capture, so the receiver scope is
                // captured like any other argument; kind 18 pairs it with a PhotoItem.
                CanvasTilesKt.PhotoTile(
                        ((BoxScope) this.first),
                        ((PhotoItem) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 19: {
                // Kind 19 pairs the BoxScope with a WidgetState.
                CanvasWidgetTileKt.CanvasWidgetProblem(
                        ((BoxScope) this.first),
                        ((WidgetState) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 20: {
                // Kind 20 takes an AppSlot and a one-argument function.
                BackShortcutsPanelKt.BackSlotChips(
                        ((AppSlot) this.first),
                        ((Function1) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 21: {
                // Kind 21 takes a PointerDispatcher and a Modifier.
                TrackpadPanel.trackpadSurface(
                        ((app.dranenor.PointerDispatcher) this.first),
                        ((Modifier) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 22: {
                // Kind 22 takes a TextMenuState and a TextMenuData.
                TextContextMenuHost.show(
                        ((TextMenuState) this.first),
                        ((TextMenuData) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Kind 23 is the only instance call: first is the DrawableImage whose paint is run,
            // with second as the Drawable.
            case 23: {
                ((DrawableImage) this.first).paint(
                        ((Drawable) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 24: {
                // Kind 24 takes a TourMode and a Modifier.
                SeldeToBoardKt.seldeToMenu(
                        ((TourMode) this.first),
                        ((Modifier) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 25: {
                // Kind 25 takes a SeldeToState and a SeldeToController.
                SeldeToScreenKt.SeldeToButtons(
                        ((SeldeToState) this.first),
                        ((SeldeToController) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 26: {
                // Kinds 26 and 27 each take a mode value and a one-argument function; here the
                // mode is a FocusLockMode.
                FocusLockSettingItemKt.FocusLockCard(
                        ((FocusLockMode) this.first),
                        ((Function1) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 27: {
                // Kind 27 takes a DisplayMode as its mode value.
                SnapModeSelectorKt.SnapModeSelector(
                        ((DisplayMode) this.first),
                        ((Function1) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 28: {
                // Kind 28 takes a SearchStageState and a Modifier.
                DeckScreenKt.DeckContent(
                        ((SearchStageState) this.first),
                        ((Modifier) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            default: {
                // Reached for any kind outside 0 to 28; expects a NowPlayingSession and a
                // SettingsState.
                NowPlayingPage.NowPlayingPage(
                        ((NowPlayingSession) this.first),
                        ((SettingsState) this.second),
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        // Every case returns Unit, since a Function2 must return an object.
        return Unit.INSTANCE;
    }
}
