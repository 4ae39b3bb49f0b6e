/*
 * Offers a choice between launching on this display or on an external one. rememberDisplayChooser
 * builds a DisplayChooserController from the display preference manager and the external-display
 * check. DisplayChooserDialog lays out two equal cards in a bottom sheet, and each
 * DisplayChoiceCard reports its click back as a Boolean. DisplayChooser adapts the dialog to a
 * dismiss-first, select-second argument order.
 */
@file:JvmName("DisplayChooserDialog")

package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.providers.LocalAppDisplayPreferenceManager
import app.ui.theme.cardBorderColor
import ui.gradient.cardGradient
import app.animation3.focusScale
import app.display.rememberHasExternalDisplay

/**
 * The controller is rebuilt whenever the manager or the external-display result changes, so each
 * new instance starts with a null pending request, and enabled mirrors whether an external display
 * is present.
 */
@Composable fun rememberDisplayChooser(): DisplayChooserController {
    val manager = LocalAppDisplayPreferenceManager.current
    val hasExternal = rememberHasExternalDisplay()
    return remember(manager, hasExternal) {
        DisplayChooserController().apply {
            chooser = manager
            enabled = hasExternal
            pendingRequest = mutableStateOf(null)
        }
    }
}

/**
 * Dialog letting the user choose on which display to launch.
 */
@Composable fun DisplayChooserDialog(content: (Boolean) -> Unit, onDismiss: () -> Unit) {
    // The cards call content and never onDismiss, so closing the sheet after a choice is not done
    // by the cards themselves.
    AppBottomSheet(onDismiss) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Both cards take weight 1f and so split the row width equally: false selects this
            // display and true the external one.
            DisplayChoiceCard(
                modifier = Modifier.weight(1f),
                label = "This display",
                icon = Icons.Default.Home,
                onClick = { content(false) },
            )
            DisplayChoiceCard(
                modifier = Modifier.weight(1f),
                label = "External display",
                icon = Icons.Default.Share,
                onClick = { content(true) },
            )
        }
    }
}

/** Single choice card in the chooser layout. */
@Composable fun DisplayChoiceCard(
    modifier: Modifier,
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    // This one focus flag drives the gradient, the focus scale and the border width, which is 3.dp
    // when focused and 2.dp otherwise.
    var focused by remember { mutableStateOf(false) }
    val gradient = cardGradient(focused = focused)
    // onFocusChanged sits before focusable so that it sees the focus target further down the
    // chain. Clip follows the background and border, so the click indication is drawn inside the
    // same 16.dp rounded shape. Padding comes last, so only the content is inset by 20.dp while
    // the background fills the whole card.
    Box(
        modifier = modifier
            .focusScale(focused)
            .onFocusChanged { focused = it.isFocused }
            .background(
                brush = gradient,
                shape = RoundedCornerShape(16.dp),
            )
            .border(
                width = if (focused) 3.dp else 2.dp,
                color = cardBorderColor(focused = focused),
                shape = RoundedCornerShape(16.dp),
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .focusable()
            .padding(20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // With a null contentDescription the icon is left out of accessibility descriptions,
            // and the label text names the card.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Color.White,
            )
            Text(
                text = label,
                color = Color.White,
                textAlign = TextAlign.Center,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/** The chooser as DisplayChooserController.dialogIfNeeded calls it: [onSelect] gets false for this display, true for the other. */
@Composable fun DisplayChooser(onDismiss: () -> Unit, onSelect: (Boolean) -> Unit) = DisplayChooserDialog(onSelect, onDismiss)
