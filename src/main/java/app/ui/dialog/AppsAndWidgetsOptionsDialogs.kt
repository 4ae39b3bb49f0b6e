/*
 * Shows an options bottom sheet for apps and widgets, and draws a focusable tile button.
 * AppsAndWidgetsOptionsDialog copies its parameters onto an AppOptionsDialogContent2, then renders
 * that object inside AppBottomSheet's content scope with trailing spacing. GridOptionButton merges
 * its own focus flag with enabled into one active state that drives scale, gradient and border
 * width.
 */
@file:JvmName("AppsAndWidgetsOptionsDialogs")

package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.getAnimatedFocusedScale as animatedFocusedScale
import app.launcher4.DisplayTarget
import haptics.hapticClickable
import ui.gradient.BorderBrushFactory.borderBrush
import ui.gradient.cardGradient

@Composable
fun AppsAndWidgetsOptionsDialog(
    onShowSettings: () -> Unit,
    onLayoutToggle: () -> Unit,
    onResetPositions: () -> Unit,
    onSwap: () -> Unit,
    title: () -> Unit,
    editModeActive: Boolean,
    gridLayout: Boolean,
    marqueeLocked: Boolean,
    onVisibility: (() -> Unit)?,
    onAddRom: (() -> Unit)?,
    onCustomIcon: (() -> Unit)?,
    launchDisplay: DisplayTarget?,
    onLaunchAction: ((String) -> Unit)?,
) {
    // onShowSettings goes to the sheet and is also assigned to onDismiss below, so both share one
    // callback.
    AppBottomSheet(onShowSettings) {
        // The object is configured inside apply and invoked only after that block closes, with the
        // sheet lambda's receiver, so every property is set before it renders.
        AppOptionsDialogContent2(0).apply {
            isGridLayout = gridLayout
            this.onAddRom = onAddRom
            this.onCustomIcon = onCustomIcon
            // The property takes an Any? parameter, so the String callback is cast; it must only
            // be called with String values.
            @Suppress("UNCHECKED_CAST")
            this.onLaunchAction = onLaunchAction as ((Any?) -> Unit)?
            this.launchDisplay = launchDisplay
            // onVisibility is handed over as the marquee-lock toggle, alongside isMarqueeLocked
            // set below.
            onMarqueeLockToggle = onVisibility
            onDismiss = onShowSettings
            this.onLayoutToggle = onLayoutToggle
            isMarqueeLocked = marqueeLocked
            this.onResetPositions = onResetPositions
            isEditModeSelected = editModeActive
            // title is a callback, not text.
            titleOrEditMode = title
            this.onSwap = onSwap
        }.invoke(this)
        // Adds 12dp below the content inside the sheet.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
fun GridOptionButton(
    modifier: Modifier,
    label: String,
    icon: ImageVector,
    enabled: Boolean = false,
    onClick: () -> Unit,
) {
    // Remembered so the flag survives recomposition; onFocusChanged below writes it.
    val isFocused = remember { mutableStateOf(false) }
    val isActive = isFocused.value || enabled // An enabled button is drawn like a focused one
    val haptic = LocalHapticFeedback.current

    // Order matters: onFocusChanged precedes focusable so it observes that focus target, clip
    // follows background and border, and padding comes last so it insets only the icon and label.
    // The border widens from 2dp to 3dp when active.
    Box(
        modifier = modifier
            .scale(animatedFocusedScale(isActive))
            .onFocusChanged { isFocused.value = it.isFocused }
            .background(
                brush = cardGradient(isActive),
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = if (isActive) 3.dp else 2.dp,
                brush = borderBrush(isActive),
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .hapticClickable(haptic) { onClick() }
            .focusable()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The label below names the action, so the icon has no description.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Longer labels are cut after two lines.
            Text(
                text = label,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}
