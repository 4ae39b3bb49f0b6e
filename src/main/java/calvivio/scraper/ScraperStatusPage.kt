package calvivio.scraper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.accounts.AccountRepository
import app.editor.ButtonStyle
import app.editor.JarnText
import app.editor.JarnButton
import app.editor.toggleRow
import app.esde.AppUtils
import app.ixtelor.theme.JarnTheme
import app.launcher.JarnHelpers
import app.library3.ArtKind
import app.library3.ArtSettingsState
import app.library3.Finished
import app.library3.Idle
import app.library3.Running
import app.library3.ScraperResult
import app.library3.Stopped
import brian.home.R

/** Height of the scrape-progress bar. */
private val progressPadding: Dp = 6.dp

/** The scrape-progress bar: a track filled to [fraction] (0..1). */
@Composable
private fun progressBar(fraction: Float) {
  val pill = JarnHelpers.radius.medium
  Box(modifier = Modifier.fillMaxWidth().height(progressPadding).background(JarnHelpers.colors.track, pill), contentAlignment = Alignment.TopStart) {
    Box(modifier = Modifier.fillMaxWidth(fraction).fillMaxHeight().background(JarnHelpers.colors.fill, pill))
  }
}

/** Status text in the body style. */
@Composable
private fun progressMessage(text: String) =
  JarnText(text, JarnTheme.type.body, JarnTheme.colors.text)

/** The status for a running scrape: the progress text, the current title, a progress bar and a cancel button. */
@Composable
private fun runningProgress(progress: Running, onCancel: () -> Unit) {
  val done = progress.done
  val total = progress.total
  progressMessage(stringResource(R.string.calvivio_scraper_progress, done, total, progress.downloads))
  progress.currentTitle?.let {
    JarnText(it, JarnTheme.type.caption, JarnTheme.colors.textMuted, maxLines = 1)
  }
  // A zero total would divide by zero, so the bar stays empty. For example, 3 of 12 gives 0.25,
  // and a done count above total is clamped to 1.
  val fraction = if (total > 0) (done.toFloat() / total).coerceIn(0f, 1f) else 0f
  progressBar(fraction)
  JarnButton(stringResource(R.string.calvivio_scraper_cancel), onCancel, Modifier.fillMaxWidth(), ButtonStyle.Danger)
}

/** The scrape state as a status line; a running scrape shows its progress. */
@Composable
private fun scrapeProgress(progress: ArtSettingsState, onCancel: () -> Unit) = when (progress) {
  Idle -> Unit
  is Running -> runningProgress(progress, onCancel)
  is Finished -> progressMessage(if (progress.processed == 0) stringResource(R.string.calvivio_scraper_nothing_missing)
  else stringResource(R.string.calvivio_scraper_summary, progress.processed, progress.downloads, progress.errors))
  Stopped -> progressMessage(stringResource(R.string.calvivio_scraper_stopped))
}

/** Whether [service] is usable with the saved [status]. */
fun isEnabled(status: ScraperStatus, service: ScraperService): Boolean = when (service) {
  // ScreenScraper needs saved credentials and availability, while SteamGridDb needs only saved
  // credentials.
  ScraperService.ScreenScraper -> status.screenScraperSaved && status.screenScraperAvailable
  ScraperService.SteamGridDb -> status.steamGridDbSaved
}

@Composable
fun scraperStatusPage(
  status: ScraperStatus,
  progress: ArtSettingsState,
  accounts: AccountRepository?,
  onScrape: () -> Unit,
  onCancel: () -> Unit,
  onEdit: () -> Unit,
  onDone: () -> Unit,
) {
  // Focus the first source row when the page opens.
  val firstFocus = remember { FocusRequester() }
  LaunchedEffect(Unit) { firstFocus.requestFocus() }
  // The per-source scraper test: the outcome per service (absent until run) and whether a test is running.
  var scraperTest by remember { mutableStateOf<Map<ScraperService, ScraperResult>>(emptyMap()) }
  var scraperTesting by remember { mutableStateOf(false) }
  // The scraper sources that are enabled AND usable.
  val sources = ScraperService.entries.filter { service ->
    val enabled = when (service) {
      ScraperService.ScreenScraper -> status.screenScraperEnabled
      ScraperService.SteamGridDb -> status.steamGridDbEnabled
    }
    // A source must be both switched on and usable, so a switched-on source without an account is
    // neither tested nor given a result line.
    enabled && isEnabled(status, service)
  }
  // This effect enters composition only while scraperTesting is true. Each Test press clears the
  // flag's previous run and starts it afresh, so the services are tested one after another. Each
  // result appears as soon as it arrives, and a null result, or null accounts, leaves that service
  // absent.
  if (scraperTesting) LaunchedEffect(Unit) {
    sources.forEach { service ->
      accounts?.testScraper(service)?.let { scraperTest = scraperTest + (service to it) }
    }
    // Clearing the flag removes this effect from composition, so the next Test press launches a
    // new run instead of reusing this one.
    scraperTesting = false
  }
  // The scrape state; once a scrape finishes it reports what the run did.
  scrapeProgress(progress, onCancel)
  // Only the first row takes the focus requester. It is attached in this same composition, before
  // the opening effect requests focus.
  ScraperService.entries.forEachIndexed { i, service ->
    sourceStatusRow(service, status, { enabled -> accounts?.setEnabled(service, enabled) }, if (i == 0) Modifier.fillMaxWidth().focusRequester(firstFocus) else Modifier.fillMaxWidth())
    // The per-source result lines directly under the toggle: the busy indicator while the test runs, then the outcome.
    if (service in sources && (scraperTesting || service in scraperTest)) scraperResultLine(service, scraperTest[service], scraperTesting)
  }
  // The label reads "again" after a finished or stopped run. The button stays disabled while a
  // scrape runs or while the status is unavailable.
  JarnButton(
    stringResource(if (progress is Finished || progress == Stopped) R.string.calvivio_scraper_scrape_again else R.string.calvivio_scraper_scrape_now),
    onScrape, Modifier.fillMaxWidth(), enabled = status.isAvailable() && progress is Running == false,
  )
  // Test clears the previous results and runs the per-source scraper test.
  secondaryAction(R.string.calvivio_scraper_test, sources.isNotEmpty() && !scraperTesting) { scraperTest = emptyMap(); scraperTesting = true }
  secondaryAction(R.string.calvivio_scraper_edit, true, onEdit)
  secondaryAction(R.string.calvivio_scraper_done, true, onDone)
}

/** A full-width secondary button labelled with the string resource [label]. */
@Composable
private fun secondaryAction(label: Int, enabled: Boolean, onClick: () -> Unit) {
  JarnButton(stringResource(label), onClick, Modifier.fillMaxWidth(), ButtonStyle.Secondary, enabled)
}

/** A source row: the service name, the art kinds it fetches (or the missing-account note), and its toggle. */
@Composable
private fun sourceStatusRow(service: ScraperService, status: ScraperStatus, onToggle: (Boolean) -> Unit, modifier: Modifier) {
  // While the source is unusable its toggle stays off and disabled.
  val available = isEnabled(status, service)
  val kinds = when (service) {
    ScraperService.ScreenScraper -> status.screenScraperKinds
    ScraperService.SteamGridDb -> status.steamGridDbKinds
  }
  val kindNames = kinds.map { kind -> stringResource(when (kind) {
    ArtKind.COVER -> R.string.calvivio_scraper_kind_covers
    ArtKind.MARQUEE -> R.string.calvivio_scraper_kind_marquees
    ArtKind.FANART -> R.string.calvivio_scraper_kind_fanart
    ArtKind.GAME_SCREENSHOT -> R.string.calvivio_scraper_kind_screenshots
    ArtKind.TITLE_SCREENSHOT -> R.string.calvivio_scraper_kind_titles
    ArtKind.GAME_PLAY_SCREENSHOT -> R.string.calvivio_scraper_kind_mix
    ArtKind.VIDEO -> R.string.calvivio_scraper_kind_videos
  }) }
  val title = stringResource(AppUtils.getScraperSourceName(service))
  val enabled = when (service) {
    ScraperService.ScreenScraper -> status.screenScraperEnabled
    ScraperService.SteamGridDb -> status.steamGridDbEnabled
  } && available
  // Without a usable account, the art kinds are replaced by the no-account note.
  val subtitle = if (available) kindNames.joinToString(stringResource(R.string.calvivio_scraper_kind_separator)) else stringResource(R.string.calvivio_scraper_no_account)
  toggleRow(title, enabled, onToggle, modifier, subtitle, available, true)
}
