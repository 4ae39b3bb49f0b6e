/*
 * One restart-block class serving thirty single-argument composables: kind chooses the target,
 * state holds its one argument and flags the change bits of the original call. On invoke, state is
 * cast to the chosen target's parameter type, and the call runs with bit 0 set on flags after
 * updateChangedFlags, returning Unit. A creator must pair each kind with a state of the matching
 * type; a mismatch only shows up when invoke runs, as a ClassCastException.
 */
package app.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.datahost.JarnBackupItem;
import app.datahost.JarnDataHostKt;
import app.datahost.RestorePreviewSheetKt;
import app.datahost.UpdateDownloading;
import app.datahost.UpdateSheets;
import app.datahost.UserMessage;
import app.datahost.WorkingMessage;

import app.library.LibraryTabsState;

import app.route.StageScreenKt;

import app.ui.settings.ColorChannels;
import app.ui.settings.ColorScheme;
import app.ui.settings.ColorStepperRowsKt;
import app.ui.settings.FrontendSettingsScreenKt;
import app.ui.settings.PaneKind;
import app.ui.settings.SystemCustomizationScreenKt;

import app.canvas.AppDrawerItemsState;
import app.spotlight.AppEntry;
import app.canvas.ArrangeBannerKt;
import app.canvas.ArrangeMode;
import app.canvas.CanvasBounds;
import app.canvas.CanvasFolderDrop2;
import app.canvas.CanvasMoveGuides;
import app.canvas.CanvasResizeLayout;
import app.canvas.CanvasUndoToastKt;
import app.canvas.CanvasWidgetTileKt;
import app.canvas.HitTarget;
import app.canvas.PageLoader;
import app.canvas.SelectionController;

import app.seldeto.SeldeToStage;
import app.seldeto.TourStep;

import app.launcher.model2.AppInfo;

import app.ui.settings2.AppNameToggleItemKt;

import deck.NowPlayingPage;
import deck.TouchTimer;

import wallpaper.WallpaperBackdrops;
import wallpaper.WallpaperEntry;

import app.editor.JarnNavigationKt;
import app.editor.StepMarkData;

import app.shell.util.ScreenHelpers;

import app.themeeditor.ThemeEditorCompareKt;
import app.themeeditor.ThemeEditorInspectKt;
import app.themeeditor.ThemeEditorInspectLayersKt;
import app.themeeditor.ThemeVersionDiff;

import app.theme5.Grid;
import app.theme5.Picture2;
import app.theme5.Rating;
import app.theme5.Shelf;
import app.theme5.Text;
import app.theme5.Video;
import app.theme5.DateItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
    /**
     * Fixed at construction; values 0 to 28 select a numbered case, and any other value, negative
     * ones included, falls through to the default branch.
     */
    public final int kind;
    /**
     * Typed Object so one class can carry every target's argument; the cast in each case decides
     * what it must be.
     */
    public Object state;
    /**
     * The changed value the composable first received; invoke never writes it back, so each replay
     * starts from the same bits.
     */
    public int flags;

    public ComposeSwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument passed in by the composer is not read; only kind and the stored
        // fields decide the call.
        switch (kind) {
            case 0: {
                // Case 0 is the only target in this package and takes a SectionType, from the same
                // AppsDrawerKt that LazyItemContent and TitledContentLambda call.
                AppsDrawerKt.sectionTitle((SectionType) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 1: {
                StageScreenKt.LibrarySectionTabs((LibraryTabsState) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 2: {
                ColorStepperRowsKt.ColorPreviewSwatch((ColorChannels) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 3: {
                FrontendSettingsScreenKt.PaneHeader((PaneKind) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 4: {
                // Case 4 casts to the ColorScheme of app.ui.settings, not the theme ColorScheme
                // that AppCollectionsSheetKt reads from JarnTheme.
                SystemCustomizationScreenKt.paneHeader((ColorScheme) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 5: {
                JarnDataHostKt.WorkingSheet((WorkingMessage) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 6: {
                // Case 6 is the only case whose state is a boxed Float rather than a model object;
                // storing a Double or an Integer here makes the cast fail.
                JarnDataHostKt.JarnDataProgressBar((Float) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 7: {
                JarnDataHostKt.MessageSheet((UserMessage) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 8: {
                RestorePreviewSheetKt.RestoreItemRow((JarnBackupItem) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 9: {
                UpdateSheets.UpdateDownloadingSheet((UpdateDownloading) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 10: {
                ArrangeBannerKt.CanvasArrangeBanner((ArrangeMode) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 11: {
                CanvasFolderDrop2.CanvasFolderDwellEffect((SelectionController) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 12: {
                // Several canvas cases take a type named unlike their target, such as an
                // AppDrawerItemsState for CanvasRefusalLabel, so check the cast here whenever a
                // target's parameter changes.
                CanvasMoveGuides.CanvasRefusalLabel((AppDrawerItemsState) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 13: {
                CanvasResizeLayout.ResizeHandle((HitTarget) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 14: {
                // Case 14 calls into ScreenHelpers with an AppEntry, although the cases around it
                // call canvas composables.
                ScreenHelpers.publishFolderSpotlight((AppEntry) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 15: {
                CanvasUndoToastKt.showUndoExits((PageLoader) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 16: {
                CanvasWidgetTileKt.CanvasControlOutline((CanvasBounds) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 17: {
                SeldeToStage.StageCopy((TourStep) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 18: {
                AppNameToggleItemKt.AppName((AppInfo) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 19: {
                NowPlayingPage.NowPlayingWakeLayer((TouchTimer) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 20: {
                WallpaperBackdrops.LiveWallpaperLayer((WallpaperEntry) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 21: {
                JarnNavigationKt.JarnStepMark((StepMarkData) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 22: {
                // Cases 22 to 28 and the default re-run theme-editor rows, one per layer or item
                // type.
                ThemeEditorCompareKt.DiffLines((ThemeVersionDiff) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 23: {
                ThemeEditorInspectKt.ShelfRows((Shelf) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 24: {
                ThemeEditorInspectKt.GridRows((Grid) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 25: {
                ThemeEditorInspectLayersKt.videoRows((Video) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 26: {
                ThemeEditorInspectLayersKt.ratingRows((Rating) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 27: {
                ThemeEditorInspectLayersKt.pictureRows((Picture2) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 28: {
                ThemeEditorInspectLayersKt.dateRows((DateItem) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                // Kind 29 and any other unmatched value reach textRows, so a wrong kind fails as a
                // cast to Text instead of doing nothing.
                ThemeEditorInspectLayersKt.textRows((Text) state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
