/*
 * Draws a rounded "now playing" capsule with skip-previous and skip-next arrows on either side of
 * a middle area. The middle area shows a headphones icon and scrolling text, or a small spinner
 * while selected is true. The selected flag also chooses the capsule's outline: the animated
 * loading border when true, a plain 1 dp onSurface border when false. A tap on the capsule body
 * calls onClick, and each arrow has its own handler.
 */
@file:JvmName("NowPlayingBubbleKt")

package app.ui.compose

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
import app.ui.modifier.loadingBorder
import brian.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious

/**
 * Capsule with previous/next arrows around a play icon and the single-line [text].
 * While [selected] is true a small progress indicator replaces the icon and text,
 * and the capsule gets the loading border instead of the plain one.
 */
@Composable
fun NowPlayingBubble(
    text: String,
    selected: Boolean,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onClick: () -> Unit,
) {
    // The clip comes before the background so the tinted fill follows the 20 dp rounded corners.
    // Start padding sits outside the clip, which indents the whole capsule by 12 dp.
    val baseModifier = Modifier
        .fillMaxWidth()
        .padding(start = 12.dp)
        .clip(RoundedCornerShape(20.dp))
        .background(ThemeColors.onSurface().copy(alpha = 0.12f))
    // Both border options use the same 20 dp shape and 1 dp width, so the outline keeps the
    // capsule's outline size when selected changes.
    val selectedModifier = if (selected) {
        Modifier.loadingBorder(shape = RoundedCornerShape(20.dp), width = 1.dp)
    } else {
        Modifier.border(1.dp, ThemeColors.onSurface(), RoundedCornerShape(20.dp))
    }
    // The click modifier follows the clip, so its ripple stays inside the rounded shape. The
    // padding after it stays inside the tappable area.
    val modifier = baseModifier
        .then(selectedModifier)
        .clickable(onClick = onClick)
        .padding(horizontal = 8.dp, vertical = 4.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The arrow has its own clickable, so a tap on it runs onPrevious and is consumed there
        // rather than reaching the capsule's onClick.
        Icon(
            imageVector = Icons.Filled.SkipPrevious,
            contentDescription = stringResource(R.string.rss_tab_previous_cd),
            modifier = Modifier
                .size(18.dp)
                .clickable(onClick = onPrevious),
            tint = ThemeColors.onSurface(),
        )
        // Weight 1f gives this inner row all the width left after the two 18 dp arrows and the 4
        // dp gaps between them.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While selected is true, the text is not shown at all; only the 12 dp spinner appears
            // in the middle.
            if (selected) {
                CircularProgressIndicator(
                    modifier = Modifier.size(12.dp),
                    color = ThemeColors.onSurface(),
                    strokeWidth = 1.5.dp,
                )
            } else {
                // The content description is null, so screen readers skip this icon as decoration.
                Icon(
                    imageVector = Icons.Filled.Headphones,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = ThemeColors.onSurface(),
                )
                // basicMarquee scrolls the single line horizontally when the text is wider than
                // the space it has, instead of cutting it off.
                Text(
                    text = text,
                    modifier = Modifier.basicMarquee(),
                    color = ThemeColors.onSurface(),
                    fontSize = 11.sp,
                    maxLines = 1,
                )
            }
        }
        Icon(
            imageVector = Icons.Filled.SkipNext,
            contentDescription = stringResource(R.string.rss_tab_next_cd),
            modifier = Modifier
                .size(18.dp)
                .clickable(onClick = onNext),
            tint = ThemeColors.onSurface(),
        )
    }
}
