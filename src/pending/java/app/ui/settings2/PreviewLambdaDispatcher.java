/*
 * Replays one of the composables listed in its switch for the Compose runtime. The target is fixed
 * by the constructor's kind number. The only other state is the changed flags saved from the
 * original call. The first invoke argument must be the Composer; all of the work is a single
 * switch that forwards the Composer and forced flags.
 */
package app.ui.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.editor.JarnNavigationKt;
import app.faq.FloatyPanelKt;
import app.themeeditor.ThemeEditorColorsTabKt;
import app.themeeditor.ThemeEditorInspectKt;
import app.themeeditor.ThemeEditorPreviewKt;
import app.themeeditor.ThemeEditorScreensKt;
import app.themeeditor.ThemeEditorSwatchesKt;
import app.themeeditor.ThemeEditorTryItKt;
import app.ui.home.HomeScreenKt;
import app.shell.util.ComposeUiHelpers;
import app.ui.widgets.WidgetGallery;

import canvas.ui.CanvasGridLayoutKt;
import canvas.ui.CanvasMenuDialogKt;

import deck.NowPlayingPartsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import wallpaper.WallpaperBackdrops;

// Restart lambda for parameterless composables; kind selects which one is recomposed.
public final class PreviewLambdaDispatcher implements Function2 {
    /**
     * Public and not set by the constructor, so it stays 0 unless it is assigned before invoke
     * runs.
     */
    public int changed;
    /**
     * Chooses the case; 29, anything higher and any negative value fall to the default branch.
     */
    public final int kind;

    public PreviewLambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each case computes updateChangedFlags(changed | 1) itself; setting bit 0 forces the
        // callee to execute rather than skip.
        int kind = this.kind;
        int changed = this.changed;
        Composer composer = (Composer) o;
        // Several kinds lead to the same composable: 2 and 3, 10 and 11, 14 to 17, 20 and 21, 22
        // and 24, and 25 to 27. Reusing a number for a different composable would change what
        // every lambda built with that kind renders.
        switch (kind) {
            case 0:
                // Every case passes only the Composer and forced flags, so each target must take
                // exactly those two parameters.
                ComposeUiHelpers.HelpersPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 1:
                SettingsOverviewKt.SettingsOverview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 2:
                WidgetGallery.WidgetGalleryPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 3:
                WidgetGallery.WidgetGalleryPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 4:
                SettingsHintKt.SettingsHint(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 5:
                SettingsSectionKt.SettingsSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 6:
                SettingsInfoKt.SettingsInfo(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 7:
                HomeScreenKt.HomeScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 8:
                FloatyPanelKt.FloatyPanel(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 9:
                WallpaperBackdrops.BackdropPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 10:
                NowPlayingPartsKt.NowPlayingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 11:
                NowPlayingPartsKt.NowPlayingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 12:
                JarnNavigationKt.JarnNavigation(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 13:
                // Kinds 13 to 27 all call into theme editor classes; within that range, 13, 18, 19
                // and 23 are the only kinds whose target no other kind shares.
                ThemeEditorColorsTabKt.ColorsTabPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 14:
                ThemeEditorInspectKt.InspectPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 15:
                ThemeEditorInspectKt.InspectPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 16:
                ThemeEditorInspectKt.InspectPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 17:
                ThemeEditorInspectKt.InspectPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 18:
                ThemeEditorPreviewKt.PreviewCard(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 19:
                ThemeEditorPreviewKt.PreviewHeader(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 20:
                ThemeEditorScreensKt.ScreensPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 21:
                ThemeEditorScreensKt.ScreensPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 22:
                ThemeEditorTryItKt.TryItPanel(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 23:
                ThemeEditorTryItKt.TryItOptions(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 24:
                // Same target as kind 22, even though kind 23 between them calls TryItOptions.
                ThemeEditorTryItKt.TryItPanel(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 25:
                ThemeEditorSwatchesKt.SwatchesPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 26:
                ThemeEditorSwatchesKt.SwatchesPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 27:
                ThemeEditorSwatchesKt.SwatchesPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 28:
                // The canvas grid layout is reached only through kind 28, while the canvas menu
                // dialog below also catches every unlisted kind.
                CanvasGridLayoutKt.CanvasGridLayout(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                // Reached for kind 29 and for any out-of-range kind, so an unexpected kind renders
                // this dialog instead of failing.
                CanvasMenuDialogKt.CanvasMenuDialog(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        // Returns Unit on every path, as the Function2 contract for restart lambdas expects.
        return Unit.INSTANCE;
    }
}
