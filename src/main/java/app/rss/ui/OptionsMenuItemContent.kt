/*
 * Draws one entry of the RSS options menu chosen by kind: 0 gives a text label, and every other
 * value gives an 18 dp info icon with no content description. Both use the theme's secondary color
 * while search is open or a query is present.
 */
package app.rss.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jr.brian.home.R
import app.feed.ThemeColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info

@Composable
fun OptionsMenuItemContent(
    kind: Int,
    searchOpen: Boolean,
    query: String,
) {
    when (kind) {
        0 -> {
            // The label text depends on searchOpen alone, but the highlight also stays on for a
            // leftover query. For example, searchOpen false with query "rss" shows the
            // search-feeds text in the secondary color.
            val titleText = stringResource(
                if (searchOpen) R.string.rss_tab_hide_search_cd else R.string.rss_tab_search_feeds_cd
            )
            val titleColor = if (searchOpen || query.isNotEmpty()) ThemeColors.themeSecondaryColor
            else Color.White
            Text(titleText, color = titleColor, fontSize = 14.sp)
        }
        else -> {
            val iconTint = if (searchOpen || query.isNotEmpty()) ThemeColors.themeSecondaryColor
            else Color.White.copy(alpha = 0.7f)
            Icon(
                Icons.Filled.Info,
                null,
                Modifier.size(18.dp),
                iconTint,
            )
        }
    }
}
