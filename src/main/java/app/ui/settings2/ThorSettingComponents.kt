/*
 * Provides two focusable, clickable setting rows that share one look. One row marks a choice among
 * values and the other shows an on/off state. Each keeps its own focus flag in remembered state,
 * which onFocusChanged updates. That flag drives the gradient background, the border and the
 * LayoutModifiers.focusHighlight wrapper. Neither row changes its own selected or checked state:
 * the caller updates that from onClick and recomposes.
 */
@file:JvmName("ThorSettingComponents")

package app.ui.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brian.home.R
import ui.gradient.CardGradients
import app.animation3.LayoutModifiers
import androidx.compose.foundation.layout.Arrangement

/**
 * A row counts as selected when value equals selectedValue by ==. For example, value 2 with
 * selectedValue 2 gets a white border and bold text.
 */
@Composable
fun <T> ThorSettingSelectionButton(
    text: String,
    value: T,
    selectedValue: T,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isSelected = value == selectedValue
    // Focus state lives only in this composition and starts false, so a row that is rebuilt comes
    // back unfocused until focus events arrive.
    var isFocused by remember { mutableStateOf(false) }
    val backgroundBrush = CardGradients.subtleCardGradient(isFocused)
    // Selection wins over focus: a row that is both selected and focused keeps the white border,
    // not the light grey one.
    val effectiveBorderColor =
        when {
            isSelected -> Color.White
            isFocused -> Color.LightGray.copy(alpha = 0.8f)
            else -> Color.Transparent
        }
    // The border disappears, at zero width, only when the row is neither selected nor focused;
    // otherwise it is 2 dp.
    val effectiveBorderWidth = if (!isSelected && !isFocused) 0.dp else 2.dp
    val shape = RoundedCornerShape(12.dp)

    // onFocusChanged sits before focusable so it sees that node's focus. clip comes before
    // clickable so click feedback stays inside the rounded shape. padding comes last so the padded
    // area is also clickable.
    Box(
        modifier =
            LayoutModifiers
                .focusHighlight(isFocused, modifier.fillMaxWidth(1f))
                .onFocusChanged { isFocused = it.isFocused }
                .background(backgroundBrush, shape)
                .border(effectiveBorderWidth, effectiveBorderColor, shape)
                .clip(shape)
                .clickable(onClick = onClick)
                .focusable()
                .padding(16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
        )
    }
}

/**
 * checked only changes how the row looks. Tapping just calls onClick, so the caller must flip the
 * value it passes back in.
 */
@Composable
fun ThorSettingToggleButton(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var isFocused by remember { mutableStateOf(false) }
    val backgroundBrush = CardGradients.subtleCardGradient(isFocused)
    // Same rule as the selection row: the checked state takes precedence over focus when choosing
    // the border colour.
    val effectiveBorderColor =
        when {
            checked -> Color.White
            isFocused -> Color.LightGray.copy(alpha = 0.8f)
            else -> Color.Transparent
        }
    val effectiveBorderWidth = if (!checked && !isFocused) 0.dp else 2.dp
    val shape = RoundedCornerShape(12.dp)

    Box(
        modifier =
            LayoutModifiers
                .focusHighlight(isFocused, modifier.fillMaxWidth(1f))
                .onFocusChanged { isFocused = it.isFocused }
                .background(backgroundBrush, shape)
                .border(effectiveBorderWidth, effectiveBorderColor, shape)
                .clip(shape)
                .clickable(onClick = onClick)
                .focusable()
                .padding(16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // SpaceBetween pushes the label to the start and the on/off text to the end of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = if (checked) FontWeight.Bold else FontWeight.Medium,
            )
            // The status text uses the on or off string resource, green when checked and grey when
            // not.
            Text(
                text =
                    if (checked) {
                        stringResource(R.string.settings_toggle_on)
                    } else {
                        stringResource(R.string.settings_toggle_off)
                    },
                color = if (checked) Color.Green else Color.Gray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
