package calvivio.scraper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.accounts.AccountRepository
import app.editor.ButtonStyle
import app.editor.JarnButton
import app.editor.JarnText
import app.esde.AppUtils
import app.ixtelor.theme.JarnTheme
import app.launcher.JarnHelpers
import app.library.GameRepository
import app.library3.ArtSettingsState
import app.library3.ScraperResult
import app.settings2.startScrape
import brian.home.R
import request.MetadataRequest

/**
 * The scraper sheet's page (scraperSheet): the discard prompt while [showDiscard] is set, and without a wizard the
 * status page over the saved accounts and the library's scrape, whose Edit starts the wizard and Done closes the
 * sheet. The wizard's steps (ScraperWizardStepsKt, compiled Compose) are not yet in the build; [banner] is their open
 * field keyboard.
 */
@Composable
internal fun ScraperSheetContent(
    scraper: AccountRepository,
    wizard: MutableState<ScraperWizard?>,
    showDiscard: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") banner: MutableState<BannerKind?>,
    page: GameRepository,
    appState: Any?,
    sheetState: ArtSettingsState,
) {
    // The accounts' state flow is untyped in AccountRepository; it carries ScraperStatus.
    val status = appState as ScraperStatus
    if (showDiscard.value) {
        scraperDiscardDialog(
            onDismiss = { showDiscard.value = false },
            onConfirm = {
                showDiscard.value = false
                wizard.value = null
                if (!scraper.currentState().isConfigured) DialogState.setOpen(false)
            },
        )
    }
    if (wizard.value == null) {
        scraperStatusPage(
            status, sheetState, scraper,
            onScrape = { startScrape(page) },
            onCancel = { page.cancelScrape() },
            onEdit = { wizard.value = brirevan.helpers.HomeUtils.createWizard(status) },
            onDone = { DialogState.setOpen(false) },
        )
    }
}

/** A prompt's body: its title and message over the confirm and cancel buttons; [requestConfirmFocus] focuses confirm. */
@Composable
fun DialogContent(
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    requestConfirmFocus: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val confirmFocus = remember { FocusRequester() }
    Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.md)) {
        JarnText(title, JarnTheme.type.title, JarnTheme.colors.text)
        JarnText(message, JarnTheme.type.body, JarnTheme.colors.textMuted)
        JarnButton(confirmText, onConfirm, Modifier.fillMaxWidth().focusRequester(confirmFocus), ButtonStyle.Danger, focusable = true)
        JarnButton(cancelText, onCancel, Modifier.fillMaxWidth(), ButtonStyle.Secondary, focusable = true)
    }
    if (requestConfirmFocus) LaunchedEffect(Unit) { confirmFocus.requestFocus() }
}

/** One source's test outcome: testing, not tested, or the result in the success or error colour. */
@Composable
fun scraperResultLine(source: ScraperService, result: ScraperResult?, testing: Boolean) {
    val status = stringResource(
        when {
            testing -> R.string.calvivio_scraper_testing
            result == null -> R.string.calvivio_scraper_not_tested
            else -> when (result) {
                ScraperResult.Ok -> R.string.calvivio_scraper_result_ok
                ScraperResult.MissingAccount -> R.string.calvivio_scraper_result_missing
                ScraperResult.BadCredentials -> when (source) {
                    ScraperService.ScreenScraper -> R.string.calvivio_scraper_result_bad_user
                    ScraperService.SteamGridDb -> R.string.calvivio_scraper_result_bad_key
                }
                ScraperResult.RateLimited -> R.string.calvivio_scraper_result_limited
                ScraperResult.Offline -> R.string.calvivio_scraper_result_offline
                ScraperResult.ServiceProblem -> R.string.calvivio_scraper_result_service
                ScraperResult.NotAvailable -> R.string.calvivio_scraper_unavailable
            }
        },
    )
    val colors = JarnTheme.colors
    JarnText(
        stringResource(R.string.calvivio_scraper_result_line, stringResource(AppUtils.getScraperSourceName(source)), status),
        JarnTheme.type.label,
        when (result) {
            null -> colors.text
            ScraperResult.Ok -> colors.success
            else -> colors.error
        },
    )
}

/** The account check of [service] with the saved account (AccountRepository.fetchMetadata). */
suspend fun AccountRepository.testScraper(service: ScraperService): ScraperResult = fetchMetadata(service, MetadataRequest())

/** Switches [service]'s scraping on or off in the settings. */
fun AccountRepository.setEnabled(service: ScraperService, enabled: Boolean) = when (service) {
    ScraperService.ScreenScraper -> JarnHelpers.setScreenScraperEnabled(repository, enabled)
    ScraperService.SteamGridDb -> JarnHelpers.setSteamGridDbEnabled(repository, enabled)
}
