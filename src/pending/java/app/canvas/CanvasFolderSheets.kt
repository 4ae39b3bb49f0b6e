/*
 * Builds the Compose sheets and dialogs used to act on canvas folders: choosing a display, picking
 * a background, confirming an action, and entering a name. Each piece reports choices only through
 * the callbacks it is given, so any change to folder state happens in the caller. The modal sheets
 * create one FocusRequester, pass it to CanvasModalSheet and attach it to their first control, so
 * both refer to the same requester. Swatches and the scrolling column share the sheetSpacing
 * value.
 */
@file:JvmName("CanvasFolderSheets")

package app.canvas

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.editor.JarnSheet
import app.input.DialogType
import app.input.JarnInputLayer
import app.ui.ScrollbarContainer
import app.ui.clickable
import app.ixtelor.theme.JarnTheme
import brian.home.R

/**
 * Used both as the gap between stacked sheet controls and as the border width of a selected
 * swatch, so changing it alters both.
 */
val sheetSpacing = 3.dp

/** Predefined colours for the folder background swatches. */
val folderColors = listOf(
    Color(0xFF000000), Color(0xFF1E1E2E), Color(0xFF0F3460),
    Color(0xFF1A3A6B), Color(0xFF1F4D2B), Color(0xFF3A1F4D),
    Color(0xFF4D1F1F), Color(0xFF4D3A1F), Color(0xFFE94560),
    Color(0xFFC97B12), Color(0xFF2E7D32), Color(0xFF6A1B9A)
)

/**
 * Reports 0 for the top display and 1 for the bottom display through onResult; dismissing the
 * sheet calls onReject instead.
 */
@Composable
fun CanvasDisplayChoiceSheet(onReject: () -> Unit, onResult: (Int) -> Unit) {
    // remember keeps one requester across recompositions, so the sheet and the button modifier
    // below always hold the same instance.
    val focusRequester = remember { FocusRequester() }
    CanvasModalSheet(
        title = stringResource(R.string.calvivio_folder_which_display),
        focusRequester = focusRequester,
        onDismiss = onReject,
    ) {
        // Marking the column as a traversal group keeps the two options together in accessibility
        // traversal order.
        Column(
            modifier = Modifier.semantics { isTraversalGroup = true },
            verticalArrangement = Arrangement.spacedBy(sheetSpacing)
        ) {
            // Only this first option carries the requester, so it is the control tied to the
            // sheet's focus handling.
            CanvasButton(
                text = stringResource(R.string.calvivio_folder_display_top),
                onClick = { onResult(0) },
                modifier = Modifier.focusRequester(focusRequester)
            )
            CanvasButton(
                text = stringResource(R.string.calvivio_folder_display_bottom),
                onClick = { onResult(1) }
            )
        }
    }
}

/** Bottom sheet for choosing a folder background. */
@Composable
fun CanvasFolderBackgroundSheet(
    folder: CanvasFolder,
    onChange: (CanvasFolder) -> Unit,
    onPick: () -> Unit,
    onReject: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // True when the folder has either a colour or an image; for example a null colour with a set
    // image path still gives true.
    val canDelete = folder.backgroundColorArgb != null || folder.backgroundImagePath != null
    CanvasModalSheet(
        title = stringResource(R.string.calvivio_folder_background_title),
        focusRequester = focusRequester,
        onDismiss = onReject,
    ) {
        // canDelete is passed as enabled, so with no background set the content receives false.
        CanvasFolderSheetContent(
            onPick = onPick,
            enabled = canDelete,
            onChange = onChange,
            folder = folder,
            focusRequester = focusRequester
        )
    }
}

/**
 * content must be a string resource id; it becomes the proceed label, while the reject label is
 * fixed.
 */
@Composable
fun CanvasFolderConfirmDialog(
    content: Int,
    onProceed: () -> Unit,
    onReject: () -> Unit
) {
    // Keyed on onReject so the lambda is rebuilt only when that callback changes; any action from
    // the input layer, whatever its argument, is treated as a rejection.
    val confirmActionHandler = remember(onReject) { { _: Any? -> onReject() } }
    JarnInputLayer(
        dialog = DialogType.Modal,
        onAction = confirmActionHandler,
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = JarnTheme.Dimensions.spaceLg,
                vertical = JarnTheme.Dimensions.spaceMd
            ),
            verticalArrangement = Arrangement.spacedBy(JarnTheme.Dimensions.spaceSm),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top spacer uses spaceLg and the bottom one spaceMd, so the space above the
            // buttons is larger than below.
            Spacer(
                modifier = Modifier.height(JarnTheme.Dimensions.spaceLg)
            )
            CanvasButton(
                text = stringResource(content),
                onClick = onProceed
            )
            CanvasButton(
                text = stringResource(R.string.calvivio_insert_stamp_card_no),
                onClick = onReject
            )
            Spacer(
                modifier = Modifier.height(JarnTheme.Dimensions.spaceMd)
            )
        }
    }
}

/**
 * The sheet is always visible, so the caller shows or hides it by composing it or not; touching
 * outside calls onBlur, the same as the cancel button, and keyboardType serves as the field label.
 */
@Composable
fun CanvasKeyboardSheet(
    keyboardType: String,
    onSelect: (String) -> Unit,
    onBlur: () -> Unit,
    initialValue: String = ""
) = JarnSheet(
    visible = true,
    onTouchOutside = onBlur,
) {
    // rememberSaveable keeps typed text across recreation; initialValue only seeds the first
    // composition, so later changes to it do not reset the field.
    var name by rememberSaveable { mutableStateOf(initialValue) }
    OutlinedTextField(
        value = name,
        onValueChange = { name = it },
        label = { Text(keyboardType) }
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Both buttons use weight(1f), splitting the row width equally.
    Row {
        CanvasButton(
            text = stringResource(R.string.calvivio_folder_new_no),
            onClick = onBlur,
            modifier = Modifier.weight(1f)
        )
        // Enabled only when the name has non-whitespace text, so "  " disables it, but the name is
        // passed on untrimmed, e.g. " a " as is.
        CanvasButton(
            text = stringResource(R.string.calvivio_folder_new_yes),
            onClick = { onSelect(name) },
            enabled = name.isNotBlank(),
            modifier = Modifier.weight(1f)
        )
    }
    Spacer(modifier = Modifier.height(32.dp))
}

/** Single color swatch used in the background color picker. */
@Composable
fun FolderColorSwatch(
    colorArgb: Color,
    index: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val interactionEvent = remember { MutableInteractionSource() }
    val shape = JarnTheme.radius.sm
    // index is formatted into the description, and a selected swatch uses a different string from
    // an unselected one.
    val pressedADescription = stringResource(
        if (isSelected) R.string.calvivio_folder_background_color_selected
        else R.string.calvivio_folder_background_color,
        index
    )
    // A selected swatch gets a sheetSpacing-wide border in the primary colour; unselected swatches
    // get no border.
    val semanticsModifier = if(isSelected) {
        Modifier.border(sheetSpacing, JarnTheme.colors.primary, shape)
    } else { Modifier }
    // Chained after background, the border is drawn over the fill; aspectRatio(1f) keeps each
    // swatch square.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .semantics {
                contentDescription = pressedADescription
                role = Role.Button
            }
            .clickable(
                shape = shape,
                interaction = interactionEvent,
                indication = SwatchFocusIndication,
                onClick = onClick
            )
            .background(
                color = colorArgb,
                shape = shape
            )
            .then(semanticsModifier)
    )
}

@Composable
fun FolderSheetColumn(sheetContent: @Composable () -> Unit) {
    // The same scroll state feeds both the scrollbar and verticalScroll, so the scrollbar follows
    // the column's position.
    val scrollState = rememberScrollState()
    ScrollbarContainer(scrollState) {
        // Padding comes after verticalScroll, so it scrolls with the content instead of staying
        // fixed around it.
        Column(
            modifier = Modifier
                .semantics { isTraversalGroup = true }
                .verticalScroll(scrollState)
                .padding(JarnTheme.Dimensions.paddingSheet),
            verticalArrangement = Arrangement.spacedBy(sheetSpacing),
            content = { sheetContent() }
        )
    }
}
