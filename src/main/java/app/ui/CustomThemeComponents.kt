/*
 * A theme-customization screen keeps the chosen primary and accent colors, a dark-mode flag, a
 * preview flag and an active target in remembered state, and hands them with setter callbacks to
 * CustomThemeScreenContent inside a Scaffold. A color choice always updates local state, but it
 * reaches the caller through onColorChange only while preview is on. ColorSwatch, ModeTab and
 * ActionButton are the small controls such a screen is built from. ColorSwatch and ActionButton
 * track their own focus in local state, which drives their styling and is passed to
 * focusChangedRequester.
 */
@file:JvmName("CustomThemeComponents")

package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import modifiers.focusChangedRequester
import app.feed.ThemeColors

@Composable
fun CustomThemeScreen(onBack: () -> Unit, onColorChange: (Color) -> Unit) {
    // System back calls the same onBack that is passed down as onClose, so both exits behave
    // alike.
    BackHandler(onBack = onBack)

    // Both starting colors are entries in palette below.
    var selectedColor by remember { mutableStateOf(Color(0xFF8A2BE2)) }
    var selectedAccent by remember { mutableStateOf(Color(0xFFFF69B4)) }
    var darkMode by remember { mutableStateOf(false) }
    // previewActive gates onColorChange. Colors picked while it is false are kept only locally,
    // and turning preview on does not resend the current selection.
    var previewActive by remember { mutableStateOf(false) }
    // activeTarget is a free-form string that starts as "primary". This function only stores it
    // and passes it down; onSelectTarget replaces it with whatever string the content sends.
    var activeTarget by remember { mutableStateOf("primary") }

    // The 40-entry list is built once and kept across recompositions, so the content receives the
    // same list instance each time.
    val palette = remember {
        listOf(
            Color(0xFFE94560),
            Color(0xFFFF6B6B),
            Color(0xFFFF4757),
            Color(0xFFEE5A6F),
            Color(0xFFFF69B4),
            Color(0xFFFF1493),
            Color(0xFFFFC0CB),
            Color(0xFFFF85A1),
            Color(0xFF8A2BE2),
            Color(0xFF9B59B6),
            Color(0xFF6A0DAD),
            Color(0xFFAA00FF),
            Color(0xFF4169E1),
            Color(0xFF0F3460),
            Color(0xFF00CED1),
            Color(0xFF3742FA),
            Color(0xFF00CED1),
            Color(0xFF17A2B8),
            Color(0xFF1ABC9C),
            Color(0xFF48C9B0),
            Color(0xFF008B45),
            Color(0xFF00FF00),
            Color(0xFF2ECC71),
            Color(0xFF27AE60),
            Color(0xFFFFD700),
            Color(0xFFFFA500),
            Color(0xFFF39C12),
            Color(0xFFFFEB3B),
            Color(0xFFFF8C00),
            Color(0xFFFF6347),
            Color(0xFFE67E22),
            Color(0xFFFF5722),
            Color.LightGray,
            Color.White,
            Color(0xFFBDC3C7),
            Color(0xFF95A5A6),
            Color(0xFF2C3E50),
            Color(0xFF34495E),
            Color(0xFF7F8C8D),
            Color(0xFF546E7A)
        )
    }

    // The Scaffold's content padding is discarded. Primary and accent picks both go through the
    // same onColorChange, so the caller cannot tell which slot changed.
    Scaffold(containerColor = ThemeColors.backgroundColor()) { _ ->
        CustomThemeScreenContent(
            previewActive = previewActive,
            darkMode = darkMode,
            selectedColor = selectedColor,
            selectedAccent = selectedAccent,
            palette = palette,
            activeTarget = activeTarget,
            onClose = onBack,
            onTogglePreview = { previewActive = !previewActive },
            onToggleDarkMode = { darkMode = !darkMode },
            onSelectTarget = { activeTarget = it },
            onSelectPrimary = {
                selectedColor = it
                if (previewActive) onColorChange(it)
            },
            onSelectAccent = {
                selectedAccent = it
                if (previewActive) onColorChange(it)
            }
        )
    }
}

@Composable
fun ColorSwatch(color: Color, selected: Boolean, onClick: () -> Unit) {
    // The focus flag is set by onFocusChanged further down the chain. It feeds both the border
    // width and focusChangedRequester.
    val focused = remember { mutableStateOf(false) }

    // clip comes before background, so the fill is circular. Border width is 3dp when selected,
    // otherwise 2dp when focused, otherwise 0dp. Example: a selected, focused swatch gets a 3dp
    // opaque white ring, while a focused, unselected one gets a 2dp ring at 0.5 alpha.
    Box(
        modifier = Modifier
            .size(36.dp)
            .focusChangedRequester(focused.value)
            .clip(CircleShape)
            .background(color)
            .border(
                if (selected) 3.dp else if (focused.value) 2.dp else 0.dp,
                if (selected) Color.White else Color.White.copy(alpha = 0.5f),
                CircleShape
            )
            .onFocusChanged { focused.value = it.isFocused }
            .clickable { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        // The check mark appears only on the selected swatch and has no content description.
        if (selected) {
            val checkVector = Icons.Filled.Check
            Icon(checkVector, null, modifier = Modifier.size(20.dp), tint = Color.White)
        }
    }
}

/**
 * Unlike the other controls, this tab keeps no focus state. Its selected fill comes from
 * ThemeColors.primaryColor, but its selected border comes from MaterialTheme.colorScheme.primary,
 * so the two can differ.
 */
@Composable
fun ModeTab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier comes first, so its width or weight sets the tab's width while the
    // height stays fixed at 36dp.
    Box(
        modifier = modifier
            .height(36.dp)
            .background(
                if (selected) ThemeColors.primaryColor().copy(alpha = 0.8f) else Color.White.copy(alpha = 0.08f),
                RoundedCornerShape(8.dp)
            )
            .border(
                1.dp,
                if (selected) MaterialTheme.colorScheme.primary else Color.White.copy(alpha = 0.15f),
                RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/**
 * The button has four visual states built from selection and local focus. Both the background
 * brush and the border depend on them.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier
) {
    val focused = remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .height(48.dp)
            .focusChangedRequester(focused.value)
            .background(
                when {
                    // Branch order matters: selected and focused is tested before selected alone.
                    // Example: selected and focused gives a primary-to-secondary gradient at 0.9
                    // alpha, selected only 0.7, focused only a gray gradient at 0.5, and neither
                    // 0.3.
                    selected && focused.value -> Brush.linearGradient(
                        listOf(
                            ThemeColors.primaryColor().copy(alpha = 0.9f),
                            ThemeColors.secondaryColor().copy(alpha = 0.9f)
                        )
                    )
                    selected -> Brush.linearGradient(
                        listOf(
                            ThemeColors.primaryColor().copy(alpha = 0.7f),
                            ThemeColors.secondaryColor().copy(alpha = 0.7f)
                        )
                    )
                    focused.value -> Brush.linearGradient(
                        listOf(Color.Gray.copy(alpha = 0.5f), Color.DarkGray.copy(alpha = 0.5f))
                    )
                    else -> Brush.linearGradient(
                        listOf(Color.Gray.copy(alpha = 0.3f), Color.DarkGray.copy(alpha = 0.3f))
                    )
                },
                RoundedCornerShape(12.dp)
            )
            .border(
                if (focused.value) 2.dp else 0.dp,
                Color.White.copy(alpha = 0.5f),
                RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .onFocusChanged { focused.value = it.isFocused }
            .clickable { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        // Text weight follows selection only; focus changes the background and border but never
        // the label.
        Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
        )
    }
}
