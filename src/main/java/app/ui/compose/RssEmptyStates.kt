/*
 * Shows two centered placeholder screens for the RSS tab. EmptyRssState renders an icon, a title
 * and a hint with nothing to tap. NoItemsState renders an icon, a no-articles message and a pill
 * that calls onRefresh when tapped. Both use the same layout, a full-size Box centering a padded
 * Column with 12dp gaps, and fade white text by alpha so the title reads above the hint.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import brian.home.R
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RssFeed

@Composable
fun EmptyRssState() {
    // Filling the whole space and centering keeps the placeholder in the middle of whatever area
    // the tab gives it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(48.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description marks the icon as decorative, so screen readers announce
            // only the texts below it.
            Icon(
                imageVector = Icons.Filled.RssFeed,
                contentDescription = null,
                modifier = Modifier.size(72.dp),
                tint = Color.White.copy(alpha = 0.15f)
            )
            Text(
                text = stringResource(R.string.rss_tab_empty_title),
                color = Color.White.copy(alpha = 0.35f),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The hint uses alpha 0.2 against the title's 0.35, so it reads as secondary.
            Text(
                text = stringResource(R.string.rss_tab_empty_hint),
                color = Color.White.copy(alpha = 0.2f),
                fontSize = 13.sp
            )
        }
    }
}

@Composable
fun NoItemsState(
    onRefresh: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(48.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon and title are styled as in EmptyRssState, so the two states look alike
            // apart from their message and the button.
            Icon(
                imageVector = Icons.Filled.RssFeed,
                contentDescription = null,
                modifier = Modifier.size(72.dp),
                tint = Color.White.copy(alpha = 0.15f)
            )
            Text(
                text = stringResource(R.string.rss_tab_no_articles),
                color = Color.White.copy(alpha = 0.35f),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Refresh button
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(ThemeColors.onSurface().copy(alpha = 0.15f))
                    .clickable { onRefresh() }
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The enclosing box clips to rounded corners before drawing its background so the
                // fill is rounded, and applies clickable before padding so a tap anywhere inside
                // the padded pill reaches onRefresh.
                Text(
                    text = stringResource(R.string.rss_tab_refresh_now),
                    color = ThemeColors.onSurface(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
