@file:JvmName("ArtSettingsScreens")

package app.settings2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.navigateRow
import app.library.GameRepository
import app.library.ScrapeStartResult
import app.library3.ArtSettingsState
import app.library3.Finished
import app.library3.Idle
import app.library3.Running
import app.library3.Stopped
import app.shell.NoticePoster
import calvivio.scraper.DialogState
import brian.home.R
import kotlinx.coroutines.flow.StateFlow

/** The settings' Art page over the library's data: the scrape of missing art, with the library scraper's run state. */
@Composable
fun ArtSection(viewModel: GameRepository) {
    @Suppress("UNCHECKED_CAST")
    val state = (viewModel.scrapeStatus as StateFlow<ArtSettingsState>).collectAsState()
    SettingsSection({ ScrapeMissingArtRow(viewModel, state.value) }, R.string.calvivio_art_title)
}

/**
 * The row tells how the scrape goes. Before a run its press queues the scrape of the art the library's games lack
 * (GameRepository's scrape worker) and posts whether it started or no scraping source is set up; once the row tells a
 * run's state, its press opens the scraper setup sheet (calvivio.scraper.scraperSetupHost) over that run, as the
 * row action (app.ui.ActionInvoker 25) does with the row's status.
 */
@Composable
fun ScrapeMissingArtRow(gameRepository: GameRepository, artSettingsState: ArtSettingsState) {
    val status = when (artSettingsState) {
        Idle -> null
        is Running -> stringResource(R.string.calvivio_scraper_progress, artSettingsState.done, artSettingsState.total, artSettingsState.downloads)
        is Finished -> if (artSettingsState.processed == 0) stringResource(R.string.calvivio_scraper_nothing_missing)
        else stringResource(R.string.calvivio_scraper_summary, artSettingsState.processed, artSettingsState.downloads, artSettingsState.errors)
        Stopped -> stringResource(R.string.calvivio_scraper_stopped)
    }
    navigateRow(
        label = stringResource(R.string.calvivio_art_scrape_missing),
        onClick = { if (status == null) startScrape(gameRepository) else DialogState.setVisible(true) },
        modifier = Modifier.fillMaxWidth(1f),
        subtitle = status,
    )
}

/** Queues the scrape of missing art and posts whether it started or no scraping source is set up. */
fun startScrape(gameRepository: GameRepository) {
    NoticePoster.postNotice(
        when (gameRepository.scrapeMissingArt()) {
            ScrapeStartResult.Started -> R.string.calvivio_art_scrape_started
            ScrapeStartResult.NotConfigured -> R.string.calvivio_art_scrape_no_credentials
        },
    )
}
