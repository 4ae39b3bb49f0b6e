/*
 * Renders one clickable, focusable tile for an icon grid: a 72 dp box with the icon above a
 * one-line label. A single remembered focus flag, set by onFocusChanged, drives the scaling,
 * background tint, border width and brush, and the label's color and weight. This keeps every
 * focus-dependent style in step on each recomposition.
 */
@file:JvmName("IconPackGridItemKt")

package ui.components.dialog

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brush.gradient
import coil.compose.rememberAsyncImagePainter
import app.launcher.scaleWhenActive
import extensions.withBackgroundColor
import extensions.withBorderBrush
import app.feed.ThemeColors

@Composable
fun IconPackGridItem(
    label: String,
    icon: Drawable,
    onClick: () -> Unit
) {
    // remember keeps the flag across recompositions; without it every recomposition would reset
    // the tile to its unfocused look.
    val isFocused = remember { mutableStateOf(false) }
    val baseModifier = Modifier.size(72.dp)
    // onFocusChanged must sit before focusable in the chain, since it only observes focus of
    // modifiers that follow it.
    val finalModifier = baseModifier
        .scaleWhenActive(isFocused.value)
        .onFocusChanged { isFocused.value = it.isFocused }
        .withBackgroundColor(
            shape = 12f,
            color = if (isFocused.value) {
                // A focused tile takes the primary color at 30% alpha, so the highlight stays
                // translucent over the background.
                ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f)
            } else {
                ThemeColors.getOledCardColor().copy(alpha = 0.5f)
            }
        )
        .withBorderBrush(
            shape = 12f,
            width = if (isFocused.value) 2.dp else 1.dp,
            brush = isFocused.value.gradient(
                listOf(ThemeColors.getThemePrimaryColor().copy(alpha = 0.8f), ThemeColors.getThemeSecondaryColor().copy(alpha = 0.6f))
            )
        )
        .clickable(onClick = onClick)
        .focusable()

    // Padding is added after the clickable and focusable chain, so it insets the content within
    // the 72 dp tile instead of growing it.
    Column(
        modifier = finalModifier.padding(6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = rememberAsyncImagePainter(icon),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.height(2.dp))
        // One line with ellipsis stops long names from pushing the label past the tile's fixed
        // height.
        Text(
            text = label,
            color = if (isFocused.value) Color.White else Color.White.copy(alpha = 0.7f),
            fontSize = 12.sp,
            fontWeight = if (isFocused.value) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
