/*
 * Renders a settings section as a clickable, focusable header card followed by content that
 * expands and collapses with animation. The caller owns the expanded flag. The header only calls
 * onToggle, and the flag it passes back sets the chevron angle, whether the content is visible,
 * and how strongly the border is drawn. Focus state for the header is kept locally. Either focus
 * or expansion switches the border to a wider, more opaque gradient. All animations use 300 ms
 * tweens, so the chevron turns while the content grows or shrinks.
 */
@file:JvmName("CollapsibleSettingsKt")

package ui.components.settings

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.input.ChevronIcons
import app.feed.ThemeColors
import app.animation3.BrushFactory
import app.ui.components.GradientBrushes
import app.ui.components.advancedBorder
import app.ui.components.clickableWithHaptic
import app.ui.components.composeRadialGradient
import app.ui.components.focusChange
import app.ui.components.roundedClip

/**
 * Collapsible section header with smooth expand/collapse animation
 */
@Composable
fun CollapsibleSettingsSection(
    title: String,
    icon: ImageVector,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val haptic = LocalHapticFeedback.current
    // Written by onFocusChanged on the header and read for the border width and brushes. remember
    // keeps it across recompositions, so the highlight does not drop when the parent recomposes.
    val isHeaderFocused = remember { mutableStateOf(false) }
    // The chevron turns from 0 to 180 degrees when expanded becomes true and back when it becomes
    // false. If the flag flips midway, the animation retargets from the current angle instead of
    // jumping.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "chevron_rotation"
    )
    // Focus or expansion alone is enough to select the highlighted brush for the radial gradient.
    // This matches the condition that picks the 2 dp border.
    val borderBrush = BrushFactory.focusBrush(isHeaderFocused.value || expanded)
    
    // The caller's modifier applies only to this outer column. The header box starts a fresh
    // Modifier chain, so caller padding or sizing wraps both header and content. In the header
    // chain, onFocusChanged sits before focusable, so it observes that focus target. Clickable
    // comes before padding, so the padded area also responds to taps.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with collapse/expand toggle
        Box(
            modifier = Modifier.fillMaxWidth()
                .focusChange(isHeaderFocused.value)
                .onFocusChanged { isHeaderFocused.value = it.isFocused }
                .composeRadialGradient(16f, borderBrush)
                .advancedBorder(
                    cornerRadius = 16f,
                    width = if (isHeaderFocused.value || expanded) 2.dp else 1.dp,
                    brush = if (isHeaderFocused.value || expanded) {
                        // Highlighted border uses 0.8 and 0.6 alpha on the primary and secondary
                        // theme colors.
                        GradientBrushes.gradient(true, listOf(
                            ThemeColors.themePrimaryColor.copy(alpha = 0.8f),
                            ThemeColors.themeSecondaryColor.copy(alpha = 0.6f)
                        ))
                    } else {
                        // Resting border uses 0.4 and 0.3 alpha, about half the highlighted
                        // opacity, at 1 dp width.
                        GradientBrushes.gradient(true, listOf(
                            ThemeColors.themePrimaryColor.copy(alpha = 0.4f),
                            ThemeColors.themeSecondaryColor.copy(alpha = 0.3f)
                        ))
                    }
                )
                .roundedClip(16f)
                .clickableWithHaptic(haptic) { onToggle() }
                .focusable()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // SpaceBetween pushes the icon-and-title group to the start and the chevron to the far
            // end, whatever the title length.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon and title
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null, so accessibility services skip this icon. The
                    // title text beside it and the chevron's Expand or Collapse description label
                    // the header.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = Color.White
                    )
                    // A fixed 12 dp gap separates the 28 dp icon from the title.
                    Spacer(modifier = Modifier.size(12.dp))
                    Text(
                        text = title,
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Chevron icon with rotation
                Icon(
                    imageVector = ChevronIcons.chevron(),
                    contentDescription = if (expanded) "Collapse" else "Expand",
                    modifier = Modifier
                        .size(28.dp)
                        .rotate(chevronRotation),
                    tint = Color.White
                )
            }
        }
        
        // Content with smooth animation
        androidx.compose.animation.AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(tween(durationMillis = 300)) + fadeIn(tween(durationMillis = 300)),
            exit = shrinkVertically(tween(durationMillis = 300)) + fadeOut(tween(durationMillis = 300)),
            content = { content() }
        )
    }
}
