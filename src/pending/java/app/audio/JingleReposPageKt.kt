/*
 * Draws a Compose page that lists audio repositories and shows one modal sheet or dialog at a time
 * over that list. The list comes from combining repo statuses loaded once from the
 * PlaybackController with the stored added and downloaded settings flows, merged by mergeRepos. A
 * single nullable `sheet` state selects the overlay, and RepoSheetHost turns it into the matching
 * keyboard sheet, results sheet, confirm dialog or actions sheet. Callbacks from those overlays
 * either set `sheet` to the next state or call the controller and then clear `sheet`. Searching
 * runs in a coroutine and reports its results by setting `sheet` again.
 */
@file:JvmName("JingleReposPageKt")

package app.audio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.PlaybackController
import app.canvas.CanvasModalSheet
import app.ui.compose.ScreenActionsLambda
import app.faq.UtilityConfirmDialog
import app.ui.settings.SettingsRow
import brian.home.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@Composable
public fun JarnJingleReposPage(
    playback: PlaybackController,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // Repo statuses from the controller merged with the stored repo settings.
    val reposFlow = remember(playback) {
        // The settings are read once for each controller, because this block only runs again when
        // `playback` changes.
        val settings = playback.settings.get()
        val probe = { playback.probeRepos() }
        // Statuses are loaded once per collection. Later emissions come only from changes to the
        // added or downloaded settings, and each one is merged again with that same status list.
        combine(
            flow { emit(playback.loadRepoStatuses(probe)) }.distinctUntilChanged(),
            settings.addedRepos,
            settings.downloadedRepos,
        ) { statuses, added, downloaded -> mergeRepos(statuses, added, downloaded) }
    }
    // Until every combined source has emitted, the page shows this empty list.
    val repos by reposFlow.collectAsState(initial = emptyList())
    val download by playback.currentDownload.collectAsState()
    // A null value means no overlay is open. Because there is one state, opening any sheet
    // replaces the one before it.
    var sheet by remember { mutableStateOf<JarnJingleRepoRemoval?>(null) }
    var searching by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Remembered without keys so the same lambda instance is kept across recompositions, which
    // keeps it stable when used as a remember key in RepoSheetHost.
    val dismiss: () -> Unit = remember { { sheet = null } }
    val onSearch: (String) -> Unit = remember(scope, playback) {
        { query ->
            dismiss()
            // This flag disables the Search button until the results arrive, so a second search
            // can't start while one is running.
            searching = true
            // The coroutine belongs to the composition scope, so it is cancelled if this page
            // leaves the composition.
            scope.launch {
                val results = playback.searchRepos(query)
                searching = false
                // This replaces whatever sheet was opened while the search ran.
                sheet = SearchResults(results)
            }
        }
    }
    // The Box stacks RepoSheetHost over the page content.
    Box(modifier = modifier.fillMaxSize()) {
        val title = stringResource(R.string.calvivio_audio_repos)
        ModalSheet(title, onBack) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row {
                    TextButton(onClick = { sheet = AddRepo }) {
                        Text(stringResource(R.string.calvivio_audio_repo_add_label))
                    }
                    TextButton(onClick = { sheet = SearchRepo }, enabled = !searching) {
                        Text(stringResource(R.string.calvivio_audio_repo_search_label))
                    }
                }
                // Each row gets the current download only when its slug matches, so at most one
                // row shows progress.
                repos.forEach { repo ->
                    RepoRow(
                        repo = repo,
                        download = download?.takeIf { it.slug == repo.slug },
                        onClick = { sheet = Actions(repo.slug) },
                    )
                }
            }
        }
        RepoSheetHost(
            sheet = sheet,
            repos = repos,
            download = download,
            playback = playback,
            onSearch = onSearch,
            onAction = remember { { next: JarnJingleRepoRemoval -> sheet = next } },
            onDismiss = dismiss,
        )
    }
}

@Composable
private fun RepoSheetHost(
    sheet: JarnJingleRepoRemoval?,
    repos: List<JarnJingleRepo>,
    download: JarnJingleDownload?,
    playback: PlaybackController,
    onSearch: (String) -> Unit,
    onAction: (JarnJingleRepoRemoval) -> Unit,
    onDismiss: () -> Unit,
) {
    // Both the add keyboard and the results sheet use this callback. It closes the sheet before
    // asking the controller to add the slug.
    val onAdd: (String) -> Unit = remember(onDismiss, playback) {
        { slug ->
            onDismiss()
            playback.addRepo(slug)
        }
    }
    // `remember` is called above this early return so the composition slot order stays the same
    // whether or not a sheet is open.
    val current = sheet ?: return
    when (current) {
        AddRepo -> AudioKeyboardSheet(
            title = stringResource(R.string.calvivio_audio_repo_add_label),
            onSubmit = onAdd,
            onDismiss = onDismiss,
        )
        SearchRepo -> AudioKeyboardSheet(
            title = stringResource(R.string.calvivio_audio_repo_search_label),
            onSubmit = onSearch,
            onDismiss = onDismiss,
        )
        is SearchResults -> RepoResultsSheet(
            items = current.items,
            repos = repos,
            onAdd = onAdd,
            onDismiss = onDismiss,
        )
        is ConfirmRemoveSlug -> UtilityConfirmDialog(
            visible = true,
            title = stringResource(R.string.calvivio_audio_repo_remove_title),
            text = stringResource(R.string.calvivio_audio_repo_remove_message, current.slug),
            confirmLabel = stringResource(R.string.calvivio_audio_remove),
            onDismiss = onDismiss,
            onConfirm = remember(current, playback, onDismiss) {
                {
                    playback.removeRepo(current.slug)
                    // Closing only after removeRepo runs means the dialog stays shown until the
                    // call returns.
                    onDismiss()
                }
            },
        )
        is Actions -> {
            // If the repo is no longer in the list, nothing is drawn, but `sheet` stays set to
            // Actions until something else changes it.
            val repo = repos.firstOrNull { it.slug == current.slug } ?: return
            RepoActionsSheet(
                repo = repo,
                download = download,
                playback = playback,
                onAction = onAction,
                onDismiss = onDismiss,
            )
        }
    }
}

@Composable
private fun RepoResultsSheet(
    items: List<JarnJingleSearchResult>,
    repos: List<JarnJingleRepo>,
    onAdd: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Focus only goes to this requester when there are items, because an empty list has no row to
    // attach it to.
    val first = remember { FocusRequester() }
    val title = stringResource(R.string.calvivio_audio_repo_results)
    CanvasModalSheet(
        title = title,
        focusTarget = if (items.isEmpty()) null else first,
        onDismiss = onDismiss,
    ) {
        RepoRowsContent(items = items, repos = repos, first = first, onAdd = onAdd)
    }
}

@Composable
private fun RepoActionsSheet(
    repo: JarnJingleRepo,
    download: JarnJingleDownload?,
    playback: PlaybackController,
    onAction: (JarnJingleRepoRemoval) -> Unit,
    onDismiss: () -> Unit,
) {
    val first = remember { FocusRequester() }
    CanvasModalSheet(
        title = repo.name ?: repo.slug,
        focusTarget = first,
        onDismiss = onDismiss,
    ) {
        // `playing` is true only when the active download is for this repo. `deletable` also
        // requires that no download is running for any repo.
        ScreenActionsLambda(
            playing = download?.slug == repo.slug,
            repo = repo,
            playback = playback,
            onDismiss = onDismiss,
            first = first,
            deletable = RepoNames.fileNameFor(repo.slug) != null && download == null,
            onAction = onAction,
        )
    }
}

@Composable
internal fun RepoRow(
    repo: JarnJingleRepo,
    download: JarnJingleDownload?,
    onClick: () -> Unit,
) {
    // Checked in order: an active download wins, then the offline state, then a known entry count,
    // otherwise unreachable. For example, a progress of 0.374 becomes 37, because toInt truncates.
    val status = when {
        download != null -> stringResource(
            R.string.calvivio_audio_repo_downloading,
            (download.progress * 100).toInt(),
        )
        repo.downloaded -> stringResource(R.string.calvivio_audio_repo_offline)
        repo.entryCount != null -> stringResource(R.string.calvivio_audio_repo_online, repo.entryCount)
        else -> stringResource(R.string.calvivio_audio_repo_unreachable)
    }
    // The supporting line formats the slug together with the status chosen above.
    SettingsRow(
        title = repo.name ?: repo.slug,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        supporting = stringResource(R.string.calvivio_audio_repo_supporting, repo.slug, status),
    )
}

val SHEET_WIDTH = 280.dp
