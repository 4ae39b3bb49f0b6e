/*
 * Composables for a shelf of games: a row of cover tiles, a header with a group pill and a
 * caption, a reusable pill label, and a single-game card. NowCoverRow reports a tile gaining focus
 * through onSelect and a click through onActivate. NowShelfHeader takes a selected id and looks it
 * up in its entries to pick the group label and the caption. NowPill and NowSoloCard share the
 * same translucent card-coloured fill, which NowPill gets through nowPlate.
 */
@file:JvmName("NowCoverShelf")
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flags.JarnFeatureFlags
import app.editor.JarnText
import app.ixtelor.theme.DefaultTypography
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.resolveTextStyle
import app.ixtelor.ui.CoverRowLayout
import app.ixtelor.ui.PressStyle
import app.ixtelor.ui.jarnClickable
import wallpaper.JarnWallpaperBackdrops
import wallpaper.JarnWallpaperScreen
import brian.home.R

val CoverSize = 104.dp

val SmallCoverSize = 80.dp

val SoloCardWidth = 340.dp

// ──────────────────────────────────────────────────────────────────────────────
// NowCoverRow — cover tiles laid out with the theme spacing, scaled by rememberNowCoverScale.
// ──────────────────────────────────────────────────────────────────────────────

/** Covers grow by 20% when the redesign flag is on and the wallpaper screen is Top. */
@Composable
private fun rememberNowCoverScale(): Float {
    val screen = JarnWallpaperBackdrops.rememberJarnWallpaperScreen()
    // The scale is 1.2 only when the flag is enabled and the screen is Top at the same time; any
    // other combination returns 1.
    return if (JarnFeatureFlags.HOME_NOW_COVER_REDESIGN.read().enabled && screen == JarnWallpaperScreen.Top) 1.2f else 1f
}

@Composable
fun NowCoverRow(
    games: List<LibraryGame>,
    coverWidth: Dp,
    onSelect: (LibraryGame) -> Unit,
    onActivate: (LibraryGame) -> Unit,
    itemKey: (Int, LibraryGame) -> Any = { _, game -> game.id },
    coverScale: Float = rememberNowCoverScale(),
) {
    // Dp times Float, for example 104.dp at scale 1.2 gives 124.8.dp, and at scale 1 it stays
    // 104.dp.
    val tileWidth = coverWidth * coverScale
    CoverRowLayout(spacing = JarnTheme.space.gutter) {
        games.forEachIndexed { index, game ->
            key(itemKey(index, game)) {
                Box(
                    modifier =
                        Modifier.width(tileWidth)
                            .onFocusChanged { if (it.isFocused) onSelect(game) }
                            .clickable { onActivate(game) },
                ) {
                    GameCoverArt(game)
                }
            }
        }
    }
}

// ──────────────────────────────────────────────────────────────────────────────
// NowShelfHeader — group pill plus the caption for the selected entry.
// ──────────────────────────────────────────────────────────────────────────────

@Composable
private fun shelfCaption(game: LibraryGame?, count: Int, total: Int): String {
    // With no selected game the caption shows the entry count against the total, for example 5 of
    // 12.
    if (game == null) {
        return stringResource(R.string.calvivio_now_shelf_count, count, total)
    }
    val lastPlayed = game.stats.lastPlayed
    // A game that has never been played shows only its title, without a date.
    return if (lastPlayed == null) {
        game.title
    } else {
        stringResource(R.string.calvivio_now_cover_caption, game.title, formatDate(lastPlayed))
    }
}

@Composable
fun NowShelfHeader(
    entries: List<NowShelfEntry>,
    selectedId: String?,
    totalCount: Int,
) {
    // Yields null when selectedId is null or matches no entry's game id.
    val selected = entries.firstOrNull { it.game.id == selectedId }
    // entries must be non-empty, since first() throws NoSuchElementException on an empty list;
    // with no selection the first entry's group is shown.
    val group = (selected ?: entries.first()).group
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = JarnTheme.space.gutter),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NowPill(
            stringResource(
                when (group) {
                    NowGroup.Recent -> R.string.calvivio_now_group_recent
                    NowGroup.MostPlayed -> R.string.calvivio_now_group_most_played
                    NowGroup.InSystem -> R.string.calvivio_now_group_in_system
                }
            ),
            highlight = true,
        )
        // weight with fill = false lets the caption pill shrink to the space left after the group
        // pill, but it never stretches to fill that space.
        Box(Modifier.weight(1f, fill = false).padding(start = JarnTheme.space.xs)) {
            NowPill(shelfCaption(selected?.game, entries.size, totalCount), highlight = false)
        }
    }
}

// ──────────────────────────────────────────────────────────────────────────────
// NowPill — the small pill label used by group chip/selected-game meta.
// ──────────────────────────────────────────────────────────────────────────────

@Composable
fun NowPill(text: String, highlight: Boolean, spoken: Boolean = false) {
    val colors = JarnTheme.colors
    val style: TextStyle =
        when {
            spoken -> resolveTextStyle(text, JarnTheme.typography.labelSmall, DefaultTypography.bodyMedium)
            highlight -> JarnTheme.typography.bodyMedium
            else -> JarnTheme.typography.bodySmall
        }
    JarnText(
        text = text,
        style = style,
        color = if (highlight) colors.strokeStyle else colors.fillPaint,
        modifier = Modifier.nowPlate().padding(horizontal = JarnTheme.space.xs, vertical = JarnTheme.space.xxs),
        maxLines = 1,
    )
}

// ──────────────────────────────────────────────────────────────────────────────
// NowSoloCard — single-game card with cover art, title and last-played caption.
// ──────────────────────────────────────────────────────────────────────────────

@Composable
private fun soloCaption(game: LibraryGame): String {
    val lastPlayed = game.stats.lastPlayed
    val caption =
        if (lastPlayed == null) null
        else stringResource(R.string.calvivio_library_last_played, formatDate(lastPlayed))
    // The not-played string is used exactly when lastPlayed is null.
    return caption ?: stringResource(R.string.calvivio_now_not_played)
}

@Composable
fun NowSoloCard(
    game: LibraryGame,
    height: Dp,
    modifier: Modifier,
    onActivate: () -> Unit,
) {
    val colors = JarnTheme.colors
    val shape = JarnTheme.radius.card
    // remember keeps one interaction source across recompositions, so press state is not lost when
    // the card recomposes.
    val interactionSource = remember { MutableInteractionSource() }

    // The gutter padding comes before the caller's modifier, so it sits outside the clickable
    // area; clip comes before background so the translucent fill takes the card shape.
    Row(
        modifier =
            Modifier.padding(horizontal = JarnTheme.space.gutter)
                .then(modifier)
                .fillMaxWidth()
                .height(height)
                .jarnClickable(
                    shape = shape,
                    interactionSource = interactionSource,
                    style = PressStyle.Float,
                    onClick = onActivate,
                )
                .clip(shape)
                .background(colors.sextOption.copy(alpha = 0.86f)),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The cover fills the row height at a 3:4 width-to-height ratio, for example a height of
        // 120.dp gives a cover 90.dp wide.
        Box(Modifier.fillMaxHeight().aspectRatio(0.75f)) {
            GameCoverArt(game)
        }

        // weight(1f) gives the title and caption column all the width left after the cover and the
        // spacing.
        Column(Modifier.weight(1f).padding(end = JarnTheme.space.sm)) {
            JarnText(
                text = game.title,
                style = DefaultTypography.titleMedium,
                color = colors.strokeStyle,
                maxLines = 2,
            )
            JarnText(
                text = soloCaption(game),
                style = JarnTheme.typography.bodySmall,
                color = colors.fillPaint,
                maxLines = 1,
            )
        }
    }
}

/**
 * Same fill colour and alpha as NowSoloCard, drawn in the card radius shape, so pills match the
 * card surface.
 */
@Composable
fun Modifier.nowPlate(): Modifier =
    background(JarnTheme.colors.sextOption.copy(alpha = 0.86f), JarnTheme.radius.card)
