/*
 * Renders a pill-shaped playback control with skip-previous and skip-next icons at either end and
 * a middle area that reflects whether something is playing. While isPlaying is true the border is
 * dashed and the middle shows a small spinner in place of the title. Otherwise the border is solid
 * and the middle shows a headphones icon with the title scrolling as a marquee. Taps on the pill
 * outside the two skip icons go to onMiddleClick.
 */
package app.rss.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.ui.modifier.dashedBorder
import jr.brian.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious

/**
 * The skip icons carry their own clickable modifiers; as the innermost handlers they get taps on
 * their 18dp area before the row-level onMiddleClick does.
 */
@Composable
fun NowPlayingBubble(
    title: String,
    isPlaying: Boolean,
    onSkipPrevious: () -> Unit,
    onSkipNext: () -> Unit,
    onMiddleClick: () -> Unit
) {
    // The 12dp start padding sits before the clip, so it shifts the whole pill instead of
    // insetting it. Clipping before background and clickable keeps both the tint and the press
    // ripple inside the 20dp rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(ThemeColors.getThemePrimaryColor().copy(alpha = 0.12f))
            .then(
                if (!isPlaying) {
                    // Both border branches use the same 20dp corner radius as the clip, so the
                    // outline follows the clipped edge.
                    Modifier.border(
                        BorderStroke(1.dp, ThemeColors.getThemePrimaryColor()),
                        RoundedCornerShape(20.dp)
                    )
                } else {
                    Modifier.dashedBorder(
                        shape = RoundedCornerShape(20.dp),
                        strokeWidth = 1.dp
                    )
                }
            )
            .clickable(onClick = onMiddleClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Previous Button
        Icon(
            imageVector = Icons.Filled.SkipPrevious,
            contentDescription = stringResource(R.string.rss_tab_previous_cd),
            modifier = Modifier
                .size(18.dp)
                .clickable(onClick = onSkipPrevious),
            tint = ThemeColors.getThemePrimaryColor()
        )
        
        // Middle Title Area
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is shown only when not playing; during playback the spinner alone fills
            // the middle, so the title parameter has no visible effect then.
            if (isPlaying) {
                CircularProgressIndicator(
                    modifier = Modifier.size(12.dp),
                    color = ThemeColors.getThemePrimaryColor(),
                    strokeWidth = 1.5.dp
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.Headphones,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = ThemeColors.getThemePrimaryColor()
                )
                
                // basicMarquee scrolls the text sideways when the single line is wider than the
                // space the weighted middle row gives it, and leaves short titles still.
                Text(
                    text = title,
                    modifier = Modifier
                        .basicMarquee(),
                    color = ThemeColors.getThemePrimaryColor(),
                    fontSize = 11.sp,
                    maxLines = 1
                )
            }
        }
        
        // Next Button
        Icon(
            imageVector = Icons.Filled.SkipNext,
            contentDescription = stringResource(R.string.rss_tab_next_cd),
            modifier = Modifier
                .size(18.dp)
                .clickable(onClick = onSkipNext),
            tint = ThemeColors.getThemePrimaryColor()
        )
    }
}
