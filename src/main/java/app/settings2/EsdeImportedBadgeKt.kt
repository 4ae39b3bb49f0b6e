/*
 * Draws a small status badge for a card style: an icon and a one-word label, both chosen by
 * whether the style is Imported or Update and tinted with the same theme color. EsdeThemeRowBadges
 * places an optional fit badge above that badge in a right-aligned column and draws nothing when
 * both inputs are null.
 */
@file:JvmName("EsdeImportedBadgeKt")

package app.settings2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filecache.CardStyle
import app.ixtelor.theme.JarnTheme
import app.editor.JarnText
import brian.home.R

/**
 * Sets only the icon's size; the label's size comes from the theme's label text style.
 */
val BadgeIconSize = 16.dp

/**
 * Gives the success color for Imported and the warning color for Update; the icon tint and the
 * label text both call it, so the two always match.
 */
@Composable
fun color(style: CardStyle): Color =
    when (style) {
        CardStyle.Imported -> JarnTheme.colors.success
        CardStyle.Update -> JarnTheme.colors.warning
    }

@Composable
fun EsdeImportedBadge(
    style: CardStyle,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.extraSmall),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // The icon, its description and the label each switch on style separately, so a new style
        // has to be added to every one of these when blocks.
        Image(
            painter = painterResource(
                when (style) {
                    CardStyle.Imported -> R.drawable.ic_jarn_check
                    CardStyle.Update -> R.drawable.ic_jarn_replay
                }
            ),
            contentDescription = stringResource(
                when (style) {
                    CardStyle.Imported -> R.string.calvivio_esde_imported_description
                    CardStyle.Update -> R.string.calvivio_esde_update_description
                }
            ),
            modifier = Modifier.size(BadgeIconSize),
            colorFilter = ColorFilter.tint(color(style)),
        )
        JarnText(
            stringResource(
                when (style) {
                    CardStyle.Imported -> R.string.calvivio_esde_imported_word
                    CardStyle.Update -> R.string.calvivio_esde_update_word
                }
            ),
            style = JarnTheme.type.label,
            color = color(style),
            maxLines = 1,
        )
    }
}

@Composable
fun EsdeThemeRowBadges(
    banner: BannerKind?,
    style: CardStyle?,
) {
    // Returning here means a row with neither badge does not lay out an empty column.
    if (banner == null && style == null) return
    Column(
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.extraSmall),
    ) {
        if (banner != null) EsdeThemeFitBadge(banner)
        if (style != null) EsdeImportedBadge(style)
    }
}
