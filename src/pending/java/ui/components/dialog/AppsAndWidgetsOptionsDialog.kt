/*
 * Shows an options menu for apps and widgets in a dialog that is not held to the platform's
 * default width, and provides a tile button that highlights when focused for grid-style options.
 * The public dialog passes every callback and flag on to AppOptionsContent under different
 * parameter names. GridOptionButton keeps its own focus flag and uses it to set its scale, fill
 * and border.
 */
package ui.components.dialog

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import animation.AndroidUtils
import app.ui.modifiers.withHapticFeedback
import app.launcher.ActionEvent
import app.launcher.clipRounded
import app.launcher.withBackgroundBrush
import app.launcher.withBorderBrush
import app.animation3.BrushFactory
import app.ui.components.GradientBrushes

/**
 * Parameters are passed on renamed: focusable becomes section, editMode becomes reset, locked
 * becomes disabled, display becomes state, displayAction becomes target and marqueeAction becomes
 * menuAction, while title keeps its name; nullable callbacks are handed over as given.
 */
@Composable
fun AppsAndWidgetsOptionsDialog(
    backAction: () -> Unit,
    sectionAction: () -> Unit,
    resetAction: () -> Unit,
    addRomAction: () -> Unit,
    addWidgetAction: () -> Unit,
    editMode: Boolean,
    locked: Boolean,
    focusable: Boolean,
    customIconAction: (() -> Unit)?,
    marqueeAction: (() -> Unit)?,
    title: (() -> Unit)?,
    display: ActionEvent?,
    displayAction: ((ActionEvent) -> Unit)?
) {
    // Setting usePlatformDefaultWidth to false lets the content choose its own width; a dismiss
    // request (back press or outside tap) calls the same backAction that is also passed to the
    // content.
    Dialog(
        onDismissRequest = backAction,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        AppOptionsContent(
            section = focusable, reset = editMode, disabled = locked,
            target = displayAction, state = display, title = title,
            sectionAction = sectionAction, resetAction = resetAction,
            addRomAction = addRomAction, customIconAction = customIconAction,
            addWidgetAction = addWidgetAction, backAction = backAction, menuAction = marqueeAction
        )
    }
}

/**
 * Draws a tile with an icon above up to two lines of bold white text; isDelete forces the
 * highlighted look, so a delete tile is always drawn as focused.
 */
@Composable
private fun GridOptionButton(
    modifier: Modifier,
    text: String,
    icon: ImageVector,
    isDelete: Boolean = false,
    onClick: () -> Unit
) {
    // Starts false and is updated only by onFocusChanged; remember keeps it across recompositions.
    val focused = remember { mutableStateOf(false) }
    val feedback = LocalHapticFeedback.current
    val focusedState = focused.value || isDelete

    // Order matters: onFocusChanged comes before focusable so it sees that node's focus changes,
    // and padding comes last so only the content is inset within the background and border. A
    // highlighted tile gets a 3 dp border and others get 2 dp.
    Box(
        modifier = modifier
            .scale(AndroidUtils.getAnimatedFocusedScale(focusedState))
            .onFocusChanged { focused.value = it.isFocused }
            .withBackgroundBrush(cornerRadius = 16f, brush = BrushFactory.createBrush(focusedState))
            .withBorderBrush(cornerRadius = 16f, width = if (focusedState) 3.dp else 2.dp, brush = GradientBrushes.createGradient(focusedState))
            .clipRounded(cornerRadius = 16f)
            .withHapticFeedback(feedback) { onClick() }
            .focusable()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = text,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                color = Color.White,
                maxLines = 2
            )
        }
    }
}
