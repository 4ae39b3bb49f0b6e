/*
 * Lays out one settings row whose focus flag drives its scale, background and border brushes,
 * border width and title style. The flag is a remembered MutableState read through .value.
 * Background, border and clip all use the one private rounded shape, so the fill, the outline and
 * the clipped content agree at the corners. Every row is clickable with haptic feedback, and
 * focusable.
 */
@file:JvmName("SettingItem")

package ui.components.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.home.tasks.ActionStyle
import app.launcher.scaleWhenActive
import brushes.backgroundBrushForState
import brushes.getBorderBrushForState
import haptics.hapticClickable

/**
 * A settings row: [icon], [title] and [description], with [trailing] content at the end; a click
 * runs [onClick]. A row with a [badge] shows its icon in the theme's primary color.
 */
@Composable
fun SettingItem(
    title: String,
    description: String,
    icon: ImageVector,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    badge: ActionStyle? = null,
) {
    val isFocused = remember { mutableStateOf(false) }
    val hapticFeedback = LocalHapticFeedback.current
    // Without focus the border is 0 dp wide, so a resting row shows only its background. Clip
    // comes after the background and border, and padding comes last, so the 16 dp inset sits
    // inside the shape.
    Row(
        modifier = Modifier.fillMaxWidth()
            .scaleWhenActive(isFocused.value)
            .onFocusChanged { isFocused.value = it.isFocused }
            .background(brush = backgroundBrushForState(isFocused.value), shape = shape)
            .border(
                width = if (isFocused.value) 2.dp else 0.dp,
                brush = getBorderBrushForState(isFocused.value),
                shape = shape
            )
            .clip(shape)
            .hapticClickable(hapticFeedback = hapticFeedback, onClick = { onClick() })
            .focusable()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only whether a badge is given matters here; its value is not read, so every ActionStyle
        // tints the icon the same way.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = if (badge != null) ThemeColors.themePrimaryColor else Color.White
        )
        // Weight 1 gives the text column all the width the icon and trailing content leave, which
        // pushes the trailing content to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // Focus enlarges the title from 16 to 18 sp and turns it bold.
            Text(
                text = title,
                color = Color.White,
                fontSize = if (isFocused.value) 18.sp else 16.sp,
                fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.SemiBold
            )
            Text(text = description, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
        }
        // Without trailing content, the column simply extends to the end padding.
        if (trailing != null) {
            trailing()
        }
    }
}

/**
 * Background, border and clip share this shape.
 */
private val shape = RoundedCornerShape(16.dp)
