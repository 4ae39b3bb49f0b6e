/*
 * Draws a full-width, centered text button whose look follows focus. A remembered flag, set by
 * onFocusChanged, drives the scale, background brush, border width and brush, and the label's size
 * and weight, so one focus change updates all of them. A click runs the caller's onClick through
 * hapticClickable with the current haptic feedback handle. The shared rounded shape keeps the
 * fill, border and clip outlines matching.
 */
package ui.components.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import brushes.backgroundBrushForState
import brushes.getBorderBrushForState
import haptics.hapticClickable
import app.launcher.scaleWhenActive

@Composable
fun SettingsTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Remembered so the flag survives recomposition; it starts false, so the button draws
    // unfocused until onFocusChanged reports focus.
    val isFocused = remember { mutableStateOf(false) }
    val hapticFeedback = LocalHapticFeedback.current
    
    // onFocusChanged comes before focusable() so it sees that target's focus changes, and padding
    // comes last so the 16.dp inset lies inside the clickable, focusable area.
    Box(
        modifier = modifier.fillMaxWidth()
            .scaleWhenActive(isFocused.value)
            .onFocusChanged { isFocused.value = it.isFocused }
            .background(
                brush = backgroundBrushForState(isFocused.value),
                shape = shape
            )
            .border(
                width = if (isFocused.value) 2.dp else 0.dp,
                brush = getBorderBrushForState(isFocused.value),
                shape = shape
            )
            .clip(shape)
            .hapticClickable(hapticFeedback = hapticFeedback, onClick = { onClick() })
            .focusable()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            fontSize = if (isFocused.value) 18.sp else 16.sp,
            fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.SemiBold,
            color = Color.White
        )
    }
}

private val shape = RoundedCornerShape(16.dp)
