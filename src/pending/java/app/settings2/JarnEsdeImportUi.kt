/*
 * Compose pieces for an Esde import flow: a modal notice host, a summary card, progress and
 * last-import text, and helpers that move focus back once a dialog closes or a file-access step
 * advances. All of them work around a StoragePermissionModel that rememberJarnEsdeImporter builds
 * once and caches in EsdeImportNotices. The notice host then reuses it and calls onResumed on
 * every lifecycle resume. It shows its dialog only while the importer's pending request equals the
 * host's own CompanionMode. WatchJarnEsdeImport ties startWatching and stopWatching to the
 * composition, so watching lasts only while that composable is on screen.
 */
@file:JvmName("JarnEsdeImportUi")

package app.settings2

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import bridge.getLibrarySetup
import app.esde.EsdeImportSummary
import app.input.CompanionMode
import app.input.DialogType
import app.input.JarnInputLayer
import app.ixtelor.theme.JarnTheme
import app.ixtelor.ui.JarnAlertDialog
import app.editor.JarnSurface
import app.editor.JarnText
import compose.lambda.ImportJob
import brian.home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Highlighted lines get the strong label style and accent colour; all others use the caption style
 * and muted colour.
 */
@Composable
internal fun EsdeSummaryLine(
    text: String,
    highlighted: Boolean,
) {
    JarnText(
        text = text,
        style = if (highlighted) JarnTheme.type.labelStrong else JarnTheme.type.caption,
        color = if (highlighted) JarnTheme.colors.accent else JarnTheme.colors.muted,
    )
}

@Composable
fun JarnEsdeImportNoticeHost(companionMode: CompanionMode) {
    // If no importer can be built, the host draws nothing and registers no resume observer.
    val importer = rememberJarnEsdeImporter() ?: return
    val activity = LocalActivity.current
    ResumeEffect(importer::onResumed)

    val notice = importer.pendingRequest.value
    // The dialog and input focus belong to this host only when the pending request is exactly its
    // companionMode; any other value, including null, leaves it unfocused.
    val focused = notice == companionMode
    // When focused goes from true to false, focus is handed back to the importer's stored
    // requester, if there is one.
    RefocusAfterClose(importer.requester.value, focused)

    // The input layer stays composed in every case; the focused flag alone decides whether it
    // takes keys and whether the dialog is drawn.
    JarnInputLayer(
        type = DialogType.Modal,
        focused = focused,
        onAction = importer::onNoticeKey,
    ) {
        if (focused) {
            JarnAlertDialog(
                title = stringResource(R.string.calvivio_esde_import_notice_title),
                message = stringResource(R.string.calvivio_esde_import_notice_body),
                confirmLabel = stringResource(R.string.calvivio_esde_import_notice_action),
                onConfirm = { importer.requestFileAccess(activity) },
                onDismiss = importer::dismissNotice,
            )
        }
    }
}

@Composable
fun JarnEsdeImportSummaryCard(
    summary: EsdeImportSummary,
    modifier: Modifier = Modifier,
) {
    JarnSurface(modifier = modifier.fillMaxWidth()) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(14.dp),
        ) {
            // Each count is passed twice: once to pick the plural form and once as the format
            // argument.
            EsdeSummaryLine(
                text = pluralStringResource(
                    R.plurals.calvivio_esde_import_count_games,
                    summary.gamesUpdated,
                    summary.gamesUpdated,
                ),
                highlighted = true,
            )
            EsdeSummaryLine(
                text = pluralStringResource(
                    R.plurals.calvivio_esde_import_count_favorites,
                    summary.favoritesAdded,
                    summary.favoritesAdded,
                ),
                highlighted = false,
            )
            // Games and favourites lines appear even at zero, but the collections line appears
            // only for a positive count.
            if (summary.collectionsFound > 0) {
                EsdeSummaryLine(
                    text = pluralStringResource(
                        R.plurals.calvivio_esde_import_count_collections,
                        summary.collectionsFound,
                        summary.collectionsFound,
                    ),
                    highlighted = false,
                )
            }
        }
    }
}

@Composable
private fun RefocusAfterClose(
    requester: FocusRequester?,
    focused: Boolean,
) {
    // Kept across recompositions so that only a true-to-false change of focused triggers a
    // refocus; an initial false does not.
    val wasFocused = remember { mutableStateOf(false) }
    LaunchedEffect(focused) {
        if (!focused && wasFocused.value) {
            repeat(2) { requester?.requestFocus() }
        }
        // Stored after the check, so the next change is compared with this value.
        wasFocused.value = focused
    }
}

@Composable
internal fun RefocusAfterFileAccess(
    importer: StoragePermissionModel,
    requester: FocusRequester,
) {
    // Reading intValue during composition restarts the effect on each step change; any positive
    // step requests focus, while zero or below does nothing.
    val step = importer.step.intValue
    LaunchedEffect(step) {
        if (step > 0) {
            repeat(2) { requester.requestFocus() }
        }
    }
}

@Composable
private fun ResumeEffect(onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if it changes, the observer is removed from the old lifecycle before one
    // is added to the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) onResume()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun WatchJarnEsdeImport(
    importer: StoragePermissionModel,
    showNotice: Boolean = false,
) {
    // A change of importer or showNotice disposes the old effect first, so stopWatching runs
    // before startWatching is called again.
    DisposableEffect(importer, showNotice) {
        importer.startWatching(showNotice)
        onDispose {
            importer.stopWatching()
        }
    }
}

@Composable
internal fun esdeImportProgressText(state: HeldArtDecoder): String? {
    // Only an ErrorState carries progress; every other state yields null and no text.
    val progress = (state as? ErrorState)?.progress ?: return null
    // The plural form follows total, and the shown position is done + 1 capped at total, e.g. done
    // 2 of 5 reads 3 of 5, and done 5 of 5 stays 5.
    return pluralStringResource(
        R.plurals.calvivio_esde_import_progress,
        progress.total,
        minOf(progress.done + 1, progress.total),
        progress.total,
    )
}

@Composable
internal fun esdeLastImportText(summary: EsdeImportSummary): String {
    val games = pluralStringResource(
        R.plurals.calvivio_esde_import_count_games,
        summary.gamesUpdated,
        summary.gamesUpdated,
    )
    val favorites = pluralStringResource(
        R.plurals.calvivio_esde_import_count_favorites,
        summary.favoritesAdded,
        summary.favoritesAdded,
    )
    // With zero collections the shorter template is used; otherwise the collections count fills a
    // third argument.
    return if (summary.collectionsFound == 0) {
        stringResource(R.string.calvivio_esde_import_last, games, favorites)
    } else {
        stringResource(
            R.string.calvivio_esde_import_last_with_collections,
            games,
            favorites,
            pluralStringResource(
                R.plurals.calvivio_esde_import_count_collections,
                summary.collectionsFound,
                summary.collectionsFound,
            ),
        )
    }
}

@Composable
internal fun rememberJarnEsdeImporter(): StoragePermissionModel? {
    val context = LocalContext.current
    // The block reruns only when the context changes, and even then the cached importer is
    // returned if one exists.
    return remember(context) {
        // One importer is shared through EsdeImportNotices and created only when none exists yet.
        EsdeImportNotices.cachedImporter.value?.let { return@remember it }
        // Without a library setup nothing is cached, so the block tries again the next time it
        // reruns.
        val setup = getLibrarySetup(context) ?: return@remember null
        val container = ImportJob(setup)
        // A SupervisorJob keeps one failed child coroutine from cancelling the others started in
        // this scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val prefs = EsdeImportNotices::noticeIfUnseen
        StoragePermissionModel(
            container = container,
            scope = scope,
            prefs = prefs,
        ).also { importer ->
            EsdeImportNotices.cachedImporter.value = importer
        }
    }
}
