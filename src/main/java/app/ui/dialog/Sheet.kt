package app.ui.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Fully expanded bottom sheet for the app pickers. A sheet that is not [dismissable] ignores the
 * back key, taps outside and swiping down, so only its own buttons close it through [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sheet(
    onDismiss: () -> Unit,
    dismissable: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { dismissable || it != SheetValue.Hidden },
    )
    ModalBottomSheet(
        onDismissRequest = { if (dismissable) onDismiss() },
        sheetState = sheetState,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = dismissable,
            shouldDismissOnClickOutside = dismissable,
        ),
        content = content,
    )
}
