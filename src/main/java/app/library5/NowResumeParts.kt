package app.library5

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.editor.JarnText
import app.esde2.ReconnectState
import app.game.flow.GameFileStatus
import app.ixtelor.theme.JarnTheme
import coil.compose.AsyncImage
import placeholders.CoverPlaceholder

/*
 * What the resume parts of a game's Now page (ResumeComposables.kt) call and no other file defines.
 */

/** The library model that the resume parts read (ResumeComposables' `GameEvents.resumeModel`). */
object GameEvents {
    val resumeModel = ResumeModel(LibraryThemeListDefaults.defaults)
}

/**
 * The library's shelf state ([ShelfViewState], the one the stage's loaders fill) as the resume parts read it: its file
 * check of a game (the open stage's launch controller's; null, not yet known, while no stage is open), its games
 * played, and its tile dispatch, the stage's launch.
 */
class ResumeModel(private val shelfState: ShelfViewState) {
    val pendingSelection: State<suspend (JarnLibraryGame) -> GameFileStatus?> = derivedStateOf {
        val check = shelfState.pendingSelection.value
        val probe: suspend (JarnLibraryGame) -> GameFileStatus? = { game -> check?.invoke(game) as? GameFileStatus }
        probe
    }

    val shelf: LibraryState get() = shelfState.shelf

    fun play(item: ShelfGameGroup) = shelfState.clickTile(item.game)

    fun clickTile(game: JarnLibraryGame) = shelfState.clickTile(game)
}

/**
 * The Now page's cover shelf under the name the resume parts call (an object under the JVM name of NowCoverShelf.kt, not yet compiled,
 * whose own functions are another version: a Dp cover width over games, a pill with highlight and spoken forms).
 */
object NowCoverShelf {
    /** A small label on a plate: [accent] in the accent colour, [solid] on an opaque plate. */
    @Composable
    fun nowPill(text: String, accent: Boolean, solid: Boolean = false) {
        val colors = JarnTheme.colors
        JarnText(
            text, JarnTheme.type.body, if (accent) colors.accent else colors.textMid,
            Modifier.background(colors.surface.copy(alpha = if (solid) 1f else 0.86f), JarnTheme.radius.card)
                .padding(horizontal = JarnTheme.space.xs),
            1,
        )
    }

    /** A row of the games' covers, [coverSize] dp wide, each with [itemModifier]; a cover pressed is [onActivate]d. */
    @Composable
    fun nowCoverRow(
        items: List<ShelfGameGroup>,
        coverSize: Float,
        itemModifier: (ShelfGameGroup) -> Modifier,
        onActivate: (ShelfGameGroup) -> Unit,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.xs)) {
            items.forEach { item ->
                Box(itemModifier(item).width(coverSize.dp).aspectRatio(0.75f).clickable { onActivate(item) }) {
                    val art = item.game.artPath
                    if (art == null) {
                        CoverPlaceholder(item.game.title, Modifier.matchParentSize())
                    } else {
                        AsyncImage(art, item.game.title, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
                    }
                }
            }
        }
    }
}

/** A cover row's item with no scroll insets of its own: the row in the build is not scrolled, so there are none to clear. */
fun Modifier.clearScrollInsets(): Modifier = this

/** Opens the stage's folder picker at the folder to reconnect, as the library's setup panel does. */
fun ReconnectState.openSystemFolder() {
    CallbackHolder.getCallback()?.invoke(nextTreeUri?.takeIf { it.startsWith("content://") }?.let(Uri::parse))
}

/**
 * Cuts at the first " (" and then at the first " [", then trims: "Game (USA) [!]" becomes "Game"; the input when nothing
 * remains. LibraryStageKt.kt (not yet compiled) holds the same function.
 */
fun cleanTitle(width: String): String = width.substringBefore(" (").substringBefore(" [").trim().ifEmpty { width }
