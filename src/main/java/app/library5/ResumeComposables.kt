/*
 * Compose pieces for the resume area: a shelf of other recent games, a facts card and a resume
 * button for one game, and a dialog for a game whose file is missing. File status comes from the
 * probe held in GameEvents.resumeModel.pendingSelection. It is computed asynchronously through
 * produceState, so it starts as null or an empty set until the probe answers. Pressing resume on a
 * missing game stores the game and the current screen mode in LibraryUiState. ResumeMissingDialog
 * reads both and appears only on the matching screen, and both of its buttons call
 * LibraryUiState.dismiss.
 */
@file:JvmName("ResumeComposables")
package app.library5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.bridge.AppHelpers
import app.editor.ButtonStyle
import app.editor.JarnText
import app.editor.JarnButton
import app.editor.JarnDialog
import app.editor.StatComponents
import app.esde2.ReconnectState
import app.game.flow.GameFileStatus
import app.game.flow.LaunchState
import app.input.CompanionMode
import app.input.LocalJarnScreen
import app.ixtelor.theme.DefaultJarnTypography
import app.ixtelor.theme.JarnTheme
import app.launcher.JarnHelpers
import brian.home.R
import java.util.Calendar
import java.util.TimeZone

@Composable
fun NowAlsoRecent(coverSize: Float) {
    val model = GameEvents.resumeModel
    val probe = model.pendingSelection.value
    val recent = model.shelf.recent
    // Ids of recent games whose file can no longer be found
    val missingIds by produceState(emptySet<String>(), probe, recent) {
        // Reruns whenever the probe or the recent shelf changes; until it finishes the set is
        // empty, so no game is hidden yet.
        value = recent.items.filter { probe(it) == GameFileStatus.Missing }.mapTo(mutableSetOf()) { it.id }
    }
    // Drops the first recent entry, then the missing ones, then keeps at most four; with six
    // recent games where the third is missing, this yields entries 2, 4, 5 and 6.
    val alsoRecent = model.shelf.recent.items.drop(1).filterNot { it.id in missingIds }.take(4)
    // Returning here skips the whole block, so the heading and the see-all button vanish along
    // with the covers.
    if (alsoRecent.isEmpty()) return
    // Keyed on the list itself, so the groups are rebuilt only when the filtered games differ.
    val items = remember(alsoRecent) { alsoRecent.map { ShelfGameGroup(it, GameSection.Recent) } }
    Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.rowGap)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = JarnTheme.space.edge),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NowCoverShelf.nowPill(stringResource(R.string.calvivio_resume_also_recent), accent = true)
            JarnButton(
                stringResource(R.string.calvivio_resume_see_all),
                OpenRecentAction,
                style = ButtonStyle.Secondary,
            )
        }
        // Every cover gets a modifier that clears scroll insets, and selecting a cover calls
        // model.play.
        NowCoverShelf.nowCoverRow(items, coverSize, { Modifier.clearScrollInsets() }, model::play)
    }
}

/**
 * Returns null until the probe has answered for this game, and probes again when the game id, the
 * probe or the recent shelf changes.
 */
@Composable
fun rememberGameFileStatus(game: JarnLibraryGame): GameFileStatus? {
    val model = GameEvents.resumeModel
    val probe = model.pendingSelection.value
    val recent = model.shelf.recent
    val status by produceState(null as GameFileStatus?, game.id, probe, recent) {
        value = probe(game)
    }
    return status
}

@Composable
fun NowResumeFacts(game: JarnLibraryGame, status: GameFileStatus?) {
    // A missing file replaces every stat with a single message, whatever the metadata holds.
    val stats = if (status == GameFileStatus.Missing) {
        listOf(stringResource(R.string.calvivio_resume_file_missing))
    } else {
        val m = game.metadata
        buildList {
            // Null and zero values are skipped, so a game with no recorded play shows no stats at
            // all.
            m.lastPlayedAtMs?.takeIf { it > 0 }?.let {
                add(stringResource(R.string.calvivio_library_last_played, nowLastPlayedText(it)))
            }
            m.playtimeMinutes?.takeIf { it > 0 }?.let { add(NowGameFacts.nowPlaytimeText(it)) }
            m.playCount?.takeIf { it > 0 }?.let {
                add(pluralStringResource(R.plurals.calvivio_resume_plays, it, it))
            }
        }
    }
    // Only show the emulator label when the running launch belongs to this game
    val emulator = LaunchState.currentEmulator
        ?.takeIf { LaunchState.currentGameId == game.id }
        ?.currentEmulatorLabel
    // No card is drawn when there are no stats and no emulator label.
    if (stats.isEmpty() && emulator == null) return
    val jc = JarnHelpers.colors
    Column(
        Modifier.fillMaxWidth()
            .background(jc.surface, JarnHelpers.radius.card)
            .padding(horizontal = JarnHelpers.space.horizontal, vertical = JarnHelpers.space.rowGap),
        verticalArrangement = Arrangement.spacedBy(JarnHelpers.space.columnGap),
    ) {
        if (stats.isNotEmpty()) {
            StatComponents.StatLine(stats, resumeStatsStyle(), jc.muted, separatorStyle = DefaultJarnTypography.label)
        }
        emulator?.let {
            JarnText(
                stringResource(R.string.calvivio_resume_opens_in, it),
                JarnHelpers.type.caption, jc.textColor,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun resumeStatsStyle(): TextStyle {
    val defaults = DefaultJarnTypography
    val base = defaults.label
    val theme = JarnHelpers.type.label
    // A themed label font wins; otherwise borrow the display font when the theme replaced it
    if (theme.fontFamily != base.fontFamily) return theme
    val d = JarnHelpers.type.display
    // When the display font is borrowed, the heading letter spacing comes with it.
    return if (d.fontFamily != defaults.display.fontFamily) {
        base.copy(fontFamily = d.fontFamily, letterSpacing = JarnHelpers.type.heading.letterSpacing)
    } else {
        base
    }
}

@Composable
fun nowLastPlayedText(ms: Long): String {
    val now = System.currentTimeMillis()
    // The cache key includes the UTC day number, so the value is recomputed after midnight UTC
    // even if ms stays the same.
    val days = remember(ms, now / 86_400_000L) {
        val tz = TimeZone.getDefault()
        // Calendar-day difference; the half-day offset absorbs DST shifts
        if (ms >= now) 0 else ((startOfDay(now, tz) - startOfDay(ms, tz) + 12L * 3_600_000L) / 86_400_000L).toInt()
    }
    // For example, a game last played three calendar days ago gives days = 3 and the plural
    // days-ago text; seven or more days falls back to a date, and a timestamp at or after now
    // counts as today.
    return when {
        days == 0 -> stringResource(R.string.calvivio_resume_today)
        days == 1 -> stringResource(R.string.calvivio_resume_yesterday)
        days < 7 -> pluralStringResource(R.plurals.calvivio_resume_days_ago, days, days)
        else -> NowGameFacts.nowDateText(ms)
    }
}

/**
 * Uses a Calendar in the given zone and zeroes the fields below the hour of day, which yields that
 * zone's local midnight for the instant.
 */
private fun startOfDay(ms: Long, tz: TimeZone): Long = Calendar.getInstance(tz).run {
    timeInMillis = ms
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    // Reads the time back after the fields are cleared, so the truncated value is returned.
    timeInMillis
}

fun onResumeAction(game: JarnLibraryGame, status: GameFileStatus?, mode: CompanionMode) {
    // Only a Missing status diverts to the dialog; a null, still unknown status still plays.
    when (if (status == GameFileStatus.Missing) ResumeActionKind.ShowMissing else ResumeActionKind.Play) {
        ResumeActionKind.Play -> GameEvents.resumeModel.clickTile(game)
        ResumeActionKind.ShowMissing -> {
            // Sets the game together with the screen mode, because the dialog shows only when both
            // are set and the mode matches its own screen.
            LibraryUiState.selectPin.value = game
            LibraryUiState.onAction.value = mode
        }
    }
}

@Composable
fun NowResumeButton(game: JarnLibraryGame, status: GameFileStatus?, focus: FocusRequester, modifier: Modifier) {
    // The mode is read here, during composition, so the dialog opens on the screen where the
    // button was pressed.
    val mode = LocalJarnScreen.current
    JarnButton(
        stringResource(R.string.calvivio_hint_resume),
        { onResumeAction(game, status, mode) },
        modifier.focusRequester(focus),
        icon = painterResource(R.drawable.ic_jarn_play),
    )
}

@Composable
fun NowResumeEyebrow() {
    NowCoverShelf.nowPill(stringResource(R.string.calvivio_library_continue_playing), accent = true, solid = true)
}

@Composable
fun ResumeMissingDialog() {
    val missing = LibraryUiState.selectPin.value
    // Keeps a dialog hosted on another screen hidden while a pin is pending.
    val visible = missing != null && LibraryUiState.onAction.value == LocalJarnScreen.current
    // Non-null only when the library setup's systems state is a ReconnectState, and it recomposes
    // when that state changes.
    val reconnect = AppHelpers.getLibrarySetup(LocalContext.current)
        ?.systems
        ?.collectAsState()
        ?.value as? ReconnectState
    JarnDialog(
        visible,
        stringResource(R.string.calvivio_resume_missing_title),
        stringResource(R.string.calvivio_resume_missing_message, cleanTitle(missing?.title.orEmpty())),
        confirmLabel = stringResource(
            if (reconnect != null) R.string.calvivio_resume_reconnect else R.string.calvivio_settings_refresh,
        ),
        cancelLabel = stringResource(R.string.calvivio_resume_cancel),
        onConfirm = {
            LibraryUiState.dismiss()
            reconnect?.openSystemFolder()
        },
        onDismiss = LibraryUiState::dismiss,
    )
}
