/*
 * Draws the continue-playing strip: a fixed-height, full-width row with the game's art on the left
 * and a label, title and subtitle beside it. The strip takes focus through its own requester,
 * reports focus changes and its own disposal to the shelf state, and opens the game on click only
 * while a resume action exists. When the game's file status is Missing, the art is dimmed and the
 * subtitle shows a missing-file message instead of playtime.
 */
@file:JvmName("LibraryContinueStripKt")
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.focus.FocusRingStyle
import app.focus.focusRing
import app.game.flow.GameFileStatus
import app.input.LocalJarnScreen
import app.launcher.JarnHelpers
import app.editor.JarnText
import brian.home.R

/** Strip height in dp. */
internal val StripHeight = 56.dp

/** Composition local provided for the continue strip. */
internal val LocalStripStyle =
    compositionLocalOf<Any?> { null }

/** Strip text region. */
@Composable
internal fun ContinueStripText(
    title: String,
    subtitle: String?,
) {
    val c = JarnHelpers.getColors()
    val t = JarnHelpers.getType()
    val s = JarnHelpers.getSpace()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        JarnText(
            stringResource(R.string.calvivio_library_continue_playing),
            style = t.label,
            color = c.onSurfaceVariant,
            maxLines = 1,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(s.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight with fill set to false measures the unweighted subtitle first, so the title
            // gets at most the width that is left and the subtitle keeps its full size.
            JarnText(
                title,
                style = t.body,
                color = c.onSurface,
                modifier = Modifier.weight(1f, fill = false),
                maxLines = 1,
            )
            if (subtitle != null) {
                JarnText(
                    subtitle,
                    style = t.label,
                    color = c.onSurfaceVariant,
                    maxLines = 1,
                )
            }
        }
    }
}

/** Continue-playing strip: cover art, title and playtime of the last game. */
@Composable
fun LibraryContinueStrip(
    state: ShelfViewState,
    game: LibraryGame,
    modifier: Modifier = Modifier,
) {
    val c = JarnHelpers.getColors()

    // The file status drives both the dimmed art and the choice of subtitle, and it is also passed
    // to the click handler.
    val fileStatus = rememberGameFileStatus(game)
    val scr = LocalJarnScreen.current
    val missing =
        fileStatus == GameFileStatus.Missing

    // Remembered so the same requester stays attached across recompositions and the launched focus
    // request targets it.
    val fr = remember { FocusRequester() }

    val interactionSource =
        remember { MutableInteractionSource() }

    val shape = JarnHelpers.getTileShape().medium

    // Keyed on Unit, so the effect is set up once and onStripDisposed runs only when the strip
    // leaves composition.
    DisposableEffect(Unit) {
        onDispose { state.onStripDisposed() }
    }

    // LaunchedEffect runs at first composition and again each time the key's value changes, so
    // focus is requested on every change, whether the value becomes true or false.
    LaunchedEffect(ContinueStripFocus.isRequested()) { fr.requestFocus() }

    // The focus ring is enabled only while state.resumeAction holds a value, so the click that
    // opens the game is available only then.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(StripHeight)
                .focusRequester(fr)
                .onFocusChanged(state::onFocusChanged)
                .focusRing(
                    shape = shape,
                    interactionSource = interactionSource,
                    enabled = state.resumeAction.value != null,
                    style = FocusRingStyle.Ring,
                    onClick = { onContinueSelected(game, fileStatus, scr) },
                )
                .clip(shape)
                .background(c.surface)
                .padding(
                    end = JarnHelpers.getSpace().small,
                ),
        horizontalArrangement = Arrangement.spacedBy(JarnHelpers.getSpace().small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fills the row height at a 0.8 width-to-height ratio, so at the 56dp strip height the art
        // is 44.8dp wide; it is drawn at 0.4 alpha when the file is missing.
        Box(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .aspectRatio(0.8f)
                    .alpha(if (missing) 0.4f else 1f),
        ) {
            LibraryArt(game = game)
        }
        ContinueStripText(
            title = game.title.cleanTitle(),
            subtitle =
                if (missing) {
                    stringResource(
                        R.string.calvivio_resume_file_missing,
                    )
                } else {
                    game.metadata.formatPlaytime()
                },
        )
    }
}
