/*
 * Builds the bottom sheets for a last-played canvas widget's options and for a row's options, plus
 * private controls: a labelled switch, a focusable action row and a count stepper.
 * CanvasLastPlayedOptionsSheet turns its incoming values into remembered Compose state and passes
 * those holders, with the callbacks, to LastPlayedOptionsSheetContent inside an AppBottomSheet
 * that dismisses through onCancel. LastPlayedRowOptionsSheet wraps LastPlayedRowOptionsContent the
 * same way but keeps no local state. The stepper itself stores nothing and only reports the next
 * count through onChange.
 */
@file:JvmName("CanvasLastPlayedOptionsSheetKt")

package canvas.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.dialog.AppBottomSheet
import brian.home.R
import app.launcher.model.ContentScale2
import app.feed.ThemeColors
import app.animation3.LayoutModifiers
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove

@Composable
fun CanvasLastPlayedOptionsSheet(
    pageIndex: Int,
    enabled: Boolean,
    selectedOption: ContentScale2,
    selectedId: Long?,
    sizeIndex: Int?,
    applyHandler: (Int, Boolean, ContentScale2, Long?, Int) -> Unit,
    onRemove: () -> Unit,
    onCancel: () -> Unit,
    onEdit: (() -> Unit)?
) {
    // Each remember is keyed on its parameter, so edits made in the sheet survive recomposition
    // but are reset when the caller passes a new value; for example, pageIndex changing from 0 to
    // 1 rebuilds pageIndexState with 1.
    val pageIndexState = remember(pageIndex) { mutableIntStateOf(pageIndex) }
    val enabledState = remember(enabled) { mutableStateOf(enabled) }
    val animationState = remember(selectedOption) { mutableStateOf(selectedOption) }
    // Unlike the size below, a null selectedId is kept as null.
    val selectedIdState = remember(selectedId) { mutableStateOf(selectedId) }
    // Falls back to 12 when no value is given
    val sizeIndexState = remember(sizeIndex) { mutableIntStateOf(sizeIndex ?: 12) }

    // onCancel serves as the sheet's dismiss handler and is also given to the content, so both
    // dismissal paths reach the same callback.
    AppBottomSheet(onCancel) {
        // State holders are passed instead of plain values so the content can write edits back;
        // applyHandler's five parameters line up with these five states, with the size as a
        // non-null Int.
        LastPlayedOptionsSheetContent(
            onCancel = onCancel,
            onEdit = onEdit,
            pageIndex = pageIndexState,
            enabled = enabledState,
            selectedOption = animationState,
            selectedId = selectedIdState,
            sizeIndex = sizeIndexState,
            onRemove = onRemove,
            applyHandler = applyHandler
        )
    }
}

@Composable
fun LastPlayedRowOptionsSheet(
    title: String,
    onEdit: () -> Unit,
    onRemove: () -> Unit,
    onDismiss: () -> Unit
) {
    AppBottomSheet(onDismiss) {
        // Arguments are positional in the order title, onEdit, onDismiss, onRemove, which differs
        // from this function's own parameter order.
        LastPlayedRowOptionsContent(title, onEdit, onDismiss, onRemove)
    }
}

@Composable
private fun RandomToggleRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(1.0f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.canvas_last_played_random_label),
            modifier = Modifier.weight(1.0f, true),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The switch is controlled: it only changes when the caller updates checked in response to
        // onCheckedChange.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = ThemeColors.accentColor(),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color.DarkGray.copy(alpha = 0.3f)
            )
        )
    }
}

@Composable
private fun RowAction(
    title: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Holds a focus flag rather than an interaction source; onFocusChanged writes it, and reading
    // it drives the highlight and border.
    val interactionSource = remember { mutableStateOf(false) }
    val modifier = Modifier.fillMaxWidth(1.0f).height(48.dp)
    val modifier2 = LayoutModifiers.focusHighlight(
        isFocused = interactionSource.value,
        modifier = modifier
    )
    // onFocusChanged only sees focus targets later in the chain, so it must stay ahead of
    // focusable() below or the flag never changes.
    val modifier3 = modifier2.onFocusChanged { interactionSource.value = it.isFocused }

    // Here enabled only picks the background; the row stays clickable and focusable either way.
    val background = if (enabled) {
        ThemeColors.accentColor().copy(alpha = 0.75f)
    } else {
        Color.White.copy(alpha = 0.08f)
    }

    val modifier4 = modifier3.background(background, RoundedCornerShape(10.dp))

    // Focused rows get a 2dp border at 0.9 alpha, unfocused ones 1dp at 0.3 alpha.
    val modifier5 = modifier4.border(
        width = if (interactionSource.value) 2.dp else 1.dp,
        color = if (interactionSource.value) Color.White.copy(alpha = 0.9f) else Color.White.copy(alpha = 0.3f),
        shape = RoundedCornerShape(10.dp)
    )

    // Clipping before clickable keeps the press ripple inside the rounded shape.
    val modifier6 = modifier5.clip(RoundedCornerShape(10.dp))

    val modifier7 = modifier6.clickable(onClick = onClick)

    val modifier8 = modifier7.focusable()

    // Padding comes after clickable, so the whole 48dp row is tappable and only the text is inset.
    val modifier9 = modifier8.padding(horizontal = 16.dp)

    Box(
        modifier = modifier9,
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
private fun RowCountStepper(
    count: Int,
    onChange: (Int) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.canvas_last_played_count_label),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = Icons.Filled.Remove
            // The minus button is enabled only above 3 and the plus button only below 10, so these
            // buttons keep the count within 3 to 10; at 3, minus is disabled and plus sends 4.
            StepperButton(
                enabled = count > 3,
                icon = icon,
                description = stringResource(R.string.canvas_last_played_count_decrement),
                onClick = { onChange(count - 1) }
            )

            Spacer(Modifier.width(16.dp))

            Text(
                text = count.toString(),
                modifier = Modifier.width(40.dp),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.width(16.dp))

            val icon2 = Icons.Filled.Add
            StepperButton(
                enabled = count < 10,
                icon = icon2,
                description = stringResource(R.string.canvas_last_played_count_increment),
                onClick = { onChange(count + 1) }
            )
        }
    }
}

@Composable
private fun StepperButton(
    enabled: Boolean,
    icon: ImageVector,
    description: String,
    onClick: () -> Unit
) {
    val interactionSource = remember { mutableStateOf(false) }
    // The alpha scales all three layers: with disabled 0.3, the background becomes 0.09, the
    // border 0.18 and the icon tint 0.3.
    val alpha = if (enabled) 1.0f else 0.3f

    val modifier = Modifier.size(36.dp)
    val modifier2 = LayoutModifiers.focusHighlight(
        isFocused = interactionSource.value,
        modifier = modifier
    )
    val modifier3 = modifier2.onFocusChanged { interactionSource.value = it.isFocused }

    val background = ThemeColors.accentColor().copy(alpha = alpha * 0.3f)
    val shape = CircleShape

    val modifier4 = modifier3
        .background(background, shape)
        .border(1.dp, ThemeColors.accentColor().copy(alpha = alpha * 0.6f), shape)

    val modifier5 = modifier4.clip(shape)

    // Passing enabled to clickable and focusable means a disabled button ignores taps and cannot
    // take focus, unlike RowAction.
    val modifier6 = modifier5.clickable(
        enabled = enabled,
        onClick = onClick
    )

    val modifier7 = modifier6.focusable(enabled = enabled)

    Box(
        modifier = modifier7,
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = description,
            tint = Color.White.copy(alpha = alpha)
        )
    }
}
