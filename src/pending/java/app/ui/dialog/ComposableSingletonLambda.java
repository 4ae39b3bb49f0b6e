/*
 * Supplies small fixed pieces of Compose UI, mostly button labels, titles and short messages,
 * through one Function3 whose index, set at construction, picks the body that invoke runs. invoke
 * takes a scope argument, the current Composer and an Integer of change flags; only the bodies for
 * indices 16 and 22 to 27 read the scope, and the rest ignore it. Most bodies run the same steps
 * in order: decide from the flags whether to emit or to call skipToGroupEnd, open a trace section
 * only while tracing is active, emit the content, then close the trace section. Index 28 runs the
 * private download-button body, and any index outside 0 to 28 falls to the default, which shows
 * the open-settings label.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.material3.TextKt;

import app.canvas.CanvasDragLayer;
import app.canvas.CanvasMoveGuides;
import app.seldeto.SeldeToStage;
import app.seldeto.TourStep;
import app.editor.JarnBasics;
import brian.home.R;
import resources.ResourcesKt;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnThemeLocals;
import theme.JarnTypography;
import tokens.ThemeAccessors;
import app.faq.UtilityComponents;
import wallpaper.TileGrids;
import wallpaper.WallpaperKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.BackgroundKt;
import kotlin.Unit;
import androidx.compose.material3.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * Shared composable lambda bodies; the index picks which body runs.
 */
public final class ComposableSingletonLambda implements Function3 {
    /**
     * Set once at construction and never changed, so an instance always renders the same body.
     * Values 0 to 28 map to their own case, and every other value, negative ones included, reaches
     * the default branch.
     */
    public final int index;

    /**
     * Stores the index as given with no range check; an out-of-range index is not rejected here
     * but makes invoke render the default open-settings label.
     */
    public ComposableSingletonLambda(int i) {
        this.index = i;
    }

    /**
     * Body for index 28: an 18 dp download icon, an 8 dp spacer, then the start-download label,
     * emitted in that order into whatever layout the caller provides. The scope argument is
     * ignored. It uses the same skip-or-run rule as the bodies in invoke, so the icon, spacer and
     * text are either all emitted or all skipped together.
     */
    private Object updateDownloadButtonContent(Object scope, Object composerArg, Object flags) {
        // The cast throws ClassCastException if the second argument is not a Composer, and
        // unboxing the flags throws NullPointerException if they are null.
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flags;
        // The first argument to shouldExecute is true whenever flags & 0x11 is anything other than
        // 16. For example, flags 16 give 16 and so false, which lets the composer skip, while
        // flags 17 or 0 give 17 or 0 and so true. The second argument passes bit 0 of the flags
        // through unchanged.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            // The trace calls only run while a trace is being recorded; each traceEventStart must
            // be matched by the traceEventEnd after the content, or the recorded sections nest
            // wrongly.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1031748061, intValue, -1,
                        "com.example.home.ui.components.update.ComposableSingletons$UpdateDialogContentsKt.lambda$-1031748061.<anonymous> (UpdateDialogContents.kt:551)");
            }
            // The icon comes from the filled Material icon set. The null content description
            // passed next marks it as decorative, leaving the text after it to carry the meaning.
            ImageVector vector = DownloadKt.getDownload(Icons.Filled.INSTANCE);
            Modifier.Companion companion = Modifier.Companion;
            // Fixes the icon at 18 dp square; the trailing integers are passed through to Icon
            // unchanged.
            IconKt.Icon_ww6aTOc(vector, null, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(18)), 0L, composer, 432, 8);
            // An 8 dp fixed-width gap sits between icon and text; reordering these three calls
            // reorders them in the layout.
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(8)), composer, 6);
            // Only the string is supplied and every other Text parameter stays at its default, so
            // color and style come from the surrounding content. The string is read through the
            // composer, so it follows the current configuration.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.update_button_start_download, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the icon, spacer and text from the previous composition in place, and
            // no string lookup happens on this path.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on index alone. Each case casts the composer and flags itself, and every path
     * returns Unit.INSTANCE, so callers see only the effects on the composer.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object flags) {
        // One Unit value that every inline case returns.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            // Index 0: the close label in 16 sp bold, the only label here with an explicit size
            // and weight; the other Text parameters stay at their defaults.
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(230902900, intValue, -1,
                                "com.example.home.ui.components.dialog.ComposableSingletons$VolumeControlsHelpDialogKt.lambda$230902900.<anonymous> (VolumeControlsHelpDialog.kt:135)");
                    }
                    String text = StringResources_androidKt.stringResource(R.string.control_pad_close, composer, 0);
                    FontWeight bold = FontWeight.Companion.getBold();
                    TextKt.Text__4IGK_g(text, null, 0L, TextUnitKt.getSp(16), null, bold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 199680, 0, 131030);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the earlier bold label stays in place and the string resource
                    // is not read again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 1: the got-it label drawn in the hairline color, which is read through the
            // composer so it follows what that color resolves to in the current composition.
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2144761781, intValue, -1,
                                "com.example.home.esde.ui.frontend.ComposableSingletons$PriteNexExperimentalDialogKt.lambda$-2144761781.<anonymous> (PriteNexExperimentalDialog.kt:69)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.rom_search_experimental_got_it,
                            composer, 0),
                            null, ResourcesKt.getHairlineColor(composer), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 2: same structure as index 1, using the filter-sheet close label; both use the
            // hairline color instead of the default content color.
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-32533570, intValue, -1,
                                "com.example.home.esde.ui.frontend.ComposableSingletons$SystemFilterSheetKt.lambda$-32533570.<anonymous> (SystemFilterSheet.kt:228)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.system_filter_close, composer, 0),
                            null, ResourcesKt.getHairlineColor(composer), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 3: shows the audio-unavailable message through UtilityMessage instead of a
            // bare Text, so its look is whatever that shared component applies.
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(682088096, intValue, -1,
                                "com.example.calvivio.audio.ComposableSingletons$JarnAudioPanelKt.lambda$682088096.<anonymous> (JarnAudioPanel.kt:94)");
                    }
                    // The string is the last argument here, after the composer; the leading
                    // numbers and null are passed through unchanged.
                    UtilityComponents.UtilityMessage(0, 2, composer, null,
                            StringResources_androidKt.stringResource(R.string.calvivio_audio_unavailable, composer, 0));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 4: the add-systems close label in the hairline color, built the same way as
            // indices 1 and 2.
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(280164751, intValue, -1,
                                "com.example.home.esde.ui.frontend.settings.ComposableSingletons$AddSystemsScreenKt.lambda$280164751.<anonymous> (AddSystemsScreen.kt:336)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.add_systems_close, composer, 0),
                            null, ResourcesKt.getHairlineColor(composer), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Indices 5 and 6 are the confirm and cancel labels of the pick-system prompt, both
            // with default Text styling.
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1173817178, intValue, -1,
                                "com.example.home.esde.ui.frontend.settings.ComposableSingletons$AddSystemsScreenKt.lambda$1173817178.<anonymous> (AddSystemsScreen.kt:406)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.add_systems_pick_system_confirm,
                            composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(633387672, intValue, -1,
                                "com.example.home.esde.ui.frontend.settings.ComposableSingletons$AddSystemsScreenKt.lambda$633387672.<anonymous> (AddSystemsScreen.kt:411)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.add_systems_pick_system_cancel,
                            composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 7: the scraper cancel label with default Text styling.
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-306702091, intValue, -1,
                                "com.example.home.esde.ui.frontend.settings.ComposableSingletons$ScreenScraperSettingsScreenKt.lambda$-306702091.<anonymous> (ScreenScraperSettingsScreen.kt:299)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.scraper_cancel, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Indices 8 and 9 render the identical dismiss label and differ only in trace key and
            // trace name, so a trace shows which of the two ran.
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(658860726, intValue, -1,
                                "com.example.home.esde.ui.frontend.settings.ComposableSingletons$ScreenScraperSettingsScreenKt.lambda$658860726.<anonymous> (ScreenScraperSettingsScreen.kt:324)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.scraper_dismiss, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1624423543, intValue, -1,
                                "com.example.home.esde.ui.frontend.settings.ComposableSingletons$ScreenScraperSettingsScreenKt.lambda$1624423543.<anonymous> (ScreenScraperSettingsScreen.kt:344)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.scraper_dismiss, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 10: the working hint drawn with JarnText in the theme's body style and
            // secondary text color, both read from composition locals inside this body rather than
            // passed in.
            case 10: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-771181470, intValue, -1,
                                "com.example.calvivio.backup.ComposableSingletons$JarnDataHostKt.lambda$-771181470.<anonymous> (JarnDataHost.kt:104)");
                    }
                    String text = StringResources_androidKt.stringResource(R.string.calvivio_data_working_hint, composer,
                            0);
                    // A nested trace section around the typography read. It opens and closes
                    // inside the outer section started above, so the outer traceEventEnd further
                    // down must stay last.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1278874834, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                    }
                    // consume returns the value from the nearest provider of LocalTypography.
                    // Reading it here ties this body to that local, so a change in the provided
                    // typography recomposes it; the cast fails if the provider holds another type.
                    JarnTypography typography = (JarnTypography) composer.consume(JarnThemeLocals.LocalTypography);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Only the body style is used here; index 14 picks the label style instead.
                    TextStyle style = typography.body;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(151045560, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                    }
                    // The same pattern for colors: a cast of the nearest LocalColors value,
                    // wrapped in its own nested trace section.
                    ColorScheme colors = (ColorScheme) composer.consume(JarnThemeLocals.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Goes through JarnText with the theme values read above, so the Material Text
                    // defaults used by the other label bodies do not apply.
                    JarnBasics.JarnText_W72HBGU(text, style, colors.getSecondaryText_0d7_KjU(), null, 0, 0, composer, 0, 56);
                    // Closes the outer trace section opened at the top of the case; it must come
                    // after both nested ends.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Indices 11 and 12 each hand off entirely to one composable that takes only the
            // composer and flags, so what they show is set by CanvasHomeTargets and
            // CanvasDragLayer.
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1678168572, intValue, -1,
                                "com.example.calvivio.canvas.ComposableSingletons$CanvasGridViewKt.lambda$1678168572.<anonymous> (CanvasGridView.kt:187)");
                    }
                    // Passes 0 as flags, so no change information reaches CanvasHomeTargets from
                    // here.
                    CanvasMoveGuides.CanvasHomeTargets(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 12: draws the drag layer, with the same skip and trace handling as index 11.
            case 12: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1839572059, intValue, -1,
                                "com.example.calvivio.canvas.ComposableSingletons$CanvasGridViewKt.lambda$1839572059.<anonymous> (CanvasGridView.kt:191)");
                    }
                    CanvasDragLayer.CanvasDragLayer(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 13: the same structure as index 10, with body style and secondary color,
            // showing the page-full message.
            case 13: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1835153144, intValue, -1,
                                "com.example.calvivio.canvas.ComposableSingletons$CanvasSearchPickerKt.lambda$-1835153144.<anonymous> (CanvasSearchPicker.kt:224)");
                    }
                    String text = StringResources_androidKt.stringResource(R.string.calvivio_canvas_page_full_message,
                            composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1278874834, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                    }
                    JarnTypography typography = (JarnTypography) composer.consume(JarnThemeLocals.LocalTypography);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle style = typography.body;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(151045560, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                    }
                    ColorScheme colors = (ColorScheme) composer.consume(JarnThemeLocals.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    JarnBasics.JarnText_W72HBGU(text, style, colors.getSecondaryText_0d7_KjU(), null, 0, 0, composer, 0, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 14: like index 10, but with the label style and the primary text color for the
            // pick-app prompt.
            case 14: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(760279826, intValue, -1,
                                "com.example.calvivio.tools.ComposableSingletons$JarnBackShortcutsPanelKt.lambda$760279826.<anonymous> (JarnBackShortcutsPanel.kt:216)");
                    }
                    String text = StringResources_androidKt.stringResource(R.string.calvivio_tools_pick_app, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1278874834, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                    }
                    JarnTypography typography = (JarnTypography) composer.consume(JarnThemeLocals.LocalTypography);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle style = typography.label;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(151045560, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                    }
                    ColorScheme colors = (ColorScheme) composer.consume(JarnThemeLocals.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    JarnBasics.JarnText_W72HBGU(text, style, colors.getPrimaryText_0d7_KjU(), null, 0, 0, composer, 0, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 15: the flags are only forwarded to traceEventStart, so nothing in them can
            // stop the text from being emitted.
            case 15: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                // This body always runs; it has no skip check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1993234239, intValue, -1,
                            "com.example.calvivio.canvas.tour.ComposableSingletons$SeldeToBoardKt.lambda$1993234239.<anonymous> (SeldeToBoard.kt:65)");
                }
                // Theme values come from ThemeAccessors instead of direct consume calls as in
                // indices 10, 13 and 14. The modifier applies the surface-colored background in
                // the medium radius shape first, then padding from the large and small space
                // values. Because the background comes first it also fills the padded area;
                // swapping the two calls would shrink the background to the text alone.
                JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_first_run_nice, composer, 0),
                        ThemeAccessors.getType(composer, 0).labelStrong,
                        ThemeAccessors.getColors(composer, 0).onSurface,
                        PaddingKt.padding_VpY3zN4(BackgroundKt.background_bw27NRU(Modifier.Companion, ThemeAccessors.getColors(composer, 0).surface, ThemeAccessors.getRadius(composer, 0).medium),
                                ThemeAccessors.getSpace(composer, 0).large,
                                ThemeAccessors.getSpace(composer, 0).small),
                        1, 0, composer, 24576, 32);
                // Closes the trace section only when one is active, matching the conditional start
                // above.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            }
            // Index 16: the scope is a TourStep that is forwarded to StageCopy, so unlike the
            // bodies that ignore the scope, this one must run again when the step changes.
            case 16: {
                TourStep step = (TourStep) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                // When bits 1 and 2 of the flags are both clear, the caller gave no change state
                // for the step. The composer then compares the step's ordinal with the value it
                // stored last time and sets 4 for changed or 2 for unchanged. Because the ordinal
                // is compared, two steps with the same ordinal count as unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(step.ordinal()) ? 4 : 2;
                }
                // Masks with 0x13 against 18, so bit 1 now matters too. Flags 16 with an unchanged
                // step become 18 and allow skipping. A changed step gives 20, which masks to 16
                // and runs the body. Flags 0 with an unchanged step give 2, which also runs.
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2126402706, intValue, -1,
                                "com.example.calvivio.canvas.tour.ComposableSingletons$SeldeToStageKt.lambda$2126402706.<anonymous> (SeldeToStage.kt:59)");
                    }
                    // intValue & 0xe forwards bits 1 to 3, the change state just worked out for
                    // the step, so StageCopy receives it without comparing the step again.
                    SeldeToStage.StageCopy(step, composer, intValue & 0xe);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Indices 17, 18 and 19 are the continue, cancel and open-accessibility labels of one
            // dialog, each with default Text styling.
            case 17: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1586533420, intValue, -1,
                                "com.example.home.ui.components.settings.ComposableSingletons$HomeInterceptionSettingItemKt.lambda$-1586533420.<anonymous> (HomeInterceptionSettingItem.kt:157)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.home_interception_dialog_continue,
                            composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1339973266, intValue, -1,
                                "com.example.home.ui.components.settings.ComposableSingletons$HomeInterceptionSettingItemKt.lambda$1339973266.<anonymous> (HomeInterceptionSettingItem.kt:162)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.home_interception_dialog_cancel,
                            composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 19: the open-accessibility label, built the same way as 17 and 18.
            case 19: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1813843518, intValue, -1,
                                "com.example.home.ui.components.settings.ComposableSingletons$HomeInterceptionSettingItemKt.lambda$1813843518.<anonymous> (HomeInterceptionSettingItem.kt:150)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.home_interception_dialog_open_accessibility,
                            composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Indices 20 and 21 pass their title strings to UtilityTitle with null as the second
            // argument, leaving that component's other options to however it treats null.
            case 20: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1321175379, intValue, -1,
                                "com.example.calvivio.utilities.ComposableSingletons$JarnCrashLogsPanelKt.lambda$1321175379.<anonymous> (JarnCrashLogsPanel.kt:139)");
                    }
                    UtilityComponents.UtilityTitle(StringResources_androidKt.stringResource(R.string.calvivio_utilities_crashes, composer, 0), null, composer, 0,
                            2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 21: the recents title, with the same structure as index 20.
            case 21: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2027253687, intValue, -1,
                                "com.example.calvivio.utilities.ComposableSingletons$JarnRecentAppsPanelKt.lambda$-2027253687.<anonymous> (JarnRecentAppsPanel.kt:140)");
                    }
                    UtilityComponents.UtilityTitle(StringResources_androidKt.stringResource(R.string.calvivio_utilities_recents, composer, 0), null, composer, 0,
                            2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Indices 22 to 27 treat the scope as the Modifier that a live wallpaper is drawn
            // with, so the caller sizes and places the wallpaper. Each checks the modifier for
            // change the same way index 16 checks its step.
            case 22: {
                Modifier modifier = (Modifier) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                // Unlike index 16, the modifier object itself is compared, by equality, so a new
                // modifier that equals the stored one counts as unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-294425480, intValue, -1,
                                "com.example.calvivio.wallpaper.ComposableSingletons$JarnLiveWallpapersKt.lambda$-294425480.<anonymous> (JarnLiveWallpapers.kt:27)");
                    }
                    // Forwards bits 1 to 3, so the wallpaper composable receives the modifier's
                    // change state computed above.
                    WallpaperKt.StarstaveWallpaper(modifier, composer, intValue & 0xe);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 23: same handling as 22, with a different wallpaper composable.
            case 23: {
                Modifier modifier = (Modifier) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1686736599, intValue, -1,
                                "com.example.calvivio.wallpaper.ComposableSingletons$JarnLiveWallpapersKt.lambda$1686736599.<anonymous> (JarnLiveWallpapers.kt:30)");
                    }
                    WallpaperKt.IronweaveWallpaper(modifier, composer, intValue & 0xe);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 24: same modifier check, skip rule and forwarding as 22 and 23.
            case 24: {
                Modifier modifier = (Modifier) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-627068618, intValue, -1,
                                "com.example.calvivio.wallpaper.ComposableSingletons$JarnLiveWallpapersKt.lambda$-627068618.<anonymous> (JarnLiveWallpapers.kt:33)");
                    }
                    WallpaperKt.HearthriseWallpaper(modifier, composer, intValue & 0xe);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Indices 25, 26 and 27 call the same wallpaper with DefaultGrid, WideGrid and
            // TallGrid. The grid is a fixed value with no change bits, so only a modifier change
            // affects the skip decision.
            case 25: {
                Modifier modifier = (Modifier) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1354093461, intValue, -1,
                                "com.example.calvivio.wallpaper.ComposableSingletons$JarnLiveWallpapersKt.lambda$1354093461.<anonymous> (JarnLiveWallpapers.kt:36)");
                    }
                    // The grid is the second argument, but the forwarded flags still describe only
                    // the modifier at bits 1 to 3.
                    WallpaperKt.TidemarkWallpaper(modifier, TileGrids.DefaultGrid, composer, intValue & 0xe);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Modifier modifier = (Modifier) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-959711756, intValue, -1,
                                "com.example.calvivio.wallpaper.ComposableSingletons$JarnLiveWallpapersKt.lambda$-959711756.<anonymous> (JarnLiveWallpapers.kt:42)");
                    }
                    WallpaperKt.TidemarkWallpaper(modifier, TileGrids.WideGrid, composer, intValue & 0xe);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Modifier modifier = (Modifier) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1021450323, intValue, -1,
                                "com.example.calvivio.wallpaper.ComposableSingletons$JarnLiveWallpapersKt.lambda$1021450323.<anonymous> (JarnLiveWallpapers.kt:48)");
                    }
                    WallpaperKt.TidemarkWallpaper(modifier, TileGrids.TallGrid, composer, intValue & 0xe);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 28 is handled in a separate method that follows the same skip and trace rules
            // and also returns Unit.
            case 28:
                return updateDownloadButtonContent(scope, composerArg, flags);
            // Catches every index not matched above, including negatives and values above 28, and
            // shows the open-settings label. A new body needs its own case before this branch,
            // because reusing an index that lands here would change what existing instances show.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1154441286, intValue, -1,
                                "com.example.home.ui.components.update.ComposableSingletons$UpdateDialogContentsKt.lambda$-1154441286.<anonymous> (UpdateDialogContents.kt:569)");
                    }
                    // Default Text styling, like the download label in index 28.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.update_button_open_settings, composer,
                            0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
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
