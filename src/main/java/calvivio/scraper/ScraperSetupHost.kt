/*
 * Hosts the scraper setup dialog, showing the sheet only while DialogState is visible and the
 * application supplies an account repository, and closing the dialog otherwise. The sheet keeps
 * the wizard, banner and discard-prompt flags in remembered state. Back presses go through
 * handleBackPress, which unwinds one layer per press.
 */
package calvivio.scraper

import app.accounts.AccountRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.library.GameRepository
import app.input.DialogType
import app.input.JarnInputLayer
import metadata.ScrapeInProgress
import brirevan.helpers.HomeUtils

@Composable
internal fun scraperSetupHost(
    page: GameRepository,
) {
    scraperFocusReturn()
    // Closes the dialog when this host leaves composition, so DialogState does not stay open
    // without a host.
    DisposableEffect(Unit) {
        onDispose { DialogState.setOpen(false) }
    }
    val visible by DialogState.visible

    // While hidden, the sheet leaves composition, so its remembered wizard is rebuilt on the next
    // open.
    if (!visible) return

    val context = LocalContext.current
    // Recomputed only when the context changes; null when the application does not implement
    // DependencyProvider.
    val scraper = remember(context) {
        val app = context.applicationContext
        if (app is DependencyProvider) app.accountRepository else null
    }

    if (scraper == null) {
        // Closes the dialog from an effect, once, instead of during composition.
        LaunchedEffect(Unit) {
            DialogState.setOpen(false)
        }
        return
    }

    scraperSheet(scraper, page)
}

@Composable
internal fun scraperDiscardDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    JarnInputLayer(
        DialogType.Modal,
        onCancel = { onDismiss() },
    ) {
        DialogContent(
            title = "You have unfinished changes",
            message = "Your current scraper setup will be lost if you leave now.",
            confirmText = "Discard",
            cancelText = "Keep editing",
            requestConfirmFocus = true,
            onConfirm = onConfirm,
            onCancel = onDismiss,
        )
    }
}

@Composable
internal fun scraperFocusReturn() {
    val visible = DialogState.visible.value
    val wasVisible = remember { mutableStateOf(false) }
    // Reruns on each visibility change: wasVisible becomes true on show and false on the first
    // hide after that.
    LaunchedEffect(visible) {
        if (visible) {
            wasVisible.value = true
        } else if (wasVisible.value) {
            wasVisible.value = false
        }
    }
}

// Back handling: closes the discard prompt, then the banner, then steps back through the wizard.
internal fun handleBackPress(
    state: MutableState<ScraperWizard?>,
    dirty: MutableState<Boolean>,
    discard: MutableState<BannerKind?>,
    scraper: AccountRepository,
) {
    val wizard = state.value
    // dirty receives scraperSheet's discard-prompt flag and discard receives its banner, so the
    // prompt closes first, then the banner.
    if (dirty.value) {
        dirty.value = false
        return
    }
    if (discard.value != null) {
        discard.value = null
        return
    }
    if (wizard == null) {
        DialogState.setOpen(false)
        return
    }
    val step = wizard.step
    // Moves one entry back in ScraperStep order and hides errors; ordinal 2 goes to entries[1].
    if (step != ScraperStep.Source) {
        state.value = wizard.copy(
            step = ScraperStep.entries[(step.ordinal - 1).coerceAtLeast(0)],
            showErrors = false,
        )
        return
    }
    // Leaving the first step closes quietly only when no credential was entered and the selection
    // matches the starting one.
    if (wizard.screenScraperUser == null && wizard.screenScraperPassword == null && wizard.steamGridDbKey == null) {
        // Nothing was changed on the first step, so leaving needs no confirmation.
        if (ScraperSelection(
                wizard.sources,
                wizard.media,
                wizard.overwriteExisting,
                wizard.onlyMissing,
            ) == wizard.initialSelection
        ) {
            state.value = null
            // Clearing the wizard is enough when scraping is configured; an unconfigured scraper
            // also closes the dialog.
            if (!scraper.currentState().isConfigured) {
                DialogState.setOpen(false)
            }
            return
        }
    }
    dirty.value = true
}

@Composable
internal fun scraperSheet(
    scraper: AccountRepository,
    page: GameRepository,
) {
    val appState by scraper.state.collectAsState(scraper.currentState())
    val sheetState by page.uiState.collectAsState()
    // Computed once per entry into composition: no wizard when already configured or a scrape is
    // running, otherwise a fresh one from the config.
    val wizard = remember {
        val config = scraper.currentState()
        mutableStateOf<ScraperWizard?>(
            if (config.isConfigured || page.uiState.value is ScrapeInProgress) null
            else HomeUtils.createWizard(config)
        )
    }
    val banner = remember {
        mutableStateOf<BannerKind?>(null)
    }
    val showDiscard = remember {
        mutableStateOf(false)
    }

    JarnInputLayer(
        DialogType.Modal,
        onCancel = { handleBackPress(wizard, showDiscard, banner, scraper) },
    ) {
        ScraperSheetContent(
            scraper = scraper,
            wizard = wizard,
            showDiscard = showDiscard,
            banner = banner,
            page = page,
            appState = appState,
            sheetState = sheetState,
        )
    }
}
