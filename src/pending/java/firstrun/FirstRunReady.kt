/*
 * Builds the first-run "ready" step, a list of status rows (library, ES-DE import, art, favorites,
 * canvas, plus rows from registered providers) that each fade in with a check or an action button.
 * FirstRunReadyStep reads the library counts, wraps them with the controller's skip callback in a
 * ReadyContext and passes that to rememberReadyRows. rememberReadyRows merges and sorts the rows.
 * A row builder returns null when its row should not appear. The step then picks the first row as
 * the focus target and publishes it through LocalReadyFocus after each composition, so the host
 * can move focus onto that row's action button.
 */
package firstrun

import android.os.Environment
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.art.artSourceOf
import app.canvas.canvasStoreOf
import app.editor.JarnButton
import app.editor.ButtonStyle as JarnButtonStyle
import app.editor.JarnText
import app.esde.EsdeImportEffects
import app.esde.EsdeImported
import app.esde.EsdeNoAccess
import app.esde.esdeActionLabel
import app.esde.rememberEsdeImporter
import app.ixtelor.theme.JarnTheme
import app.calvivio.ui.artProgressRow
import app.calvivio.ui.feColors
import app.calvivio.ui.feSpace
import app.calvivio.ui.feType
import app.nav.LocalNavMode
import app.util2.CommonUtils
import brian.home.R

// Size of the check icon shown in front of a ready row.
val rowPadding = 20.dp

/**
 * Defaults to null, so without a provider the step publishes no focus target and each row keeps
 * its own requester.
 */
val LocalReadyFocus = staticCompositionLocalOf<ReadyFocus?> { null }

/**
 * Draws a check tinted with the accent color when done and with the default item color otherwise.
 * The content description is set only when done, so a pending check has no spoken label.
 */
@Composable
fun FirstRunReadyCheck(done: Boolean) {
    val colors = JarnTheme.colors
    val doneLabel = stringResource(R.string.calvivio_ready_done)
    Image(
        painter = painterResource(R.drawable.ic_jarn_check),
        contentDescription = if (done) doneLabel else null,
        modifier = Modifier.size(rowPadding),
        colorFilter = ColorFilter.tint(if (done) colors.accent else colors.defaultItem),
    )
}

@Composable
fun FirstRunReadyRowItem(row: ReadyRow, entrance: RowEntrance, focusRequester: FocusRequester?) {
    // The fade starts at 0 and animates once when the row enters composition. Because the step
    // wraps each row in key(row.key), a row that stays in the list keeps its finished fade, and
    // only rows with new keys fade in.
    val fade = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        fade.animateTo(1f, tween(durationMillis = entrance.durationMillis, delayMillis = entrance.delayMillis))
    }
    // Alpha is read inside the graphicsLayer block, so each animation frame updates the layer
    // instead of recomposing the column.
    Column(
        modifier = Modifier.fillMaxWidth().graphicsLayer { alpha = fade.value },
        verticalArrangement = Arrangement.spacedBy(feSpace().small),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(feSpace().medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Rows that still wait for an action show their button instead of the check.
            if (row.done || !row.hasAction) {
                // A done row shows a check in the accent color even when it also has an action. A
                // row with no action that is not done shows a check in the default color.
                FirstRunReadyCheck(row.done)
            }
            JarnText(row.text, feType().body, feColors().text, Modifier.weight(1f))
            if (row.hasAction) {
                // A null label becomes empty text, and a null onAction makes the click do nothing.
                // The focus requester goes only on this button, so only a row with an action can
                // take focus.
                JarnButton(
                    text = row.actionLabel ?: "",
                    onClick = { row.onAction?.invoke() },
                    modifier = focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier,
                    style = JarnButtonStyle.Secondary,
                )
            }
        }
        // The secondary button shows only while the row is not done and has both a label and a
        // handler.
        if (row.secondaryLabel != null && row.onSecondary != null && !row.done) {
            JarnButton(
                text = row.secondaryLabel,
                onClick = row.onSecondary,
                style = JarnButtonStyle.Secondary,
            )
        }
    }
}

@Composable
fun FirstRunReadyStep(backUnlocked: Boolean, controller: FirstRunController) {
    // True when at least one system has one or more games. The counts are read again on every
    // composition.
    val hasLibrary = CommonUtils.get().library.counts.any { it.gameCount > 0 }
    // Keyed on hasLibrary and controller, so the row builders get the same context object until
    // one of those changes.
    val readyContext = remember(hasLibrary, controller) {
        ReadyContext(hasLibrary = hasLibrary, skipToLook = controller::skipToLook)
    }
    val rows = rememberReadyRows(readyContext)
    // Only the first row after sorting can be the target, and only if it asks for first focus and
    // has an action. Otherwise the target is null, which clears any earlier target.
    val focusTarget = rows.firstOrNull()?.takeIf { it.focusFirst && it.hasAction }
    val readyFocus = LocalReadyFocus.current
    // SideEffect runs after each successful composition, so the shared target always matches the
    // rows just drawn.
    SideEffect { readyFocus?.target = focusTarget }

    FirstRunStepHeader(
        R.string.calvivio_ready_title,
        if (backUnlocked) R.string.calvivio_ready_screens else R.string.calvivio_ready_screens_single,
    )
    Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.medium)) {
        rows.forEachIndexed { index, row ->
            key(row.key) {
                // With reduced motion every row fades in over 120 ms at once. Otherwise the rows
                // are staggered, so index 2 starts at 160 ms and finishes at 320 ms.
                val entrance = if (JarnTheme.motion.reduced) RowEntrance(0, 120) else RowEntrance(index * 80, 160)
                // The target row gets the shared requester from ReadyFocus. Every other row uses
                // its own requester, which may be null.
                val focusRequester = readyFocus?.requester?.takeIf { row === focusTarget } ?: row.focusRequester
                FirstRunReadyRowItem(row, entrance, focusRequester)
            }
        }
    }
    android.support.v4.media.session.c()
    FirstRunSwitchBackNote()
}

@Composable
fun FirstRunSwitchBackNote() {
    JarnText(
        stringResource(R.string.calvivio_ready_switch_back),
        JarnTheme.type.hint,
        JarnTheme.colors.defaultItem,
    )
}

@Composable
private fun rememberReadyRows(context: ReadyContext): List<ReadyRow> {
    // listOfNotNull drops each builder that returned null. libraryRow always returns a row.
    val builtIn = listOfNotNull(
        libraryRow(context),
        esdeImportReadyRow(context.hasLibrary),
        artRow(),
        favoritesRow(),
        canvasRow(),
    )
    // key(rowKey) ties each provider's remembered state to its key and not to its position in the
    // registry.
    val registered = ReadyRowRegistry.providers.mapNotNull { (rowKey, provider) ->
        key(rowKey) { provider.row(context) }
    }
    // Registered rows replace built-in rows with the same key.
    val registeredKeys = registered.mapTo(HashSet()) { it.key }
    // Rows sort by order, then by key, so library (0) comes before art (10), ES-DE import (15),
    // favorites (20) and canvas (30).
    return (builtIn.filter { it.key !in registeredKeys } + registered)
        .sortedWith(compareBy({ it.order }, { it.key }))
}

@Composable
private fun libraryRow(context: ReadyContext): ReadyRow {
    val systems = CommonUtils.get().library.counts
    // Without a library, the row offers an add-folder action and a link that calls the
    // controller's skipToLook.
    if (!context.hasLibrary) {
        return ReadyRow(
            key = "games-folder",
            text = stringResource(R.string.calvivio_ready_no_games),
            isDone = false,
            actionLabel = stringResource(R.string.calvivio_setup_add_folder),
            onAction = {},
            linkLabel = stringResource(R.string.calvivio_ready_skip_apps),
            onLink = context.skipToLook,
        )
    }
    // systems.size also counts systems with zero games. For example, counts of 10, 0 and 5 give 3
    // systems and 15 games.
    val games = systems.sumOf { it.gameCount }
    val text = stringResource(
        R.string.calvivio_first_run_existing_counts,
        pluralStringResource(R.plurals.calvivio_first_run_existing_systems, systems.size, systems.size),
        pluralStringResource(R.plurals.calvivio_first_run_existing_games, games, games),
    )
    return ReadyRow(key = "library", text = text, isDone = true, order = 0)
}

@Composable
private fun esdeImportReadyRow(hasLibrary: Boolean): ReadyRow? {
    // The row is hidden when there is no importer, no library, no detection result yet, no ES-DE
    // install, or a finished scan that found no games. An install that has not been scanned still
    // shows the row.
    val importer = rememberEsdeImporter() ?: return null
    if (!hasLibrary) return null
    val detection = importer.detection.value ?: return null
    if (!detection.installed || (detection.scanned && detection.gameCount <= 0)) return null
    // The import effects are registered only after the row has qualified to appear.
    EsdeImportEffects(importer)
    val state = importer.state
    val navMode = LocalNavMode.current
    // The same remembered requester is passed to importer.start together with the nav mode, and it
    // also serves as the row's own focus.
    val focusRequester = remember { FocusRequester() }
    val text = stringResource(
        if (state == EsdeNoAccess) R.string.calvivio_esde_import_no_access else R.string.calvivio_esde_import_ready_row,
    )
    val done = state is EsdeImported
    // Uses the label from esdeActionLabel when it returns one, and otherwise the string resource
    // for the state.
    val actionLabel = esdeActionLabel(state) ?: stringResource(esdeActionLabelRes(state))
    return ReadyRow(
        key = "esde-import",
        text = text,
        isDone = done,
        actionLabel = actionLabel,
        onAction = { importer.start(navMode, focusRequester) },
        order = 15,
        focus = focusRequester,
    )
}

@Composable
private fun artRow(): ReadyRow? {
    val context = LocalContext.current
    // A null art source hides the row. The source is looked up again only when the context
    // changes.
    val source = remember(context) { artSourceOf(context) } ?: return null
    // Hidden gives no row. Scanning, Scraping and Ready all show a progress row built from their
    // summary. Missing asks for media access and counts as done once the app is the external
    // storage manager, which is checked on each composition.
    return when (val status = rememberArtStatus(source)) {
        ArtStatus.Hidden -> null
        is ArtStatus.Scanning -> artProgressRow(status.summary)
        is ArtStatus.Scraping -> artProgressRow(status.summary)
        is ArtStatus.Ready -> artProgressRow(status.summary)
        ArtStatus.Missing -> ReadyRow(
            key = "art",
            text = stringResource(R.string.calvivio_ready_art_none),
            isDone = Environment.isExternalStorageManager(),
            actionLabel = stringResource(R.string.calvivio_first_run_media_access),
            onAction = rememberMediaAccessAction(),
            order = 10,
        )
    }
}

@Composable
private fun favoritesRow(): ReadyRow? {
    val count = CommonUtils.get().favorites.items.size
    // The favorites row appears only when there is at least one favorite, and its text uses the
    // plural form for that count.
    if (count == 0) return null
    return ReadyRow(
        key = "favorites",
        text = pluralStringResource(R.plurals.calvivio_ready_favorites, count, count),
        isDone = true,
        order = 20,
    )
}

@Composable
private fun canvasRow(): ReadyRow? {
    val context = LocalContext.current
    val canvas = remember(context) { canvasStoreOf(context) } ?: return null
    // The value starts as false, so the canvas row stays hidden until hasItems reports items. The
    // check runs again only when the canvas store changes.
    val hasCanvas = produceState(false, canvas) { value = canvas.hasItems() }.value
    if (!hasCanvas) return null
    return ReadyRow(
        key = "canvas",
        text = stringResource(R.string.calvivio_ready_canvas),
        isDone = true,
        order = 30,
    )
}
