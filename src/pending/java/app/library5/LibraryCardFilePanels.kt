@file:JvmName("LibraryCardFilePanels")
/*
 * Draws the stat lines of the library's card-file panels inside a column. A collection shows only
 * its game count. A system shows its count, then its last played game's cleaned title, then the
 * date it was last played. Every line is a single-line ThemedText whose style comes from
 * cardFileStatStyle, which copies the theme body style with one of two size pairs.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import components.ThemedText
import brian.home.R
import app.ixtelor.theme.JarnTheme

/** Font size of the panel's main stat lines. */
private val bodySize = 14.sp

/** Line height of the panel's main stat lines. */
private val titleSize = 18.sp

/** Font size of the panel's smaller stat line. */
private val captionSize = 12.sp

/** Line height of the panel's smaller stat line. */
private val valueSize = 16.sp

const val defaultIndex = 0

/** The card-file panel for a collection: its game count. */
@Composable
fun ColumnScope.LibraryCardFileCollectionPanel(collection: JarnCollection) {
    ThemedText(
        gameCountText(collection.gameCount),
        style = cardFileStatStyle(bodySize, titleSize),
        color = JarnTheme.colors.primary,
        maxLines = 1,
    )
}

/**
 * The card-file panel for a system: its game count, the last played game when there is one,
 * and when the system was last played when that time is set.
 */
@Composable
fun ColumnScope.LibraryCardFileSystemPanel(
    system: LibrarySystem,
    lastPlayed: LibraryGame?,
) {
    // Read once, so every line below takes its colors from the same theme palette.
    val colors = JarnTheme.colors
    ThemedText(
        gameCountText(system.gameCount),
        style = cardFileStatStyle(bodySize, titleSize),
        color = colors.primary,
        maxLines = 1,
    )
    // The last-played line appears only when a game is passed in, and its title goes through
    // cleanTitle before it fills the string resource.
    if (lastPlayed != null) {
        ThemedText(
            stringResource(R.string.calvivio_card_file_last_played, lastPlayed.title.cleanTitle()),
            style = cardFileStatStyle(bodySize, titleSize),
            color = colors.secondary,
            maxLines = 1,
        )
    }
    // A time of zero or below counts as unset, so no date line is drawn. A positive time is
    // formatted with formatDate in the smaller caption size.
    system.lastPlayed.takeIf { it > 0 }?.let {
        ThemedText(
            it.formatDate(),
            style = cardFileStatStyle(captionSize, valueSize),
            color = colors.primary,
            maxLines = 1,
        )
    }
}

/** The theme's stat text style with the given font size and line height. */
@Composable
fun cardFileStatStyle(fontSize: TextUnit, lineHeight: TextUnit): TextStyle =
    JarnTheme.type.body.copy(fontSize = fontSize, lineHeight = lineHeight)
