/*
 * Composables for bottom-sheet dialogs: one for choosing the ButtonType of a pad button, one for
 * gamepad help, plus the option card and text rows used to build such content. Each dialog passes
 * the same onDismiss both to the sheet's dismiss request and into its content, so closing from
 * outside or from inside ends in one callback. The option card tracks its own focus state and
 * combines it with the selected flag to pick its gradient, border and focus effect.
 */
package app.gesture2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.feed.ThemeColors
import app.jingle.model.ButtonType
import app.ui.dialog.AppBottomSheet

import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients
import app.ui.modifier.focusEffect

/** Dialog for choosing the [ButtonType] mapped to a control pad button. */
@Composable
fun ButtonMappingDialog(
    currentType: ButtonType?,
    onTypeSelected: (ButtonType) -> Unit,
    onDismiss: () -> Unit
) {
    AppBottomSheet(
        onDismissRequest = onDismiss
    ) {
        // currentType may be null, meaning no type is mapped yet, and is passed through unchanged.
        buttonMappingDialogContent(
            currentType = currentType,
            onTypeSelected = onTypeSelected,
            onDismiss = onDismiss
        )
    }
}

/**
 * Draws one selectable card; when focused or selected, the border grows from 2 dp to 3 dp and
 * takes the focused brush, while the gradient gets both flags separately.
 */
@Composable
fun ButtonMappingOption(
    buttonType: ButtonType,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Set only by onFocusChanged and starts false, so a card is drawn unfocused until it actually
    // receives focus.
    var isFocused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(16.dp)

    // onFocusChanged comes before focusable so it observes that focus target. Background and
    // border use the same shape as clip, and padding comes last so it only insets the label.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .focusEffect(isFocused)
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
            }
            .background(
                brush = CardGradients.cardGradient(isFocused, isSelected),
                shape = shape
            )
            .border(
                width = if (isFocused || isSelected) 3.dp else 2.dp,
                brush = BorderBrushFactory.borderBrush(
                    isFocused = isFocused || isSelected
                ),
                shape = shape
            )
            .clip(shape)
            .clickable { onClick() }
            .focusable()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = buttonType.label,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The help content receives the same onDismiss, so its own close action and a sheet dismissal
 * behave alike.
 */
@Composable
fun GamePadHelpDialog(
    onDismiss: () -> Unit
) {
    AppBottomSheet(
        onDismissRequest = onDismiss
    ) {
        volumeControlsHelpContent(
            onDismiss = onDismiss
        )
    }
}

@Composable
fun HelpSectionHeader(text: String) {
    // The header takes the theme's primary color, while step rows use fixed white.
    val primaryColor = ThemeColors.primaryColor()

    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        color = primaryColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Step text is white at 90% alpha and 14 sp, a little dimmer and smaller than the 16 sp bold
 * header.
 */
@Composable
fun HelpStepItem(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = Color.White.copy(alpha = 0.9f),
        fontSize = 14.sp
    )
}
