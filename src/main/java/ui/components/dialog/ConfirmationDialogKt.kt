/*
 * Shows a two-choice confirmation prompt: a dimmed dialog with a centred title, a message, and a
 * row holding a cancel and a confirm button. ConfirmationDialog only lays these out and forwards
 * clicks. ConfirmationButton keeps its own focus flag and picks its background from that flag and
 * from whether it is the primary action. Dismissing the dialog routes to onCancel, so backing out
 * counts the same as pressing cancel.
 */
@file:JvmName("ConfirmationDialogKt")

package ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import common.withBackgroundColor

/**
 * The modifier parameter is applied to the inner column, not to the dialog window, so callers
 * style the panel itself.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // onDismissRequest is onCancel, so any dismissal that DimmedDialog reports is treated as a
    // cancel and never as a confirm.
    DimmedDialog(
        onDismissRequest = onCancel,
        content = {
            Column(
                modifier = modifier
                    .width(BASIC_DIALOG_WIDTH.dp)
                    .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
                    .padding(28.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = message,
                    color = Color.White.copy(alpha = 0.9f),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )

                // Both buttons have weight 1f, so they get equal widths whatever their text
                // lengths. Cancel comes first and confirm second in the row's order.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    // Cancel Button
                    ConfirmationButton(
                        modifier = Modifier.weight(1f),
                        text = cancelText,
                        isPrimary = false,
                        onClick = onCancel
                    )

                    // Confirm Button
                    ConfirmationButton(
                        modifier = Modifier.weight(1f),
                        text = confirmText,
                        isPrimary = true,
                        onClick = onConfirm
                    )
                }
            }
        }
    )
}

@Composable
fun ConfirmationButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    isPrimary: Boolean
) {
    // Set by onFocusChanged below; it affects only the background colour chosen in the when block.
    var isFocused by remember { mutableStateOf(false) }

    // A Text serves as the button through clickable and focusable. Because the background colour
    // is applied before padding, it fills the whole padded area. hasFocus is true when any focus
    // target later in the chain holds focus, so focus held by either clickable or focusable lights
    // the button.
    Text(
        text = text,
        modifier = modifier
            .withBackgroundColor(
                radius = 12f,
                color = when {
                    // This branch must come before the plain isPrimary branch, or a focused
                    // primary button would never change colour. For example, isPrimary = true with
                    // isFocused = true gives the theme primary colour at 0.9 alpha, while the
                    // unfocused primary button uses getFocusColor().
                    isFocused && isPrimary -> ThemeColors.getThemePrimaryColor().copy(alpha = 0.9f)
                    isPrimary -> getFocusColor()
                    // A non-primary button brightens from 0.1 white when idle to 0.2 white when
                    // focused.
                    isFocused -> Color.White.copy(alpha = 0.2f)
                    else -> Color.White.copy(alpha = 0.1f)
                }
            )
            .onFocusChanged { isFocused = it.hasFocus }
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .focusable(),
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
