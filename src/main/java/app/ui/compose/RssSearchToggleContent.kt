package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import app.feed.ThemeColors
import brian.home.R

/**
 * Label of the search toggle in the RSS options menu. It is highlighted while the
 * search bar is shown or a query is entered, white otherwise.
 */
fun rssSearchToggleLabel(
    searchActive: Boolean,
    query: String
): @Composable () -> Unit = {
    val toggleLabel = stringResource(
        if (searchActive) R.string.rss_tab_hide_search_cd else R.string.rss_tab_search_feeds_cd
    )
    val tint = if (searchActive || query.isNotEmpty()) {
        // A non-empty query keeps the highlight after the bar is hidden, so a filter still in
        // effect shows in the menu.
        ThemeColors.getThemeAccentColor()
    } else {
        Color.White
    }
    Text(toggleLabel, color = tint, fontSize = 14.sp)
}

/**
 * Icon of the search toggle in the RSS options menu. It is highlighted while the
 * search bar is shown or a query is entered, dimmed white otherwise.
 */
fun rssSearchToggleContent(
    searchActive: Boolean,
    query: String
): @Composable () -> Unit = {
    val icon = Icons.Filled.Search
    val tint = if (searchActive || query.isNotEmpty()) {
        // Same condition as the label, so icon and text always switch tint together.
        ThemeColors.getThemeAccentColor()
    } else {
        // At 0.7 alpha the idle icon is dimmer than the plain white label.
        Color.White.copy(alpha = 0.7f)
    }
    Icon(
        icon,
        null,
        Modifier.size(18.dp),
        tint
    )
}
