/*
 * Draws a single-line header row for one RSS feed: a small dot, the feed title in bold primary
 * color, and a faint trailing rule, all on the OLED background color. The row takes taps, passed
 * to onClick, only when showFavoriteIndicator is true; otherwise it has no click handling.
 */
package app.rss.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import rss.model.RssFeed

@Composable
fun FeedSectionHeader(
    feed: RssFeed,
    modifier: Modifier,
    showFavoriteIndicator: Boolean,
    onClick: () -> Unit
) {
    // Padding comes after the clickable modifier, so the touch target covers the 4dp and 10dp
    // inset as well as the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColors.getOledBackgroundColor())
            .then(
                if (showFavoriteIndicator) {
                    Modifier.clickable(onClick = onClick)
                } else {
                    // An empty Modifier leaves the chain unchanged, so no click handler or ripple
                    // is attached.
                    Modifier
                }
            )
            .padding(horizontal = 4.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Small dot indicator
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(ThemeColors.getThemePrimaryColor(), CircleShape)
        )
        
        // Title and rule split the width left after the 6dp dot and two 8dp gaps in a 1 to 0.3
        // ratio; with 370dp left, the title gets about 285dp and the rule about 85dp, and longer
        // titles end in an ellipsis.
        Text(
            text = feed.title,
            modifier = Modifier.weight(1f),
            color = ThemeColors.getThemePrimaryColor(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        
        // Subtle line for separation
        Box(
            modifier = Modifier
                .height(1.dp)
                .weight(0.3f)
                .background(ThemeColors.getThemePrimaryColor().copy(alpha = 0.2f), RoundedCornerShape(1.dp))
        )
    }
}
