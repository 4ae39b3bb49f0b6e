/*
 * Draws a full-width header row for one feed: a small dot, the feed title and a short faint
 * divider line, all on the theme's surface colour. The caller's modifier comes first, so it wraps
 * the fixed background, the optional click handler and the inner padding. Clicks reach onClick
 * only when the clickable flag is true; otherwise the row ignores taps.
 */
@file:JvmName("FeedSectionHeaderKt")

package app.ui.compose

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
import app.rss.RssFeed

/**
 * Feed section header: a small dot, the single-line feed title and a short divider line.
 * The header only reacts to clicks when [clickable] is true.
 */
@Composable
fun FeedSectionHeader(
    feed: RssFeed,
    modifier: Modifier,
    clickable: Boolean,
    onClick: () -> Unit,
) {
    // When clickable is false, the bare Modifier adds nothing to the chain, so onClick is never
    // wired up.
    val clickModifier = if (clickable) {
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier
    }

    // The click modifier comes after the background and before the padding, so the tap area covers
    // the padded space and is not limited to the content.
    val baseModifier = modifier
        .fillMaxWidth()
        .background(ThemeColors.surface())
        .then(clickModifier)
        .padding(horizontal = 4.dp, vertical = 10.dp)

    Row(
        modifier = baseModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(ThemeColors.onSurface(), CircleShape),
        )
        // Weight 1f against the divider's 0.3f splits the width left after the dot and the two 8
        // dp gaps in a ratio of 1 to 0.3. For example, 130 dp left gives the title 100 dp and the
        // divider 30 dp. Long titles are cut to one line with an ellipsis.
        Text(
            text = feed.title,
            modifier = Modifier.weight(1f),
            color = ThemeColors.onSurface(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // This is only a 1 dp line at 20% alpha of onSurface, so it reads as a faint rule next to
        // the title.
        Box(
            modifier = Modifier
                .height(1.dp)
                .weight(0.3f)
                .background(ThemeColors.onSurface().copy(alpha = 0.2f), RoundedCornerShape(1.dp)),
        )
    }
}
