/*
 * Renders the ES-DE import step of the first-run flow as Compose functions that read the
 * importer's ImportState and choose strings, buttons and a summary card from it. esdeStep draws
 * the title and then one status line or card for the current state. esdePrimaryButton and
 * esdeNotNow read the importer through ComposeStateHolder.pendingState instead of taking it as a
 * parameter, so each shows its default form until that holder is filled. esdeOfferEffect passes a
 * remembered importer to FirstRunStateHolder.onEsdeOffered, and buttonTextRes maps the same states
 * to the primary button's label.
 */
package firstrun

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import app.editor.ButtonStyle
import app.editor.JarnText
import app.editor.JarnButton
import app.ixtelor.theme.JarnTheme
import app.library5.LibraryThemeListDefaults
import app.settings2.ColorSpec
import app.settings2.ComposeStateHolder
import app.settings2.ImportState
import app.settings2.JarnEsdeImportSummaryCard
import app.settings2.RefocusAfterFileAccess
import app.settings2.WatchJarnEsdeImport
import app.settings2.esdeImportProgressText
import app.settings2.rememberJarnEsdeImporter
import brian.home.R

/**
 * Done gives the next-step label, AwaitingPermission and ColorSpec give retry, and every other
 * state, null included, gives the bring label; a null state before any import, for example, yields
 * calvivio_esde_import_bring.
 */
fun buttonTextRes(state: ImportState?): Int = when (state) {
    is ImportState.Done -> R.string.calvivio_first_run_next
    ImportState.AwaitingPermission, ColorSpec -> R.string.calvivio_esde_import_retry
    else -> R.string.calvivio_esde_import_bring
}

@Composable
fun esdeBody(text: String) {
    val typo = JarnTheme.type
    val colors = JarnTheme.colors
    JarnText(text, typo.body, colors.body)
}

@Composable
fun esdeLine(res: Int) = esdeBody(stringResource(res))

/** One explicit opt-out for the step, until `Done`. */
@Composable
fun esdeNotNow(controller: FirstRunController) {
    // Once the import is Done the opt-out is left out entirely, leaving only the primary button.
    if (ComposeStateHolder.pendingState.value?.state is ImportState.Done) return
    JarnButton(
        stringResource(R.string.calvivio_esde_import_not_now),
        onClick = { controller.notNow() },
        modifier = Modifier.fillMaxWidth(),
        style = ButtonStyle.Secondary,
    )
}

/**
 * Hands the importer to [stateHolder] once one exists, keyed on the importer,
 * on whether the library already holds games, and on [enabled].
 */
@Composable
fun esdeOfferEffect(stateHolder: FirstRunStateHolder, enabled: Boolean) {
    // Without an importer the effect is never launched, so the state holder is offered nothing.
    val compose = rememberJarnEsdeImporter() ?: return
    // True as soon as any system reports a positive count; an empty systems list gives false.
    val hasGames = LibraryThemeListDefaults.current().library.systems.any { it.count > 0 }
    // A change in any of these three keys cancels and relaunches the effect, which calls
    // onEsdeOffered again.
    LaunchedEffect(compose, hasGames, enabled) {
        stateHolder.onEsdeOffered(compose, hasGames, enabled)
    }
}

@Composable
fun esdePrimaryButton(
    controller: FirstRunController,
    primaryFocus: FocusRequester,
    buttonModifier: Modifier,
) {
    val compose = ComposeStateHolder.pendingState.value
    val state = compose?.state
    // Only the Error state switches the button to its error style.
    val errored = state is ImportState.Error
    // Re-requests the button's focus after the file access round trip.
    compose?.let { RefocusAfterFileAccess(it, primaryFocus) }
    // Frees the requester's focus when the button leaves composition or a different primaryFocus
    // is passed in.
    DisposableEffect(primaryFocus) {
        onDispose { primaryFocus.freeFocus() }
    }
    // Progress text while the import reports one, otherwise the label for the current state.
    val label = state?.let { esdeImportProgressText(it) }
        ?: stringResource(buttonTextRes(state))
    JarnButton(label, controller::primary, modifier = buttonModifier.focusRequester(primaryFocus),
        error = errored)
}

/** First-run step that imports from ES-DE: the title, then the importer's current status. */
@Composable
internal fun esdeStep() {
    val compose = rememberJarnEsdeImporter()
    esdeTitle()
    // The title is drawn even when no importer exists; only the status body is skipped then.
    compose ?: return
    WatchJarnEsdeImport(compose)
    when (val state = compose.state) {
        is ImportState.Done -> JarnEsdeImportSummaryCard(state.summary, null)
        ImportState.AwaitingPermission -> esdeLine(R.string.calvivio_esde_import_no_access)
        ColorSpec -> esdeLine(R.string.calvivio_esde_import_failed)
        else -> {
            // Without a readable detection the "found but couldn't read" line replaces the counts.
            val detection = compose.result.value
            esdeBody(
                if (detection != null && detection.hasFileAccess) {
                    // The count is passed twice: the first picks the plural form, the second fills
                    // the format argument, so 1 game uses the singular form with 1 in it.
                    val gamesText = pluralStringResource(
                        R.plurals.calvivio_esde_import_count_games, detection.games, detection.games)
                    val favoritesText = pluralStringResource(
                        R.plurals.calvivio_esde_import_count_favorites,
                        detection.favorites,
                        detection.favorites,
                    )
                    stringResource(R.string.calvivio_esde_import_found, gamesText, favoritesText)
                } else stringResource(R.string.calvivio_esde_import_found_unread))
        }
    }
}

@Composable
fun esdeTitle() {
    val title = stringResource(R.string.calvivio_esde_import_title)
    val typo = JarnTheme.type
    val colors = JarnTheme.colors
    JarnText(title, typo.heading, colors.title, maxLines = 2)
}
