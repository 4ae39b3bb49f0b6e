/*
 * Draws the rename dialog's body: a title, one text field and two buttons in a dark rounded card.
 * The card takes 85% of the available width. The caller owns the state holding the name, and the
 * field writes into it on every keystroke. The caller reads that state when onConfirm fires, from
 * either the Save button or the keyboard's Done action. The caller's FocusRequester is attached to
 * the field, so a requestFocus from the caller lands in the field once it has been composed.
 */
package ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jr.brian.home.R

/**
 * Body of the rename dialog: the app's name in a text field, with Reset (back to [defaultName])
 * and Save ([onConfirm]). The field edits [state], which the caller seeds with [savedName]
 * when one is stored.
 */
@Composable
fun AppSelectionContent(
    packageName: String,
    defaultName: String,
    state: MutableState<String>,
    savedName: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    focusRequester: FocusRequester,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .background(Color(0xFF1E1E1E), RoundedCornerShape(16.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.app_options_rename),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        // singleLine keeps Enter from adding a new line, and ImeAction.Done makes the keyboard's
        // action key confirm. Confirming that way does the same as Save, with whatever the state
        // holds at that moment.
        OutlinedTextField(
            value = state.value,
            onValueChange = { state.value = it },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.app_options_rename_hint)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onConfirm() }),
        )
        // Arrangement.End pushes both buttons to the right edge, with Save placed last, on the
        // outside.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Reset only refills the field; nothing is stored until Save.
            TextButton(onClick = { state.value = defaultName }) {
                // Reset's label is dimmed to 0.7 alpha, while Save's label is full white and
                // semibold. This makes Save the stronger action.
                Text(stringResource(R.string.app_options_rename_reset), color = Color.White.copy(alpha = 0.7f))
            }
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.app_options_rename_save), color = Color.White, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
