/*
 * Replays one of thirty composable calls, chosen by kind, from three stored arguments and the
 * stored flags, each time with the Composer the runtime passes in. The caller constructs it with a
 * kind and fills first, second, body and flags before the runtime calls invoke. kind is final, but
 * the other fields stay public and can be reassigned between calls. Each case casts the three
 * slots to its target's parameter types, so a wrong type fails with ClassCastException when the
 * call is replayed, not when the value is stored.
 */
package app.ui.settings;

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import android.appwidget.AppWidgetHost;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import java.util.ArrayList;
import java.util.List;

import app.canvas.ArtTiles;
import app.canvas.CanvasDialogs;
import app.canvas.CanvasMediaSheetsKt;
import app.canvas.CanvasMusicState;
import app.canvas.CanvasRouteKt;
import app.canvas.CanvasSetupRows;
import app.canvas.CanvasSheets;
import app.canvas.JarnCanvasSnapshot;
import app.canvas.CanvasStageArt;
import app.canvas.CanvasTilesKt;
import app.canvas.CanvasWidgetTileKt;
import app.canvas.LastPlayed;
import app.canvas.SelectionController;
import app.canvas.StageCardModel;
import app.canvas2.LauncherRepository;
import app.datahost.JarnBackupPreview;
import app.datahost.DataHostKt;
import app.datahost.JarnRestorePreviewSheetKt;
import app.datahost.UpdateOffer;
import app.datahost.UpdateSheets;
import app.datahost.UpdateVariant;
import app.esde.AppUtils;
import app.faq.RecentApp;
import app.faq.RecentAppsPanelKt;
import app.faq.UtilitiesPanelKt;
import app.faq.UtilityPage;
import app.faq.VolumePanelKt;
import app.faq.VolumeState;
import app.filecache.ThemeVersion;
import app.input.CompanionMode;
import app.launcher.SettingsLoader;
import app.launcher.model.CanvasItem;
import app.launcher.model.CanvasLayout;
import app.launcher.model.EsdeArtItem;
import app.launcher.model.LastPlayedItem;
import app.prefs.PrefsState;
import app.scraper.ScraperState;
import app.search.SearchStageState;
import app.theme3.PlacedThemeView;
import app.theme3.ThemeDecorFocus;
import app.theme3.ThemeDecorLayers;
import app.theme3.ThemeLayoutKt;
import app.theme3.ThemePxSize;
import app.theme3.ThemeVideoLayer;
import app.theme5.SyncStatus;
import app.theme5.ThemeAlignment;
import app.theme5.ThemeSpec;
import app.theme5.Video;
import app.themeeditor.ThemeEditorSavingKt;
import app.themeeditor.ThemeThumbnailKt;
import app.actions.UpdateChecker;
import canvas.ui.CanvasGridLayoutKt;
import canvas.ui.CanvasWidgetPickerDialogKt;
import deck.NowPlayingPage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.lifecycle.Lifecycle;

// Restart lambda for recomposition: re-invokes the captured composable call selected by kind.
public final class ComposableWrapper implements Function2 {

    /**
     * Picks the case in invoke. Values 0 through 28 each have their own target, and every other
     * value, negative ones included, falls to the widget picker call in the default branch.
     */
    public final int kind;
    /**
     * First of three untyped argument slots. The parameter each slot feeds differs per case, so
     * read the target case before assigning.
     */
    public Object first;
    public Object second;
    /**
     * Third slot. Despite its name it is not always passed last: cases 1, 6 and 15 pass it second,
     * and case 27 passes it first.
     */
    public Object body;
    /**
     * Changed bits from the original call. invoke ORs in 1 before handing them on, so a stored
     * value is never passed as is.
     */
    public int flags;

    public ComposableWrapper(int i) {
        this.kind = i;
    }

    /**
     * The second parameter is the runtime's changed-bits Integer. It only serves as a type check,
     * and the stored flags are used in its place.
     */
    @Override
    public final Object invoke(Object composer, Object unused) {
        switch (kind) {
            case 0: {
                // Case 0: first must be a SettingsLoader and second a List; body is the screen's
                // action and is passed last.
                SettingsLoader settingsLoader = (SettingsLoader) first;
                List list = (List) second;
                Function0 onAction = (Function0) body;
                int changed = flags;
                // The unboxing of the unused Integer throws if the runtime passes anything else,
                // or null; its value never reaches the call.
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                // OR-ing 1 sets bit 0, which Compose treats as a forced recomposition, so the
                // replayed call runs its body rather than skipping; e.g. stored flags 6 become 7
                // before updateChangedFlags.
                AddSystemsScreenKt.AddSystemsScreen(settingsLoader, list, onAction, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 1: {
                ScraperState scraperState = (ScraperState) first;
                // body feeds the second parameter and second feeds the third, the reverse of slot
                // order; filling them in slot order would swap the two actions.
                Function0 onPrimary = (Function0) body;
                Function0 onSecondary = (Function0) second;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                ScreenScraperSettingsKt.ScreenScraperSettings(scraperState, onPrimary, onSecondary, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 2: {
                // Case 2: second holds a Function2 and body a Function3, passed in that order
                // after the PlacedThemeView.
                PlacedThemeView placedThemeView = (PlacedThemeView) first;
                Function2 content = (Function2) second;
                Function3 slot = (Function3) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                ThemeLayoutKt.PlacedThemeLayout(placedThemeView, content, slot, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 3: {
                // Case 3: both alignments come from first and second, and body supplies the
                // content lambda.
                ThemeAlignment firstAlignment = (ThemeAlignment) first;
                ThemeAlignment secondAlignment = (ThemeAlignment) second;
                Function2 content = (Function2) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                ThemeDecorLayers.AlignedDecorLayer(firstAlignment, secondAlignment, content, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 4: {
                // Case 4 passes the Video, focus and pixel size to drawVideoLayer in slot order.
                Video video = (Video) first;
                ThemeDecorFocus themeDecorFocus = (ThemeDecorFocus) second;
                ThemePxSize themePxSize = (ThemePxSize) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                ThemeVideoLayer.drawVideoLayer(video, themeDecorFocus, themePxSize, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 5: {
                // Case 5: first must be a String, followed by a FocusRequester from second and a
                // Function3 from body.
                String title = (String) first;
                FocusRequester focusRequester = (FocusRequester) second;
                Function3 slot = (Function3) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                DataHostKt.DataSheetFrame(title, focusRequester, slot, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 6: {
                JarnBackupPreview backupPreview = (JarnBackupPreview) first;
                // Swapped like case 1: body becomes the first action and second the second.
                Function0 onPrimary = (Function0) body;
                Function0 onSecondary = (Function0) second;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                JarnRestorePreviewSheetKt.jarnRestorePreviewSheet(backupPreview, onPrimary, onSecondary, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 7: {
                // Case 7: all three slots hold model objects rather than lambdas, passed in slot
                // order.
                UpdateOffer updateOffer = (UpdateOffer) first;
                UpdateVariant updateVariant = (UpdateVariant) second;
                UpdateChecker updateChecker = (UpdateChecker) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                UpdateSheets.UpdateVariantRow(updateOffer, updateVariant, updateChecker, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 8: {
                PrefsState prefsState = (PrefsState) first;
                // Case 8 keeps slot order for its two Function1 callbacks: second first, then
                // body.
                Function1 onFirstChange = (Function1) second;
                Function1 onSecondChange = (Function1) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                AppUtils.ScreensaverSectionContent(prefsState, onFirstChange, onSecondChange, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 9: {
                // Cases 9, 16 and 17 store the BoxScope receiver in first, and it is passed as the
                // leading argument.
                BoxScope scope = (BoxScope) first;
                EsdeArtItem esdeArtItem = (EsdeArtItem) second;
                CanvasStageArt canvasStageArt = (CanvasStageArt) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                ArtTiles.ArtTile(scope, esdeArtItem, canvasStageArt, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 10: {
                LauncherRepository launcherRepository = (LauncherRepository) first;
                CanvasMusicState canvasMusicState = (CanvasMusicState) second;
                // Case 10: body is the only lambda and is passed last, after the repository and
                // the music state.
                Function0 onAction = (Function0) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                CanvasMediaSheetsKt.musicSheet(launcherRepository, canvasMusicState, onAction, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 11: {
                // Case 11 shares first's LauncherRepository type with case 10, but here second
                // holds a snapshot and body a SearchStageState.
                LauncherRepository launcherRepository = (LauncherRepository) first;
                JarnCanvasSnapshot canvasSnapshot = (JarnCanvasSnapshot) second;
                SearchStageState searchStageState = (SearchStageState) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                CanvasRouteKt.canvasWorkspace(launcherRepository, canvasSnapshot, searchStageState, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 12: {
                // Case 12: a SelectionController in first, a StageCardModel in second and the
                // action in body.
                SelectionController selectionController = (SelectionController) first;
                StageCardModel stageCardModel = (StageCardModel) second;
                Function0 onAction = (Function0) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                CanvasRouteKt.canvasTouchChrome(selectionController, stageCardModel, onAction, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 13: {
                // Case 13: second is a Function1 and body a Function2, both passed in slot order.
                CanvasLayout canvasLayout = (CanvasLayout) first;
                Function1 onChange = (Function1) second;
                Function2 content = (Function2) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                CanvasSetupRows.AxisRow(canvasLayout, onChange, content, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 14: {
                // Case 14 pairs a Function1 in second with a Function0 in body.
                LastPlayed lastPlayed = (LastPlayed) first;
                Function1 onChange = (Function1) second;
                Function0 onAction = (Function0) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                CanvasSheets.CanvasListSheet(lastPlayed, onChange, onAction, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 15: {
                CanvasItem canvasItem = (CanvasItem) first;
                // Case 15 again feeds body before second.
                Function0 onPrimary = (Function0) body;
                Function0 onSecondary = (Function0) second;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                CanvasDialogs.tileDialog(canvasItem, onPrimary, onSecondary, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 16: {
                BoxScope scope = (BoxScope) first;
                LastPlayedItem lastPlayedItem = (LastPlayedItem) second;
                // body must be an ArrayList itself; another List implementation fails this cast.
                ArrayList arrayList = (ArrayList) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                CanvasTilesKt.LastPlayedTile(scope, lastPlayedItem, arrayList, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 17: {
                BoxScope scope = (BoxScope) first;
                // Case 17: second must be an android View, and body is the action passed last.
                View view = (View) second;
                Function0 onAction = (Function0) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                CanvasWidgetTileKt.CanvasWidgetControls(scope, view, onAction, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 18: {
                // Case 18: first must be an o0.g_2 and second a TextContextMenuDataProvider, and
                // all three slots go to q0.j_2.c in order.
                o0.g_2 menuState = (o0.g_2) first;
                TextContextMenuDataProvider menuSource = (TextContextMenuDataProvider) second;
                Function0 onAction = (Function0) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                q0.j_2.c(menuState, menuSource, onAction, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 19: {
                CompanionMode companionMode = (CompanionMode) first;
                SearchStageState searchStageState = (SearchStageState) second;
                Function2 content = (Function2) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                NowPlayingPage.NowPlayingSlot(companionMode, searchStageState, content, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 20: {
                RecentApp recentApp = (RecentApp) first;
                // Cases 20 and 21 pass body second and take the Modifier from second, passing it
                // last.
                Function0 onAction = (Function0) body;
                Modifier modifier = (Modifier) second;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                RecentAppsPanelKt.RecentAppRow(recentApp, onAction, modifier, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 21: {
                UtilityPage utilityPage = (UtilityPage) first;
                Function0 onAction = (Function0) body;
                Modifier modifier = (Modifier) second;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                UtilitiesPanelKt.UtilityPagePanel(utilityPage, onAction, modifier, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 22: {
                VolumeState volumeState = (VolumeState) first;
                // Case 22: the FocusRequester sits in second and the Function1 in body.
                FocusRequester focusRequester = (FocusRequester) second;
                Function1 onChange = (Function1) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                VolumePanelKt.VolumeSlider(volumeState, focusRequester, onChange, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 23: {
                // Cases 23 and 24 both call into g5.a_2 with different slot types: 23 expects a
                // Lifecycle.Event first and an owner second, 24 an owner first and a
                // LifecycleStartStopEffectScope second.
                Lifecycle.Event event = (Lifecycle.Event) first;
                LifecycleOwner owner = (LifecycleOwner) second;
                Function0 onAction = (Function0) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                g5.a_2.e(event, owner, onAction, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 24: {
                LifecycleOwner owner = (LifecycleOwner) first;
                LifecycleStartStopEffectScope effectScope = (LifecycleStartStopEffectScope) second;
                Function1 onChange = (Function1) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                g5.a_2.g(owner, effectScope, onChange, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 25: {
                // Cases 25 and 26 both hold a SyncStatus in second; 25 expects a Function0 in
                // body, 26 a Modifier.
                ThemeVersion themeVersion = (ThemeVersion) first;
                SyncStatus syncStatus = (SyncStatus) second;
                Function0 onAction = (Function0) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                ThemeEditorSavingKt.HistoryRow(themeVersion, syncStatus, onAction, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 26: {
                ThemeSpec themeSpec = (ThemeSpec) first;
                SyncStatus syncStatus = (SyncStatus) second;
                Modifier modifier = (Modifier) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                ThemeThumbnailKt.ThemeVersionThumbnail(themeSpec, syncStatus, modifier, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 27: {
                // Case 27 rotates the slots: body becomes the first argument, first the second and
                // second the third.
                Function0 onPrimary = (Function0) body;
                Function0 onSecondary = (Function0) first;
                Function1 onChange = (Function1) second;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                CanvasGridLayoutKt.MenuButton(onPrimary, onSecondary, onChange, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 28: {
                // Case 28: body is the first argument, followed by the two Modifiers from first
                // and second.
                Function0 onAction = (Function0) body;
                Modifier modifier = (Modifier) first;
                Modifier secondModifier = (Modifier) second;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                CanvasGridLayoutKt.ResizeHandle(onAction, modifier, secondModifier, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            default: {
                // Reached for every kind outside 0 to 28; first must then be an AppWidgetHost.
                AppWidgetHost appWidgetHost = (AppWidgetHost) first;
                Function2 content = (Function2) second;
                Function0 onAction = (Function0) body;
                int changed = flags;
                Composer composerImpl = (Composer) composer;
                ((Integer) unused).intValue();
                CanvasWidgetPickerDialogKt.CanvasWidgetPickerDialog(appWidgetHost, content, onAction, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
        }
        // Every case breaks to here, so invoke always returns Unit and drops any result of the
        // target call.
        return Unit.INSTANCE;
    }
}
