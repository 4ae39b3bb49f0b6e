/*
 * Renders a centered, full-screen message for when there are no apps: a bold title, a dimmed
 * description and one add button that calls onClick when clicked. The button keeps its own focus
 * flag in local state. That flag drives an animated scale, the background gradient, the border
 * width and the border colors, so any focus change restyles the button on the next recomposition.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.animation.animateFocusScale
import ui.gradient.cardGradient
import ui.gradient.gradientBorderBrush
import app.feed.accentColor
import app.feed.secondaryAccentColor
import brian.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

/** Placeholder shown when no apps are present, with a focusable button that triggers [onClick]. */
@Composable
fun EmptyAppsState(onClick: () -> Unit) {
    // Written only by onFocusChanged on the button and read by its scale, background and border.
    // It is remembered across recompositions but starts as false whenever this composable enters
    // composition.
    var isFocused by remember { mutableStateOf(false) }
    // The 32.dp padding keeps the centered content away from the screen edges.
    Box(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        // spacedBy(24.dp) puts 24.dp between every pair of children, so the Spacer below adds to
        // it: 24 + 16 + 24 gives 64.dp between the description and the button.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The title is a string resource shown white, bold, 28sp and centered.
            Text(
                text = stringResource(R.string.apps_tab_no_apps_title),
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // Alpha 0.7 dims the description next to the title, and its extra 32.dp horizontal
            // padding narrows the wrapped text.
            Text(
                text = stringResource(R.string.apps_tab_no_apps_description),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // This gap adds to the column's own spacing.
            Spacer(modifier = Modifier.height(16.dp))
            // Modifier order matters here. scale comes first, so the border and background grow
            // with the button. onFocusChanged sits before focusable so it sees that focusable's
            // state. clip comes before clickable, so the press indication stays inside the 16.dp
            // rounded shape. The padding is last, so the padded area is also clickable. The border
            // is 3.dp when focused and 2.dp otherwise.
            Box(
                modifier = Modifier
                    .scale(animateFocusScale(isFocused))
                    .onFocusChanged { isFocused = it.isFocused }
                    .background(brush = cardGradient(isFocused), shape = RoundedCornerShape(16.dp))
                    .border(
                        width = if (isFocused) 3.dp else 2.dp,
                        brush = gradientBorderBrush(
                            true,
                            if (isFocused) {
                                // When focused, the border colors use alpha 0.8 for the accent and
                                // 0.6 for the secondary accent.
                                listOf(
                                    accentColor().copy(alpha = 0.8f),
                                    secondaryAccentColor().copy(alpha = 0.6f)
                                )
                            } else {
                                // When not focused, each border color is 0.2 lower in alpha: 0.6
                                // for the accent and 0.4 for the secondary accent.
                                listOf(
                                    accentColor().copy(alpha = 0.6f),
                                    secondaryAccentColor().copy(alpha = 0.4f)
                                )
                            }
                        ),
                        shape = RoundedCornerShape(16.dp)
                    )
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { onClick() }
                    .focusable()
                    .padding(horizontal = 48.dp, vertical = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                // The icon and label sit side by side, centered both ways inside the padded
                // button.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription leaves the icon undescribed, and the Text beside
                    // it gives the readable label.
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                    // This puts a fixed 12.dp gap between the icon and the label.
                    Spacer(modifier = Modifier.width(12.dp))
                    // The label is white, bold and 19sp, larger than the 16sp description.
                    Text(
                        text = stringResource(R.string.apps_tab_add_button),
                        color = Color.White,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
