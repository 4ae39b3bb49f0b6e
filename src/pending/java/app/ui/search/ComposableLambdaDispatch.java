/*
 * Restart lambda that re-runs one of thirty composables, each taking a single Function0 plus a
 * Composer and a changed mask. caseIndex picks the composable and is fixed at construction.
 * content and changedFlags are captured fields read on every call. Every branch passes the same
 * three values: the captured callback, the composer from o1, and the captured flags with bit 0 set
 * and passed through updateChangedFlags.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.canvas.CanvasHeaderControls;
import app.canvas.CanvasSearchPickerKt;
import app.canvas.CanvasSetupRows;
import app.canvas.CanvasSheets;
import app.editor.ModalsKt;
import app.esde2.AppUtils;
import app.faq.RecentAppsPanelKt;
import app.launcher.LauncherUtils;
import app.ui.settings2.ThemeSelectorItemKt;
import app.systems2.SystemsRouteKt;
import app.ui.dialog.BadgeComposables;
import app.ui.dialog.LandatroInfoDialogKt;
import app.ui.dialog.ThemeShareInfoDialogKt;
import app.ui.dialog.VolumeControlsHelpDialogKt;
import app.ui.settings.AddSystemsScreenKt;
import app.ui.settings.ScreenScraperSettingsKt;
import app.ui.settings.SteamGridDbSettingsScreenKt;
import deck.NowPlayingBlackoutKt;
import ui.frontend.PriteNexExperimentalDialogKt;
import ui.frontend.SystemFilterSheetKt;
import ui.settings.sections.MusicSectionKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recompose lambda for composables that take a single callback; caseIndex selects the composable.
 */
public final class ComposableLambdaDispatch implements Function2 {
    /**
     * Values 0 to 28 each select one composable; any other value falls to the modal scrim in the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Forwarded unchanged as the first argument of the selected composable; it is never invoked
     * here.
     */
    public Function0 content;
    /**
     * Mask stored for the call being repeated. Every invoke reuses it, so a stored 4 is always
     * sent on as updateChangedFlags(5).
     */
    public int changedFlags;

    public ComposableLambdaDispatch(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (caseIndex) {
            // Case 0 re-runs the collection content. The flag arithmetic is identical in every
            // branch; only the target function differs.
            case 0: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                // o1 is cast to Composer in every branch, so any other argument throws
                // ClassCastException before the composable runs.
                Composer composer = (Composer) o1;
                // OR with 1 sets bit 0 of the stored flags before conversion: 0 becomes 1, 6
                // becomes 7, and a value with bit 0 already set is unchanged.
                CollectionRecomposeLambda.Content(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Cases 1 and 2 both target TextComposables, the clickable variant and the action
            // variant respectively.
            case 1: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                TextComposables.ClickableText(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                TextComposables.ActionText(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Case 3 re-runs the lanes content with the same callback and flags.
            case 3: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                LanesState.Content(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Case 4 re-runs the scraper guard dialog; the callback is its only input besides the
            // composer and the flags.
            case 4: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                AppUtils.ScraperGuardDialog(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Cases 5, 9 and 10 re-run info or help dialogs, each given the captured callback as
            // its sole argument.
            case 5: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                LandatroInfoDialogKt.LandatroInfoDialog(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Cases 6 to 8 share BadgeComposables: the button, the action and the row, in index
            // order.
            case 6: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                BadgeComposables.BadgeButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 7: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                BadgeComposables.BadgeAction(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 8: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                BadgeComposables.BadgeRow(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 9: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                ThemeShareInfoDialogKt.ThemeShareInfoDialog(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 10: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                VolumeControlsHelpDialogKt.VolumeControlsHelpDialog(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Case 11 re-runs a dialog's confirm button, and case 12 a sheet's close button.
            case 11: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                PriteNexExperimentalDialogKt.DialogConfirmButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 12: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                SystemFilterSheetKt.SheetCloseButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Cases 13 and 14 call the same systemsSection function, so either index gives the
            // same recomposition.
            case 13: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                SystemsRouteKt.systemsSection(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 14: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                SystemsRouteKt.systemsSection(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Cases 15 and 16 both come from the add-systems screen: a mapping row and a close
            // button.
            case 15: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                AddSystemsScreenKt.AddMappingRow(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 16: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                AddSystemsScreenKt.CloseButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Cases 17 and 18 re-run whole settings screens, with the callback as their only
            // non-composer input.
            case 17: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                ScreenScraperSettingsKt.ScreenScraperSettingsScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 18: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                SteamGridDbSettingsScreenKt.SteamGridDbSettingsScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Cases 19 to 22 target canvas UI: an options icon button, a full page sheet, a
            // wallpaper sheet and a row from CanvasSheets.
            case 19: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                CanvasHeaderControls.OptionsIconButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 20: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                CanvasSearchPickerKt.CanvasPageFullSheet(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 21: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                CanvasSetupRows.WallpaperSheet(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 22: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                CanvasSheets.SeldeToRow(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Case 23 calls b with the same three arguments as every other branch.
            case 23: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                android.support.v4.media.session.b_2.b(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Case 24 re-runs the card for adding a custom theme.
            case 24: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                ThemeSelectorItemKt.AddCustomThemeCard(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Cases 25 to 28 cover the blackout overlay, the usage access prompt, the dual-screen
            // section and the music section.
            case 25: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                NowPlayingBlackoutKt.NowPlayingBlackout(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 26: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                RecentAppsPanelKt.UsageAccessPrompt(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 27: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                LauncherUtils.DualScreenSectionContent(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 28: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                MusicSectionKt.MusicSection(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Any index outside 0 to 28, negative ones included, lands here and re-runs the modal
            // scrim.
            default: {
                Function0 content = this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) o1;
                ModalsKt.JarnModalScrim(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        // The result does not depend on the case. The caller gets Unit.INSTANCE once the composable
        // call returns.
        return Unit.INSTANCE;
    }
}
