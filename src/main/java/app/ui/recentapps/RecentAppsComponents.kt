/*
 * Builds small Compose pieces for the recent-apps screen: a tinted rounded tile that shows a
 * Drawable icon as a bitmap, a clickable icon-and-label button whose colours and font weight
 * switch on an enabled flag, and a pill that shows a millisecond duration as hours and minutes.
 * Callers supply all data and callbacks; the only thing kept across recompositions is the
 * remembered icon bitmap.
 */
package app.ui.recentapps

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.launcher.clipRounded
import app.feed.ThemeColors

/**
 * Draws an 88dp tile with 22dp corners, tinted with the theme primary colour at 12% alpha, and
 * centres the icon at 52dp; the label is used only as the image's content description.
 */
@Composable
fun AppIconContainer(icon: Drawable, label: String, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.size(88.dp),
        shape = RoundedCornerShape(22.dp),
        color = ThemeColors.themePrimaryColor.copy(alpha = 0.12f),
        tonalElevation = 2.dp
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The Drawable-to-bitmap conversion is remembered with the icon as its key, so it runs
            // again only when a different Drawable is passed, not on every recomposition.
            val bitmap = remember(icon) { icon.toBitmap().asImageBitmap() }
            Image(
                bitmap = bitmap,
                contentDescription = label,
                modifier = Modifier.size(52.dp)
            )
        }
    }
}

@Composable
fun DisplayButton(
    modifier: Modifier,
    imageVector: ImageVector,
    label: String,
    enabled: Boolean,
    color: Color,
    onClick: () -> Unit
) {
    // Enabled buttons use the given colour at 25% alpha for the fill and at full strength for the
    // icon and text; disabled buttons use a faint white fill and 70% white content.
    val containerColor = if (enabled)
        color.copy(alpha = 0.25f)
    else
        Color.White.copy(alpha = 0.08f)
    val contentColor = if (enabled)
        color
    else
        Color.White.copy(alpha = 0.7f)
    val cornerRadius = 10.dp

    // The clip comes before clickable, so the click ripple stays inside the same 10dp rounded
    // corners as the surface shape.
    Surface(
        modifier = modifier.clipRounded(cornerRadius)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(cornerRadius),
        color = containerColor
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(
                imageVector = imageVector,
                contentDescription = label,
                modifier = Modifier.size(22.dp),
                tint = contentColor
            )
            Text(
                text = label,
                color = contentColor,
                fontSize = 12.sp,
                fontWeight = if (enabled) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}

@Composable
fun UsageTimeBadge(durationMillis: Long, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        color = ThemeColors.themeSecondaryColor.copy(alpha = 0.2f)
    ) {
        // Integer division drops remainders: 5,430,000 ms gives 90 minutes, which splits into 1
        // hour and 30 minutes and shows as 1h 30m; anything under 60,000 ms shows as 0m.
        val totalMinutes = durationMillis / 60_000
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        Text(
            text = if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
