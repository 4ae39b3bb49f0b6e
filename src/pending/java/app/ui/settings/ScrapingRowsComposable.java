/*
 * Renders one scraper toggle row as a Compose lambda that takes the Composer and a changed-flags
 * integer. Kind 0 shows the ScreenScraper row, and any other kind shows the SteamGridDB row. The
 * caller sets state and enabled before composition. Each row reads its own flag from state as the
 * toggle value and passes enabled through to toggleRow as the row's enabled argument.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.prefs.PrefsState;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrapingRowsComposable implements Function2 {
    /**
     * This is read only when the body runs. A null state throws NullPointerException on the field
     * read, while a skipped recomposition never touches it.
     */
    public PrefsState state;
    public boolean enabled;
    public final int kind;

    public ScrapingRowsComposable(int i) {
        this.kind = i;
    }

    // kind selects which scraper row this lambda renders
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the ScreenScraper row; 1 and every other value, negative ones included,
        // draw the SteamGridDB row.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Skips to the group end when the low two bits of changed are 2 and the composer
                // allows skipping, so the string resources are not resolved again.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1057948162, changed, -1, "jr.brian.home.esde.ui.frontend.settings.ScrapingRows.<anonymous> (FrontendSettingsRows.kt:739)");
                    }
                    CompanionInfoKt.toggleRow(StringResources_androidKt.stringResource(R.string.frontend_settings_screenscraper_title, composer, 0), StringResources_androidKt.stringResource(R.string.frontend_settings_screenscraper_description, composer, 0), state.screenScraperEnabled, enabled, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-210721917, changed, -1, "jr.brian.home.esde.ui.frontend.settings.ScrapingRows.<anonymous> (FrontendSettingsRows.kt:747)");
                    }
                    String title = StringResources_androidKt.stringResource(R.string.frontend_settings_steamgriddb_title, composer, 0);
                    String description = StringResources_androidKt.stringResource(R.string.frontend_settings_steamgriddb_description, composer, 0);
                    boolean value = state.steamGridDbEnabled;
                    // The arguments follow the same order as kind 0: title, description, stored
                    // value, then the enabled flag.
                    boolean rowEnabled = enabled;
                    CompanionInfoKt.toggleRow(title, description, value, rowEnabled, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
